/*
 * Writes the category name into both text views of a tab item, so the name is the same whichever
 * one the selected or unselected task leaves visible.
 */
package com.obraren.xmaili.module.coupon.fragment.holder;

import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;

class SetCategoryTask implements Runnable {
    final CouponTabItemView view;
    final TopicResultNetBean.TopicCategoryModelListBean category;

    SetCategoryTask(CouponTabItemView view, TopicResultNetBean.TopicCategoryModelListBean category) {
        this.view = view;
        this.category = category;
    }

    @Override
    public void run() {
        view.mTvTab.setText(category.getCategoryName());
        view.mTvSelectTab.setText(category.getCategoryName());
    }

}
