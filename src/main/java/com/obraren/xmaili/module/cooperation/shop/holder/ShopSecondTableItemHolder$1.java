package com.obraren.xmaili.module.cooperation.shop.holder;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.obraren.xmaili.business.net.bean.cooperation.ShopCategoryNetBean;
import com.obraren.xmaili.business.sensorsAnalytics.SensorsTracker;
import com.obraren.xmaili.module.cooperation.url.MallWebLauncher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for a second-level category item. It opens the item's mall web page and records
 * the click.
 */
class ShopSecondTableItemHolder$1 implements View.OnClickListener {
  private static JoinPoint.StaticPart onClickStaticPart;

  final ShopSecondTableItemHolder holder;

  final ShopCategoryNetBean.CategoryBean categoryBean;

  static {
    // The static join point is built once, when the class loads, and is reused for every click.
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("ShopSecondTableItemHolder.java", ShopSecondTableItemHolder$1.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.xmaili.module.cooperation.shop.holder.ShopSecondTableItemHolder$1", "android.view.View", "v", "", "void"), 72);
  }

  ShopSecondTableItemHolder$1(ShopSecondTableItemHolder shopSecondTableItemHolder, ShopCategoryNetBean.CategoryBean categoryBean) {
    this.holder = shopSecondTableItemHolder;
    this.categoryBean = categoryBean;
  }

  @Override
  public void onClick(View v) {
    // A new join point is made on each click and handed to the click aspect.
    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
    try {
      MallWebLauncher.openMallWebPage(v.getContext(), this.categoryBean.getCustomUrl(), this.categoryBean.getActivityId(), this.categoryBean.getActivityName());
      SensorsTracker.trackAllClick("合作商城", this.categoryBean.getActivityName(), "专题", null, null, null);
    } finally {
      // This runs in finally, so the aspect sees the click even if opening the page or tracking
      // throws.
      ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
    }
  }
}
