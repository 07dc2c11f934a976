package com.obraren.xmaili.business.web;

import android.view.View;

import com.obraren.xmaili.business.net.bean.mall.MallGuideResultBean;

/**
 * Fills the guide panel with the loaded guide and shows the button that opens it.
 */
class GuideDataRunnable implements Runnable {

    final MallWebViewActivity activity;
    final MallGuideResultBean bean;

    GuideDataRunnable(MallWebViewActivity activity, MallGuideResultBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void run() {
        if (activity.destroyed) {
            return;
        }
        activity.mTvGuideTitle.setText(bean.getTitle());
        activity.mTvRebateContent.setText(bean.getRebateText());
        activity.guideAdapter.setNotices(bean.getNotice());
        activity.mLlShowGuideBtn.setVisibility(View.VISIBLE);
    }
}
