package com.obraren.xmaili.business.web.mall;

import android.view.View;

/**
 * Click handler for a guide row's title that switches the row between expanded and collapsed,
 * based on the holder's current flag.
 */
class MallGuideAdapter$1 implements View.OnClickListener {

    final MallGuideAdapter adapter;
    final MallGuideAdapter.ViewHolder2 holder;

    MallGuideAdapter$1(MallGuideAdapter adapter, MallGuideAdapter.ViewHolder2 holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.expanded) {
            holder.collapse();
        } else {
            holder.expand();
        }
    }
}
