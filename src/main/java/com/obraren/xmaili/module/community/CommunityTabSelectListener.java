package com.obraren.xmaili.module.community;

import android.support.design.widget.TabLayout;

import com.obraren.xmaili.module.community.community.holder.CommunityTabItemView;

/**
 * 社区 - 选中Tab监听事件
 */
class CommunityTabSelectListener implements TabLayout.OnTabSelectedListener {

    final CommunityFragment fragment;

    CommunityTabSelectListener(final CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tabs whose custom view is null are skipped; any other view must be a
        // CommunityTabItemView, otherwise the cast throws.
        if (tab.getCustomView() != null)
            ((CommunityTabItemView) tab.getCustomView()).select();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() != null)
            ((CommunityTabItemView) tab.getCustomView()).unselect();
    }

    /**
     * Re-selecting the current tab does nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
