package com.obraren.xmaili.module.association.list.view;

import com.obraren.xmaili.module.home.view.MarqueeTextSwitcher;

/**
 * Relays each position change from the marquee switcher into the owning broadcast view's index
 * field, so that view always holds the latest shown position.
 */
class BroadcastIndexListener implements MarqueeTextSwitcher.OnPositionChangeListener {
    final AssociationBroadcastView owner;

    BroadcastIndexListener(AssociationBroadcastView owner) {
        this.owner = owner;
    }

    @Override
    public void onPositionChanged(int position) {
        owner.index = position;
    }
}
