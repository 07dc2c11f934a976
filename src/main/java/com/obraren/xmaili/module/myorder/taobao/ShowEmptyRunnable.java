/*
 * Shows the empty state: the status view switches to content and the no-data layout turns visible,
 * each step skipped when its view is null.
 */
package com.obraren.xmaili.module.myorder.taobao;

import android.view.View;

class ShowEmptyRunnable implements Runnable {
    final TaobaoOrderFragment fragment;

    ShowEmptyRunnable(TaobaoOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.mMultipleStatusView != null) {
            fragment.mMultipleStatusView.showContent();
        }
        if (fragment.mLlNoDataLayout != null) {
            fragment.mLlNoDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
