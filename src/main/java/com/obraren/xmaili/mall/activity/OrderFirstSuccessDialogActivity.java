/*
 * Shows a dialog-style screen after a first successful order. It displays the router-injected
 * money amount as coloured HTML text. The main button opens the order page and closes this screen;
 * the close icon only closes it. Animations are suppressed on both entry and exit.
 */
package com.obraren.xmaili.mall.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.mall.R;

@Route(path = "/dialog/OrderFirstSuccessActivity")
public class OrderFirstSuccessDialogActivity extends BaseActivity {
    @BindView(R.id.iv_activity_dialog_order_btn)
    ImageView mIvBtn;
    @BindView(R.id.iv_activity_dialog_order_close)
    ImageView mCloseIv;
    @BindView(R.id.tv_money)
    TextView mTvMoney;

    /**
     * Package-private rather than private, so the injector in the same package can assign it
     * directly.
     */
    @Autowired
    int money;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialog_first_order_success;
    }

    @Override
    protected void initViews() {
        mIvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/order/OrderPage").navigation();
                // Closing after navigation keeps this dialog from staying behind the order page.
                finish();
            }
        });
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The %d is filled with money; for example, 12 gives "<font color='#ffe662'>12</font>集分宝".
        // Html.fromHtml then turns the font tag into a coloured span covering only the number.
        String text = "<font color='#ffe662'>%d</font>集分宝";

        mTvMoney.setText(Html.fromHtml(String.format(text, money)));
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
