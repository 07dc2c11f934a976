package com.obraren.xmaili.module.wallet.personage;

import com.scwang.smartrefresh.layout.a.l;

/**
 * When the refresh layout calls a(), asks the presenter for the next page.
 */
class RefreshListener implements com.scwang.smartrefresh.layout.c.b {
  final PersonageFragment fragment;

  RefreshListener(PersonageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(l refreshLayout) {
    fragment.presenter.loadNextPage();  }
}
