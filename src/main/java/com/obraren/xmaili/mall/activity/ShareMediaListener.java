/*
 * Umeng share callback bound to one share button. On a successful share it labels the channel and
 * sends a click event through SensorsTracker. Start, error and cancel callbacks do nothing.
 */
package com.obraren.xmaili.mall.activity;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obraren.xmaili.business.sensorsAnalytics.SensorsTracker;
import com.obraren.xmaili.mall.R;

class ShareMediaListener implements UMShareListener {
    final ShareProductDialogActivity activity;
    /**
     * View id of the share button that was tapped; it picks the label in onResult.
     */
    final int shareChannel;

    ShareMediaListener(ShareProductDialogActivity activity, int shareChannel) {
        this.activity = activity;
        this.shareChannel = shareChannel;
    }

    @Override
    public void onStart(SHARE_MEDIA media) {

    }

    @Override
    public void onResult(SHARE_MEDIA media) {
        // Without a statistics bean, nothing is tracked.
        if (activity.statisticsBean != null) {
            // Any id other than the two checked keeps the default 微信好友 label; for example,
            // fl_share_qq_friend gives QQ好友.
            String elementContent = "微信好友";
            if (shareChannel == R.id.fl_share_qq_friend) {
                elementContent = "QQ好友";
            } else if (shareChannel == R.id.fl_share_wechat_friend) {
                elementContent = "朋友圈";
            }
            activity.statisticsBean.setElementContent(elementContent);
            SensorsTracker.trackNewModClick(activity.statisticsBean);
        }
    }

    @Override
    public void onError(SHARE_MEDIA media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA media) {

    }
}
