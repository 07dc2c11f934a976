/*
 * Debounced click handler for mall entrance views. It reads the MallEntranceItem stored under the
 * R.id.iv_1 tag of the clicked view and reports it, with the holder's current moduleBean, through
 * ClickTracker. The tag must be set before a click arrives.
 */
package com.obraren.xmaili.module.home.holder;

import android.view.View;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.net.bean.tab.MallEntranceItem;
import com.obraren.xmaili.business.view.DelayClickListener;
import com.obraren.xmaili.module.home.tracking.ClickTracker;

class MallEntranceClickListener extends DelayClickListener {
    final MallEntranceHolder holder;

    MallEntranceClickListener(MallEntranceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDelayClick(View view) {
        MallEntranceItem item = (MallEntranceItem) view.getTag(R.id.iv_1);
        ClickTracker.trackEntryClick(view.getContext(), holder.moduleBean, item);
    }
}
