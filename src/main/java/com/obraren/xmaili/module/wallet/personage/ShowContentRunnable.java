package com.obraren.xmaili.module.wallet.personage;

/**
 * Switches the status view to its error state; does nothing once its field is cleared.
 */
class ShowContentRunnable implements Runnable {
  final PersonageFragment fragment;

  ShowContentRunnable(PersonageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if(fragment.mMultipleStatusView!=null)
    {
      fragment.mMultipleStatusView.showError();
    }  }
}
