/*
 * Pager adapter that serves a replaceable list of fragments. setFragments swaps the whole list and
 * notifies the pager. Because getItemPosition returns POSITION_NONE for every object, the pager
 * treats each existing page as removed and rebuilds the pages from the new list.
 */
package com.obraren.xmaili.module.community.community.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obraren.xmaili.business.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CommunityPagerAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> fragments = new ArrayList<>();

    public CommunityPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void setFragments(List<BaseFragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();      // update
    }
}
