/*
 * Decides how the first page is shown. A usable cached page goes to the view at once, and the
 * network request follows with fullRebuild false. Otherwise only the network request runs, with
 * fullRebuild true.
 */
package com.obraren.xmaili.module.coupon.fragment.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;

class CachedPageTask implements Runnable {
    final CouponPresenter presenter;
    final int materialId;
    final int pageNum;
    final int pageSize;

    CachedPageTask(CouponPresenter presenter, int materialId, int pageNum, int pageSize) {
        this.presenter = presenter;
        this.materialId = materialId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public void run() {
        String contentJson = presenter.cache.getContent();
        if (!TextUtils.isEmpty(contentJson)) {
            try {
                TopicResultNetBean response = JSON.parseObject(contentJson, TopicResultNetBean.class);
                // Parsed JSON with no module list counts as no cache.
                if (response.getModuleVOList() == null) {
                    presenter.requestPage(materialId, pageNum, pageSize, true);
                } else {
                    presenter.notifyResult(true, response);
                    presenter.requestPage(materialId, pageNum, pageSize, false);
                }
            } catch (Exception e) {
                presenter.requestPage(materialId, pageNum, pageSize, true);
            }
        } else {
            presenter.requestPage(materialId, pageNum, pageSize, true);
        }
    }

}
