/*
 * Serves a replaceable list of coupon product fragments to a ViewPager, one page per fragment.
 */
package com.obraren.xmaili.module.coupon.fragment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obraren.xmaili.module.coupon.productItem.CouponProductFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponProductPagerAdapter extends FragmentStatePagerAdapter{

    private List<CouponProductFragment> fragments = new ArrayList<>();



    public CouponProductPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * POSITION_NONE makes the pager drop and recreate each page on notifyDataSetChanged, so a
     * newly set fragment list always shows.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE ;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy, and the pager reads it by index from then
     * on.
     */
    public void setFragments(List<CouponProductFragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }
}
