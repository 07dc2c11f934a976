package com.obraren.xmaili.module.wallet.personage;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * When the refresh layout loads more, asks the presenter for the next page.
 */
class RefreshListener implements OnLoadMoreListener {
  final PersonageFragment fragment;

  RefreshListener(PersonageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    fragment.presenter.loadNextPage();  }
}
