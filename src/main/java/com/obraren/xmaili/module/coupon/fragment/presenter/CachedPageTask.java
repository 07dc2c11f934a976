package com.obraren.xmaili.module.coupon.fragment.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;

/**
 * Runs on a background thread, started by loadCachedPage.
 */
class CachedPageTask implements Runnable {
    final CouponPresenter presenter;
    final int page;
    final int pageSize;
    final int categoryId;

    CachedPageTask(CouponPresenter presenter, int page, int pageSize, int categoryId) {
        this.presenter = presenter;
        this.page = page;
        this.pageSize = pageSize;
        this.categoryId = categoryId;
    }

    @Override
    public void run() {
        String contentJson = presenter.cache.getContent();
        if (!TextUtils.isEmpty(contentJson)) {
            try {
                TopicResultNetBean response = JSON.parseObject(contentJson, TopicResultNetBean.class);
                if (response.getModuleVOList() == null) {
                    presenter.requestPage(page, pageSize, categoryId, true);
                } else {
                    presenter.notifyResult(true, response);
                    presenter.requestPage(page, pageSize, categoryId, false);
                }
            } catch (Exception e) {
                presenter.requestPage(page, pageSize, categoryId, true);
            }
        } else {
            presenter.requestPage(page, pageSize, categoryId, true);
        }
    }

}
