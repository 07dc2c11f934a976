/*
 * Shows a dialog-style screen after an order. The close icon dismisses it, and both the link and
 * the "my order" view open the order page before dismissing it. Transitions are disabled so it
 * appears and disappears instantly.
 */
package com.obraren.xmaili.mall.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.mall.R;

@Route(path = "/dialog/OrderSuccessActivity")
public class OrderSuccessDialogActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialog_order_success;
    }

    @Override
    protected void initViews() {

    }

    /**
     * One handler serves three ids and branches on getId; any other id does nothing.
     */
    @OnClick({R.id.iv_activity_dialog_order_close, R.id.tv_link, R.id.text_my_order})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_activity_dialog_order_close) {
            finish();
        } else if (id == R.id.tv_link || id == R.id.text_my_order) {
            ARouter.getInstance().build("/order/OrderPage").navigation();
            // Finishing after navigation removes this dialog from the back stack, so going back
            // from the order page skips it.
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish() so it overrides the closing animation.
        overridePendingTransition(0, 0);
    }
}
