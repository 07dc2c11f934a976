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
    public void a(TabLayout.Tab tab) {
        // Tabs whose b() is null are skipped; any other value must be a CommunityTabItemView,
        // otherwise the cast throws.
        if (tab.b() != null)
            ((CommunityTabItemView) tab.b()).select();
    }

    @Override
    public void b(TabLayout.Tab tab) {
        if (tab.b() != null)
            ((CommunityTabItemView) tab.b()).unselect();
    }

    /**
     * Re-selecting the current tab does nothing.
     */
    @Override
    public void c(TabLayout.Tab tab) {
    }
}
