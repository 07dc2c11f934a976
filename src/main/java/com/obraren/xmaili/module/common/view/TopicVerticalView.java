/*
 * Shows one topic item card and opens its redirect when tapped. initView inflates the layout,
 * binds the child views and keeps the context used for navigation. bind fills the card from an
 * InfoListBean: it first hides every optional label, then shows each one whose value is positive
 * or non-empty. Each bind installs a new click listener that navigates to the item's redirect URL
 * and then records the click with the given source and position.
 */
package com.obraren.xmaili.module.common.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;
import com.obraren.xmaili.business.utils.NavigationUtils;
import com.obraren.xmaili.business.view.DelayClickListener;
import com.obraren.xmaili.business.view.RoundImageView;
import com.obraren.xmaili.module.coupon.fragment.tracking.CouponFragmentRouter;

public class TopicVerticalView extends RelativeLayout {

    @BindView(R.id.iv_img)
    RoundImageView mImgIv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_sell_amount)
    TextView mSellAmount;
    @BindView(R.id.tv_price)
    TextView mPriceTv;
    @BindView(R.id.tv_origin_price)
    TextView mOriginPriceTv;
    @BindView(R.id.tv_coupon)
    TextView mCouponTv;
    @BindView(R.id.tv_reward)
    TextView mRewardTv;

    private TopicResultNetBean.InfoListBean info;
    /**
     * The constructor's context, kept for navigation in the click handler.
     */
    Context context;

    public TopicVerticalView(Context context) {
        super(context);
        initView(context);
    }

    public TopicVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopicVerticalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_topic_vertical, this);
        ButterKnife.bind(this, inflate);
        this.context = context;
    }

    public void bind(final TopicResultNetBean.InfoListBean info, final String source, final int position) {

        this.info = info;

        // Loading through the application context ties the Glide request to the application's
        // lifecycle rather than to a screen's.
        Glide.with(getContext().getApplicationContext())
                .load(info.getImg())
                .placeholder(R.drawable.common_product_default_img)
                .centerCrop()
                .into(mImgIv);

        mTitleTv.setText(info.getTitle());

        // All optional labels start hidden, so a view bound again shows none of the previous
        // item's values.
        mCouponTv.setVisibility(INVISIBLE);
        mPriceTv.setVisibility(INVISIBLE);
        mOriginPriceTv.setVisibility(INVISIBLE);
        mSellAmount.setVisibility(INVISIBLE);
        mRewardTv.setVisibility(INVISIBLE);

        if (info.getCouponPrice() > 0) {
            mCouponTv.setText(String.format("%s元券", info.getCouponPrice()));
            mCouponTv.setVisibility(VISIBLE);
        }

        if (info.getDiscountPrice() > 0) {
            // The discounted price has no currency sign, and the market price below gets ¥ and a
            // strike-through. Each is hidden when not positive.
            mPriceTv.setText(String.valueOf(String.format("%s", info.getDiscountPrice())));
            mPriceTv.setVisibility(VISIBLE);
        }

        if (info.getMarketPrice() > 0) {
            mOriginPriceTv.setText(String.valueOf(String.format("¥%s", info.getMarketPrice())));
            // setFlags replaces all paint flags, so anti-aliasing is set again along with the
            // strike-through.
            mOriginPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mOriginPriceTv.setVisibility(VISIBLE);
        }

        if (!TextUtils.isEmpty(info.getSellAmounts())) {
            mSellAmount.setText(String.format("已售%s", formatSellAmount(info.getSellAmounts())));
            mSellAmount.setVisibility(VISIBLE);
        }

        if (info.getRebateAmount() > 0) {
            // Formatted with two decimal places, so 3.5 reads 奖3.50.
            mRewardTv.setText(String.format("奖%.2f", info.getRebateAmount()));
            mRewardTv.setVisibility(VISIBLE);
        }

        // Replaces any listener from an earlier bind and captures this call's info, source and
        // position.
        setOnClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View view) {
                // Navigation runs before the click is tracked.
                NavigationUtils.navigate(info.getRedirectUrl(), context);
                CouponFragmentRouter.trackInfoClick(info, source, position);
            }
        });

    }

    /**
     * Expects a decimal integer string; otherwise Integer.parseInt throws NumberFormatException,
     * which bind does not catch. Above 10000 the count becomes whole 万 by integer division, so
     * 25000 gives 2万 and the label 已售2万, while 10000 stays 10000.
     */
    private String formatSellAmount(String sellAmount) {
        int num = Integer.parseInt(sellAmount);
        if (num > 10000) {
            return String.format("%d万", num / 10000);
        }
        return String.valueOf(num);
    }
}
