package com.obraren.xmaili.module.wallet.personage;

/**
 * Switches the status view to its error state; does nothing once its field is cleared.
 */
class ShowErrorRunnable implements Runnable {
  final PersonageFragment fragment;

  ShowErrorRunnable(PersonageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if(fragment.mMultipleStatusView!=null)
    {
      fragment.mMultipleStatusView.showError();
    }  }
}
