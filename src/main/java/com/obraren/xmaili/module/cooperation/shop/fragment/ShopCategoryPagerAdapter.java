/*
 * Pager adapter that serves the fragments supplied through setFragments. getItemPosition always
 * returns POSITION_NONE, so each notifyDataSetChanged makes the pager discard and re-request every
 * page, and a replaced list is shown in full.
 */
package com.obraren.xmaili.module.cooperation.shop.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obraren.xmaili.business.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ShopCategoryPagerAdapter extends FragmentStatePagerAdapter {
    
    private List<BaseFragment> fragments = new ArrayList<>();
    
    public ShopCategoryPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    
    @Override
    public int getItemPosition(Object object) {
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
        // The caller's list is kept by reference, so later edits to it change what the pager
        // serves.
        this.fragments = fragments;
        notifyDataSetChanged();
    }
    
}
