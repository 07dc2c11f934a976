/*
 * Copies one string into both label views of a tab, so the label reads the same in either form.
 * setTabText creates it with the text fixed at construction.
 */
package com.obraren.xmaili.module.common.view;

class TabTextRunnable implements Runnable {
    final CommonTabItemView outerView;
    final String text;

    TabTextRunnable(CommonTabItemView view, String s) {
        this.outerView = view;
        this.text = s;
    }

    @Override
    public void run() {
        outerView.mTvTab.setText(this.text);
        outerView.mTvSelectTab.setText(this.text);
    }
}
