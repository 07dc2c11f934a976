/*
 * Shows one category in a list row with an icon and two title views, only one of which is visible
 * at a time, and keeps the rows' selection in step through EventBus. A tap posts a clicked event
 * and then a selected event carrying the row's position. Every holder that receives the selected
 * event compares that position with its own and shows its selected or plain title. The starting
 * choice comes from firstCategoryPosition at bind time.
 */
package com.obraren.xmaili.module.coupon.fragment.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obraren.xmaili.base.utils.AttachedSubscriber;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.c.CouponCategoryEvent;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryInfoHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.tv_category_title)
    TextView mTvCategoryTitle;
    @BindView(R.id.iv_category_icon)
    ImageView mIvCategoryIcon;
    @BindView(R.id.tv_category_title_select)
    TextView mTvCategoryTitleSelect;
    @BindView(R.id.rl_category_layout)
    RelativeLayout mIvCategoryLayout;
    private final Context context;
    /**
     * Position from the last bind call, compared with the payload of selection events.
     */
    private int selectedPosition;


    private View itemView;

    public CategoryInfoHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
        this.context = context;
        // The holder itself is passed to the attach-state listener, and it carries the @Subscribe
        // method below.
        itemView.addOnAttachStateChangeListener(new AttachedSubscriber(this));

    }

    public static CategoryInfoHolder create(@NonNull Context context, @NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_info, parent, false);
        return new CategoryInfoHolder(view, context);
    }

    public void bind(@NonNull final TopicResultNetBean.TopicCategoryModelListBean bean, final int position,
                     int firstCategoryPosition) {

        this.selectedPosition = position;
        ImageLoader.loadImage(context, mIvCategoryIcon, bean.getCategoryUrl());

        mTvCategoryTitle.setText(bean.getCategoryName());
        mTvCategoryTitleSelect.setText(bean.getCategoryName());
        // For example, with firstCategoryPosition 0, the row bound at 0 starts with the selected
        // title and rows 1 and 2 start with the plain one.
        if (position == firstCategoryPosition) {
            showSelected();
        } else {
            showUnselected();
        }

        mIvCategoryLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both events carry the position captured at bind time, not the row's current
                // adapter position.
                EventBus.getDefault().post(new CouponCategoryEvent(CouponCategoryEvent.CATEGORY_CLICKED, position));
                EventBus.getDefault().post(new CouponCategoryEvent(CouponCategoryEvent.CATEGORY_SELECTED, position));
            }
        });

    }

    private void showSelected() {
        mTvCategoryTitle.setVisibility(View.GONE);
        mTvCategoryTitleSelect.setVisibility(View.VISIBLE);
    }

    private void showUnselected() {
        mTvCategoryTitle.setVisibility(View.VISIBLE);
        mTvCategoryTitleSelect.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponProductEvent(CouponCategoryEvent wrapper) {
        // Other codes are ignored. A tap on row 2 sends payload 2, so row 2 shows its selected
        // title and every other receiving row shows its plain one.
        if (wrapper != null && wrapper.getCode() == CouponCategoryEvent.CATEGORY_SELECTED) {
            if ((int) wrapper.getPayload() == selectedPosition) {
                showSelected();
            } else {
                showUnselected();
            }
        }
    }
}
