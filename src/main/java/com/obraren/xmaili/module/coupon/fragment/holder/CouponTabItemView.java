/*
 * A tab item that inflates its own layout into itself and shows a category name in two text views
 * plus an indicator view. Every constructor calls initView, so the fields are bound whichever
 * constructor Android uses. The public methods do no view work directly; each hands a small task
 * to TaskRunner.runInUiThread, and that task writes the fields.
 */
package com.obraren.xmaili.module.coupon.fragment.holder;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obraren.xmaili.R;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;

public class CouponTabItemView extends RelativeLayout {

    /**
     * Fields are package-private because the task classes in this package read and change them.
     */
    @BindView(R.id.tv_tab_item)
    TextView mTvTab;
    @BindView(R.id.view_tab_indicator_item)
    View mViewIndicator;
    @BindView(R.id.tv_unselect_tab_item)
    TextView mTvSelectTab;

    public CouponTabItemView(Context context) {
        super(context);
        initView(context);
    }

    public CouponTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CouponTabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CouponTabItemView(Context context, AttributeSet attrs, int defStyleAttr,
                             int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);

    }

    private void initView(Context context) {
        inflate(context, R.layout.view_coupon_tab_item, this);
        // This view is both the binding target and the source, since the inflated children are now
        // its own.
        ButterKnife.bind(this, this);
    }

    public void setCategory(final TopicResultNetBean.TopicCategoryModelListBean bean) {

        TaskRunner.runInUiThread(new SetCategoryTask(this, bean));

    }

    public void showSelectedTab() {
        TaskRunner.runInUiThread(new ShowSelectedTabTask(this));
    }

    public void showUnselectedTab() {
        TaskRunner.runInUiThread(new ShowUnselectedTabTask(this));
    }
}
