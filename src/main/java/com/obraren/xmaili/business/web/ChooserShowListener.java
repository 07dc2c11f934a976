/*
 * Marks the file chooser dialog as open when it appears, so that ChooserDismissListener answers
 * the page's callback with null only after a shown dialog closes.
 */
package com.obraren.xmaili.business.web;

import android.content.DialogInterface;

class ChooserShowListener implements DialogInterface.OnShowListener {

    final CommonWebViewActivity activity;

    ChooserShowListener(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        activity.chooserShowing = true;
    }
}
