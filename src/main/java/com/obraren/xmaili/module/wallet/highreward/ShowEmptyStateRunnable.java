/*
 * Switches the fragment's status view to the wallet no-list layout, and does nothing after the
 * bindings are cleared and the field is null.
 */
package com.obraren.xmaili.module.wallet.highreward;

import com.obraren.xmaili.R;

/**
 * 显示空状态的task
 *
 */
class ShowEmptyStateRunnable implements Runnable {

    final HighRewardFragment fragment ;
    ShowEmptyStateRunnable(HighRewardFragment fragment) {
        this.fragment = fragment ;
    }

    @Override
    public void run() {
        if (fragment.mMultipleStatusView != null) {
            fragment.mMultipleStatusView.showEmpty(R.layout.layout_wallet_no_list);
        }
    }
}
