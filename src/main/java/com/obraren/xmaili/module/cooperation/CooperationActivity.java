package com.obraren.xmaili.module.cooperation;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.module.cooperation.shop.ShopFragment;

/**
 * showBackButton makes the title bar's back layout visible. This undoes the GONE that the fragment
 * sets in loadData.
 */
@Route(path = "/shop/DuomaiPage")
public class CooperationActivity extends BaseActivity {

    private ShopFragment shopFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cooperation;
    }

    @Override
    protected void initViews() {
        // The fragment is kept in a field so that onStart can reach it. replace drops whatever
        // already sits in R.id.fragment.
        shopFragment = new ShopFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, shopFragment).commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!paused) {
            shopFragment.showBackButton();
        }
    }
}
