/*
 * Binds MyWalletActivity's title bar, pager and tab layout fields to views in its layout, and
 * clears them again on unbind.
 */
package com.obraren.xmaili.module.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.view.SuperCommonActionbar;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws an exception naming the field if the id is
    // missing or the view has another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", SuperCommonActionbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_order, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind call throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
