package com.obraren.xmaili.module.coupon;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.StatusBarUtils;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.module.coupon.fragment.CouponFragment;

/**
 * <p>
 * 今天爆款页面
 * </p>
 *
 */
@Route(path = "/topic/CouponPage")
public class CouponActivity extends BaseActivity {

    private CouponFragment fragment;

    @Autowired
    protected int subTabId;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.bar_status)
    View mStatusBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.fitStatusBar(this, mStatusBar);
        mTvTitle.setText("今天爆款");
        fragment = new CouponFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
    }

    /**
     * Runs only until the first onPause sets paused, so later restarts keep the fragment's
     * category and loaded data. hideTitleBar and loadCachedPage do nothing until the fragment's
     * views and presenter exist, but setCategoryId is stored either way.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!paused) {
            fragment.hideTitleBar();
            fragment.setCategoryId(subTabId);
            fragment.loadCachedPage();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @OnClick(R.id.img_back)
    public void onClick(View view) {
        // Only img_back is bound to this handler. Any other id is ignored.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }
}
