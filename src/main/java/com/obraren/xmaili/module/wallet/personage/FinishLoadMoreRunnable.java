package com.obraren.xmaili.module.wallet.personage;

/**
 * Ends the load-more on the refresh layout; skipped once the layout field is cleared.
 */
class FinishLoadMoreRunnable implements Runnable {
  final PersonageFragment fragment;

  FinishLoadMoreRunnable(PersonageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if(fragment.mSmartRefreshLayout!=null)
    {
      fragment.mSmartRefreshLayout.finishLoadMore();
    }  }
}
