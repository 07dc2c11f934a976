/*
 * Delivers results to the view on the UI thread, checking destroyed again at run time because the
 * presenter may be destroyed between posting and running, after which view is null.
 */
package com.obraren.xmaili.module.cooperation.shopSearch.presenter;

import java.util.List;

class SearchResultTask implements Runnable {
  final ShopSearchPresenter presenter;

 final List results;

SearchResultTask(ShopSearchPresenter presenter, List results){
  this.presenter = presenter;
  this.results = results;
}
  @Override public void run() {
    if (!presenter.destroyed) {
      presenter.view.onDataLoaded(results);
    }
  }
}
