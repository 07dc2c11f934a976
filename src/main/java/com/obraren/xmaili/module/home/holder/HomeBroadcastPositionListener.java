/*
 * Copies the marquee's current position into holder.index so the row click reports the entrance
 * item on screen.
 */
package com.obraren.xmaili.module.home.holder;

import com.obraren.xmaili.module.home.view.MarqueeTextSwitcher;

class HomeBroadcastPositionListener implements MarqueeTextSwitcher.OnPositionChangeListener {
    final HomeBroadcastHolder holder;

    HomeBroadcastPositionListener(HomeBroadcastHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPositionChanged(int position) {
        holder.index = position;
    }
}
