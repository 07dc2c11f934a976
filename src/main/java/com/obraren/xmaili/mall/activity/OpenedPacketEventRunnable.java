package com.obraren.xmaili.mall.activity;

import com.obraren.xmaili.business.constants.IncomeRouter;
import com.obraren.xmaili.business.c.RedPacketOpenedEvent;
import com.obraren.xmaili.business.utils.NavigationUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands a RedPacketOpenedEvent to the default EventBus, then navigates to the income sub-tab using the
 * application context.
 */
class OpenedPacketEventRunnable implements Runnable {

    final OpenedPacketActivity activity;

    OpenedPacketEventRunnable(OpenedPacketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 发送eventbus
        EventBus.getDefault().post(new RedPacketOpenedEvent());
        NavigationUtils.navigate(IncomeRouter.getIncomeSubTabUrl(), activity.getApplicationContext());
    }
}
