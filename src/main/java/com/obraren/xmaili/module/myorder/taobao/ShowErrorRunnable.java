package com.obraren.xmaili.module.myorder.taobao;

import android.view.View;

/**
 * Hides the no-data layout before showing the error state. Each field is null-checked and skipped on its own.
 */
class ShowErrorRunnable implements Runnable {
    final TaobaoOrderFragment fragment;

    ShowErrorRunnable(TaobaoOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.mLlNoDataLayout != null) {
            fragment.mLlNoDataLayout.setVisibility(View.GONE);
        }
        if (fragment.mMultipleStatusView != null) {
            fragment.mMultipleStatusView.showError();
        }
    }
}
