/*
 * Shows one product card in a two-column grid: image, title, units sold, prices, a coupon tip and
 * an estimated reward, with the shop icon chosen by the Tmall flag. Each constructor inflates the
 * layout into this view and lets ButterKnife fill the bound fields. bind first hides the optional
 * texts, then shows each one only when the bean has a value for it, so texts left from an earlier
 * product stay hidden. A card click opens the URL from ProductUrlBuilder and records the click. A
 * share-area click goes to ShareClickListener. Both notify actionListener when one is set.
 */
package com.obraren.xmaili.module.common.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.ScreenUtils;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.sensorsAnalytics.NewModClickStatisticsBean;
import com.obraren.xmaili.business.sensorsAnalytics.SensorsTracker;
import com.obraren.xmaili.business.utils.NavigationUtils;
import com.obraren.xmaili.business.utils.PriceFormatter;
import com.obraren.xmaili.business.view.DelayClickListener;
import com.obraren.xmaili.business.view.RoundImageView;
import com.obraren.xmaili.module.common.producturl.ProductUrlBuilder;

public class CommonProductGridView extends RelativeLayout {

    private String TAG = getClass().getSimpleName();

    @BindView(R.id.iv_img)
    RoundImageView mIvImg;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_sell_amount)
    TextView mTvSellAmount;

    @BindView(R.id.tv_price)
    TextView mTvDiscountPrice;

    @BindView(R.id.tv_origin_price)
    TextView mTvMarketPrice;

    @BindView(R.id.tv_reward)
    TextView mTvRewardAmount;

    @BindView(R.id.tv_price_tip)
    TextView mTvPriceTip;

    @BindView(R.id.fl_product_share)
    FrameLayout mFlShare;

    @BindView(R.id.iv_shop_icon)
    ImageView mIvShopIcon;

    /**
     * Optional, and read at click time, so setting it after bind still takes effect;
     * ShareClickListener reads it too.
     */
    ProductLineListener actionListener;

    public CommonProductGridView(Context context) {
        super(context);
        initViews();
    }

    public CommonProductGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CommonProductGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_common_product_grid, this);
        ButterKnife.bind(this, this);
    }

    private void resetViews() {
        // Market price, sales and title become invisible and keep their space in the layout, while
        // reward and coupon tip are removed with GONE.
        mTvMarketPrice.setVisibility(INVISIBLE);
        mTvSellAmount.setVisibility(INVISIBLE);
        mTvTitle.setVisibility(INVISIBLE);
        mTvRewardAmount.setVisibility(GONE);
        mTvPriceTip.setVisibility(GONE);
    }

    public void bind(ProductBean bean, NewModClickStatisticsBean stat) {
        // The application context, not the view's, is what the click listeners keep and what image
        // loading and navigation get.
        Context context = getContext().getApplicationContext();

        resetViews();

        setOnClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View view) {
                NavigationUtils.navigate(ProductUrlBuilder.buildUrl(bean), context);
                SensorsTracker.trackNewModClick(stat);

                if (actionListener != null) {
                    actionListener.onItemClick();
                }
            }
        });

        ImageLoader.loadImage(context, mIvImg, bean.getImg());

        // Two images and three cpt_6dp gaps fill the screen width. With a 1080 px screen and an 18
        // px gap, each side is (1080 - 54) / 2 = 513 px.
        int screenWidth = ScreenUtils.getScreenWidth();
        int dp6 = context.getResources().getDimensionPixelOffset(R.dimen.cpt_6dp);
        int imageWidth = (screenWidth - dp6 * 3) / 2;
        ViewGroup.LayoutParams layoutParams = mIvImg.getLayoutParams();
        // Skipped when the image has no layout params yet, so its size then comes from the layout
        // file.
        if (layoutParams != null) {
            layoutParams.height = imageWidth;
            layoutParams.width = imageWidth;
            mIvImg.setLayoutParams(layoutParams);
        }

        // Any value other than 1 falls back to the Taobao icon.
        mIvShopIcon.setBackgroundResource(bean.getIsTmall() == 1 ? R.drawable.product_type_small_tmall :
                R.drawable.product_type_small_taobao);

        if (!TextUtils.isEmpty(bean.getTitle())) {
            mTvTitle.setText(bean.getTitle());
            mTvTitle.setVisibility(VISIBLE);
        }
        if (!TextUtils.isEmpty(bean.getSellAmounts())) {
            mTvSellAmount.setText(String.format("%s人已买", PriceFormatter.formatSellAmounts(bean.getSellAmounts())));
            mTvSellAmount.setVisibility(VISIBLE);
        }

        // With a discount price above zero, it takes the main slot, and the market price shows
        // struck through only if it is also above zero. Otherwise the market price takes the main
        // slot and the struck-through text is removed.
        if (bean.getDiscountPrice() > 0) {
            mTvDiscountPrice.setText(PriceFormatter.format(bean.getDiscountPrice()));
            if (bean.getMarketPrice() > 0) {
                mTvMarketPrice.setText(String.format("¥%s", PriceFormatter.format(bean.getMarketPrice())));
                // setFlags replaces every paint flag, so anti-aliasing is set again next to the
                // strike-through.
                mTvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                mTvMarketPrice.setVisibility(VISIBLE);
            }
        } else {
            mTvDiscountPrice.setText(PriceFormatter.format(bean.getMarketPrice()));
            mTvMarketPrice.setVisibility(GONE);
        }

        mTvPriceTip.setVisibility(GONE);
        if (bean.getCouponPrice() > 0) {
            mTvPriceTip.setVisibility(VISIBLE);
        }

        if (bean.getRebateAmount() > 0) {
            mTvRewardAmount.setText(String.format("预估奖励 ¥%s", PriceFormatter.format(bean.getRebateAmount())));
            mTvRewardAmount.setVisibility(VISIBLE);
        }

        // A new listener on each bind carries this bean and its stats, replacing the one from the
        // last bind.
        mFlShare.setOnClickListener(new  ShareClickListener(this, bean,stat,context));
    }

    public void setActionListener(ProductLineListener actionListener) {
        this.actionListener = actionListener;
    }
}
