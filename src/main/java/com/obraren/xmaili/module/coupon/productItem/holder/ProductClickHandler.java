/*
 * Row listener that reports a click on one topic item, together with a sort name and a number,
 * through CouponFragmentRouter.trackInfoClick.
 */
package com.obraren.xmaili.module.coupon.productItem.holder;

import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;
import com.obraren.xmaili.module.common.view.ProductLineListener;
import com.obraren.xmaili.module.coupon.fragment.tracking.CouponFragmentRouter;

class ProductClickHandler extends ProductLineListener {
    final ProductViewHolder holder;
    final TopicResultNetBean.InfoListBean bean;
    final String sortName;
    final int position;

    ProductClickHandler(ProductViewHolder holder, TopicResultNetBean.InfoListBean bean, String sortName, int position) {
        this.holder = holder;
        this.bean = bean;
        this.sortName = sortName;
        this.position = position;
    }

    @Override
    public void onItemClick() {
        // position is the third argument of ProductViewHolder.bind, which ProductAdapter fills
        // with its material id.
        CouponFragmentRouter.trackInfoClick(bean, sortName, position);
    }
}
