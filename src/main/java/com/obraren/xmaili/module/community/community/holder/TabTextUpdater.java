/*
 * Runnable that writes one title into both text views of a tab item, so the title stays the same
 * whichever view select or unselect leaves visible.
 */
package com.obraren.xmaili.module.community.community.holder;

class TabTextUpdater implements Runnable {

    final CommunityTabItemView view;
    final String text;

    TabTextUpdater(CommunityTabItemView view, String text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public void run() {
        view.mTvTab.setText(text);
        view.mTvSelectTab.setText(text);
    }
}
