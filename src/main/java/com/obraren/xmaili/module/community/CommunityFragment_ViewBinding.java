/*
 * Binds the CommunityFragment view fields to their layout views and clears them again. The
 * constructor looks up each id in the inflated view and assigns the fields, and unbind sets them
 * back to null. ButterKnife's required lookups throw when an id is missing or its view has another
 * type.
 */
package com.obraren.xmaili.module.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;

public class CommunityFragment_ViewBinding implements Unbinder {
    private CommunityFragment target;

    @UiThread
    public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_community, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_community, "field 'mViewPager'", ViewPager.class);
        target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status, "field 'mStatusBar'");
        target.mRlShareLayout = Utils.findRequiredViewAsType(source, R.id.rl_share_layout, "field 'mRlShareLayout'", RelativeLayout.class);
        target.mFlImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mFlImgBack'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mStatusBar = null;
        target.mRlShareLayout = null;
        target.mFlImgBack = null;
    }
}
