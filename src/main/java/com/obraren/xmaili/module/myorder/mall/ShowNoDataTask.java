/*
 * Reveals MallOrderFragment's empty panel if it is still bound, without touching the status view
 * or the list.
 */
package com.obraren.xmaili.module.myorder.mall;

import android.view.View;

class ShowNoDataTask implements Runnable {

    final MallOrderFragment fragment;

    ShowNoDataTask(MallOrderFragment mallOrderFragment) {
        fragment = mallOrderFragment;
    }

    @Override
    public void run() {
        if (fragment.mLlNoDataLayout != null) {
            fragment.mLlNoDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
