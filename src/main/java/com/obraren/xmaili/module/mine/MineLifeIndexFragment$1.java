package com.obraren.xmaili.module.mine;

import android.view.View;

/**
 * Close-button listener that dismisses the owning dialog fragment.
 */
class MineLifeIndexFragment$1 implements View.OnClickListener {

    final MineLifeIndexFragment fragment;

    MineLifeIndexFragment$1(MineLifeIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.dismiss();
    }
}
