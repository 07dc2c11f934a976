/*
 * Puts MallOrderFragment into the error state and hides the empty panel, so error and empty never
 * show together; views already unbound are skipped.
 */
package com.obraren.xmaili.module.myorder.mall;

import android.view.View;

class ShowErrorTask implements Runnable {
    final MallOrderFragment fragment;

    ShowErrorTask(MallOrderFragment mallOrderFragment) {
        fragment = mallOrderFragment;
    }

    @Override
    public void run() {
        if (fragment.mMultipleStatusView != null) {
            fragment.mMultipleStatusView.showError();
        }
        if (fragment.mLlNoDataLayout != null) {
            fragment.mLlNoDataLayout.setVisibility(View.GONE);
        }
    }
}
