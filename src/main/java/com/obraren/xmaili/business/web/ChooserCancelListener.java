package com.obraren.xmaili.business.web;

import com.obraren.xmaili.business.dialog.InfoUpdateDialog;

/**
 * The file chooser dialog's choices: the top one takes a photo, the bottom one picks from the
 * gallery, cancel closes the dialog (and the page's chooser gets nothing).
 */
class ChooserCancelListener implements InfoUpdateDialog.InfoUpdateListener {

    final CommonWebViewActivity activity;

    ChooserCancelListener(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.chooserDialog.dismiss();
    }

    @Override
    public void onTopClick(String text) {
        // Cleared first, so the dismiss listener leaves the page's callback to the camera's result.
        activity.chooserShowing = false;
        activity.chooserDialog.dismiss();
        activity.openCamera();
    }

    @Override
    public void onBottomClick(String text) {
        activity.chooserShowing = false;
        activity.chooserDialog.dismiss();
        activity.openGallery();
    }
}
