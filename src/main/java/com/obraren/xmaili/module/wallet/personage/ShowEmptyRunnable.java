/*
 * Switches the status view to the wallet no-list empty layout, and does nothing after unbind has
 * nulled mMultipleStatusView.
 */
package com.obraren.xmaili.module.wallet.personage;

import com.obraren.xmaili.R;

class ShowEmptyRunnable implements Runnable {
  final PersonageFragment fragment;

  ShowEmptyRunnable(PersonageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if(fragment.mMultipleStatusView!=null)
    {
      fragment.mMultipleStatusView.showEmpty(R.layout.layout_wallet_no_list);
    }  }
}
