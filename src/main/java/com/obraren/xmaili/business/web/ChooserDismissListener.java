package com.obraren.xmaili.business.web;

import android.content.DialogInterface;

/**
 * A chooser closed without a choice (cancel, back, outside tap) answers the page's file chooser
 * with null; the page cannot open another one until it is answered.
 */
class ChooserDismissListener implements DialogInterface.OnDismissListener {

    final CommonWebViewActivity activity;

    ChooserDismissListener(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!activity.chooserShowing) {
            return;
        }
        activity.chooserShowing = false;
        if (activity.uploadCallback != null) {
            activity.uploadCallback.onReceiveValue(null);
            activity.uploadCallback = null;
        }
        if (activity.uploadCallbackArray != null) {
            activity.uploadCallbackArray.onReceiveValue(null);
            activity.uploadCallbackArray = null;
        }
    }
}
