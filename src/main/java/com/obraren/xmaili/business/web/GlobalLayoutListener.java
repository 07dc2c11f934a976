package com.obraren.xmaili.business.web;

import android.view.ViewTreeObserver;

class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final KeyboardResizeHelper helper;

    GlobalLayoutListener(KeyboardResizeHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onGlobalLayout() {
        helper.adjustContentHeight();
    }
}
