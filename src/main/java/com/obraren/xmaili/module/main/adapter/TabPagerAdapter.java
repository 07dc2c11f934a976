/*
 * Serves ViewPager pages straight from a replaceable BaseFragment list, with zero pages while the
 * list is null and no fragment state saved or restored. Item positions and page removal keep the
 * base class's default behaviour.
 */
package com.obraren.xmaili.module.main.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obraren.xmaili.business.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * tab适配器
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<BaseFragment> fragments;


    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments != null ? fragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    public ArrayList<BaseFragment> getFragments() {
        return fragments;
    }

    public void setFragments(ArrayList<BaseFragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public void release() {
        // clear empties the list that was passed to setFragments, because the field holds that
        // same reference.
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
    }
}
