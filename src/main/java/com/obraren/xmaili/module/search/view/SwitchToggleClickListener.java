/*
 * Flips the layout's switch on each tap of its coupon row; setChecked then fires the switch's own
 * checked-change listener.
 */
package com.obraren.xmaili.module.search.view;

import android.view.View;

class SwitchToggleClickListener implements View.OnClickListener {
    final SearchKeyLayout layout;

    SwitchToggleClickListener(SearchKeyLayout target) {
        layout = target;
    }

    @Override
    public void onClick(View v) {
        layout.mSwitchButton.setChecked(!layout.mSwitchButton.isChecked());
    }

}
