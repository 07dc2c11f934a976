/*
 * Runs after an open reply has parsed. It routes through ARouter to the opened-packet dialog,
 * passing the packet count as a string extra, then finishes the unopened-packet activity.
 */
package com.obraren.xmaili.mall.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.business.net.bean.invite.OpenRedpackBean;

class OpenedPacketNavigator implements Runnable {
    final OpenRedpackResponseListener owner;
    final OpenRedpackBean bean;

    OpenedPacketNavigator(OpenRedpackResponseListener owner, OpenRedpackBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void run() {
        ARouter.getInstance().build("/dialog/OpenedPacketActivity")
                .withString("redpackCount", String.valueOf(bean.getRedpack()))
                .navigation(owner.activity);
        // finish comes after navigation, so the route is started from a still-running activity.
        owner.activity.finish();
    }
}
