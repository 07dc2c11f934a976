/*
 * Routed at /mall/TaobaoCartsPage. On creation it immediately calls TaobaoUtils.openCarts with
 * itself. It supplies a layout id and sets up no views.
 */
package com.obraren.xmaili.mall.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.mall.R;
import com.obraren.xmaili.mall.utils.TaobaoUtils;

/**
 * 淘宝购物车，直接展示淘宝购物车页面
 */
@Route(path = "/mall/TaobaoCartsPage")
public class TaobaoCartsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TaobaoUtils.openCarts(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taobao_carts;
    }

    @Override
    protected void initViews() {
    }
}
