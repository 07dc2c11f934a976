/*
 * Renders one product as a single list row. The constructors inflate the row layout into this view
 * and bind its child views, then bindProduct fills them from a ProductBean. Each bindProduct call
 * first hides the optional parts through resetViews and then shows only those the current product
 * has data for, so a reused row carries nothing over from an earlier product. The whole row and
 * the share area each get their own click handler built around the same product and statistics
 * bean. The row click also notifies the optional ProductLineListener set through setListener.
 */
package com.obraren.xmaili.module.common.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.sensorsAnalytics.NewModClickStatisticsBean;
import com.obraren.xmaili.business.sensorsAnalytics.SensorsTracker;
import com.obraren.xmaili.business.utils.NavigationUtils;
import com.obraren.xmaili.business.utils.PriceFormatter;
import com.obraren.xmaili.business.view.DelayClickListener;
import com.obraren.xmaili.business.view.RoundImageView;
import com.obraren.xmaili.mall.utils.ProductClickHandler;
import com.obraren.xmaili.module.common.producturl.ProductUrlBuilder;

/**
 * Description: 单行商品列表
 */
public class CommonProductLineView extends RelativeLayout {

    /**
     * ButterKnife assigns the child view fields in initView; they are null until the layout has
     * been inflated and bound.
     */
    @BindView(R.id.iv_img)
    RoundImageView mIvImg;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sell_amount)
    TextView mTvSellAmount;
    @BindView(R.id.tv_discount_price)
    TextView mTvDiscountPrice;
    @BindView(R.id.tv_market_price)
    TextView mTvMarketPrice;
    @BindView(R.id.tv_reward)
    TextView mTvRewardAmount;
    @BindView(R.id.fl_product_share)
    FrameLayout mFlShare;
    @BindView(R.id.tv_sell_shop)
    TextView mTvSellShop;
    @BindView(R.id.tv_price_tip)
    TextView mTvPriceTip;
    @BindView(R.id.view_sell_line)
    View mViewSellLine;
    @BindView(R.id.iv_shop_icon)
    ImageView mIvShopIcon;

    /**
     * Optional row-click callback. It stays null until setListener is called, and the row click
     * checks for null before calling it.
     */
    ProductLineListener listener;


    public CommonProductLineView(Context context) {
        super(context);
        initView();
    }

    public CommonProductLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommonProductLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this view as root attaches the layout and returns this view, so the
        // lookup finds every child id inside the row itself.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.view_common_product_line, this));
    }

    /**
     * 重置view
     */
    private void resetViews() {
        // Fields that may stay blank use INVISIBLE so they keep their space in the row, while
        // optional extras use GONE and collapse. The discount price and the coupon tip are not
        // reset here because bindProduct sets them on every call.
        mTvMarketPrice.setVisibility(INVISIBLE);
        mTvSellAmount.setVisibility(INVISIBLE);
        mTvTitle.setVisibility(INVISIBLE);
        mTvRewardAmount.setVisibility(GONE);
        mTvSellShop.setVisibility(GONE);
        mViewSellLine.setVisibility(GONE);
        mIvShopIcon.setVisibility(GONE);
    }

    /**
     * 绑定数据
     */
    public void bindProduct(final ProductBean product, final NewModClickStatisticsBean statBean) {
        final Context applicationContext = getContext().getApplicationContext();
        // The reset must run before the per-field checks. Each check only turns views on, so
        // without it a field shown for an earlier product would stay visible when the new product
        // lacks that data.
        resetViews();
        //item整体的点击事件
        setOnClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View v) {

                // On a click the row first navigates to the product's built URL, then records the
                // statistics event, and last notifies the listener.
                NavigationUtils.navigate(ProductUrlBuilder.buildUrl(product), applicationContext);
                SensorsTracker.trackNewModClick(statBean);
                if (listener != null) {
                    listener.onItemClick();
                }
            }
        });
        //商品的图片
        ImageLoader.loadImage(applicationContext, mIvImg, product.getImg());

        //商品标题
        if (!TextUtils.isEmpty(product.getTitle())) {
            mTvTitle.setText(product.getTitle());
            mTvTitle.setVisibility(VISIBLE);
        }
        //商家名称
        if (!TextUtils.isEmpty(product.getSellerName())) {
            // The shop name, shop icon and separator line appear together or not at all.
            // getIsTmall() equal to exactly 1 picks the first icon drawable; any other value,
            // including 0, picks the other one.
            mTvSellShop.setVisibility(VISIBLE);
            mIvShopIcon.setVisibility(VISIBLE);
            mViewSellLine.setVisibility(VISIBLE);
            //商家图标
            mIvShopIcon.setBackgroundResource(
                    product.getIsTmall() == 1 ?
                            R.drawable.product_type_small_tmall : R.drawable.product_type_small_taobao
            );

            mTvSellShop.setText(product.getSellerName());
        }

        //销售量
        if (!TextUtils.isEmpty(product.getSellAmounts())) {
            // Shows the formatted count followed by a fixed suffix. A null or empty amount string
            // leaves the view INVISIBLE from the reset.
            mTvSellAmount.setText(String.format("%s人已买", PriceFormatter.formatSellAmounts(product.getSellAmounts())));
            mTvSellAmount.setVisibility(VISIBLE);
        }
        // 优惠价格大于0时显示优惠价格和原价,否则以原价作为显示价格并隐藏原价栏
        if (product.getDiscountPrice() > 0) {
            // Example: a discount of 19.9 with a market price of 29.9 shows 19.9 as the main price
            // and a struck-through ¥29.9. If the discount is positive but the market price is not,
            // the market line stays INVISIBLE from the reset and keeps its space.
            mTvDiscountPrice.setText(PriceFormatter.format(product.getDiscountPrice()));
            if (product.getMarketPrice() > 0) {
                mTvMarketPrice.setText(String.format("¥%s", PriceFormatter.format(product.getMarketPrice())));
                // setFlags replaces every paint flag with strike-through plus anti-aliasing, so
                // any other flag on this text view's paint is dropped.
                mTvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                mTvMarketPrice.setVisibility(VISIBLE);
            }
        } else {
            // Example: a discount of 0 with a market price of 29.9 shows 29.9 as the main price
            // and collapses the market line.
            mTvDiscountPrice.setText(PriceFormatter.format(product.getMarketPrice()));
            mTvMarketPrice.setVisibility(GONE);
        }
        //有券
        mTvPriceTip.setVisibility(GONE);
        // The tip was hidden just above and is shown only for a positive coupon price, since
        // resetViews leaves it untouched.
        if (product.getCouponPrice() > 0) {
            mTvPriceTip.setVisibility(VISIBLE);
        }
        //预估奖励
        if (product.getRebateAmount() > 0) {
            // The reward line is shown only for a positive rebate; otherwise it stays GONE from
            // the reset.
            mTvRewardAmount.setText(String.format("预估奖励 ¥%s", PriceFormatter.format(product.getRebateAmount())));
            mTvRewardAmount.setVisibility(VISIBLE);
        }
        //分享
        mFlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share area has its own listener, so a tap there goes to ProductClickHandler
                // and does not run the row's navigation or listener call.
                ProductClickHandler.handleClick(product, statBean, applicationContext);
            }
        });
    }

    /**
     * Replaces any earlier listener. Passing null stops row clicks from being forwarded.
     */
    public void setListener(ProductLineListener listener) {
        this.listener = listener;
    }
}
