/*
 * Switches the fragment's status view to its error state, and is skipped once the view bindings
 * are cleared.
 */
package com.obraren.xmaili.module.wallet.highreward;

class ShowErrorStateRunnable implements Runnable {

    final HighRewardFragment fragment;
    ShowErrorStateRunnable(HighRewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.mMultipleStatusView != null) {
            fragment.mMultipleStatusView.showError();
        }
    }
}
