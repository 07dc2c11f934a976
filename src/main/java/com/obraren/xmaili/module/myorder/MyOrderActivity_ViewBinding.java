/*
 * Connects MyOrderActivity's three view fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view, and each lookup throws
 * if a view is missing or has the wrong type.
 */
package com.obraren.xmaili.module.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.view.SuperCommonActionbar;

public class MyOrderActivity_ViewBinding implements Unbinder {
    private com.obraren.xmaili.module.myorder.MyOrderActivity target;

    @UiThread
    public MyOrderActivity_ViewBinding(com.obraren.xmaili.module.myorder.MyOrderActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MyOrderActivity_ViewBinding(com.obraren.xmaili.module.myorder.MyOrderActivity activity, View view) {
        target = activity;
        activity.mTitleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'mTitleBar'", SuperCommonActionbar.class);
        activity.mViewPager = Utils.findRequiredViewAsType(view, R.id.viewpager_order, "field 'mViewPager'", ViewPager.class);
        activity.mTabLayout = Utils.findRequiredViewAsType(view, R.id.tablayout_order, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.obraren.xmaili.module.myorder.MyOrderActivity activity = target;
        // Calling unbind a second time throws, because the first call clears target.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        activity.mTitleBar = null;
        activity.mViewPager = null;
        activity.mTabLayout = null;
    }
}
