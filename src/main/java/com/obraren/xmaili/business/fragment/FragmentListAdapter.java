/*
 * ViewPager adapter over a replaceable list of BaseFragment pages, built on
 * FragmentStatePagerAdapter.
 */
package com.obraren.xmaili.business.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> fragments = new ArrayList<>();


    public FragmentListAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and rebuild every page on
        // notifyDataSetChanged, so a new list replaces pages that are already shown.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void setFragments(List<BaseFragment> fragments) {
        // The list is kept by reference and not copied.
        this.fragments = fragments;
        notifyDataSetChanged();
    }
}
