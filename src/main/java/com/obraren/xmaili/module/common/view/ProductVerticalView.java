/*
 * Shows one product card with a square image, a title with a source icon, shop name, prices,
 * coupon, monthly sales and a reward. initView inflates the layout and binds the child views. It
 * also sizes the image so two cards share the width across the shorter screen edge, and sets the
 * click handler. bind(ProductBean) then fills every field from the bean and keeps the bean for
 * that handler. Each branch in bind sets both text and visibility, so the same view can be bound
 * again with other data.
 */
package com.obraren.xmaili.module.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.obraren.xmaili.base.utils.ScreenUtils;
import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.view.BitmapSpan;
import com.obraren.xmaili.business.view.DelayClickListener;
import com.obraren.xmaili.business.view.RoundImageView;
import com.obraren.xmaili.module.home.navigation.ProductNavigator;

/**
 * 产品view垂直标准布局
 */
public class ProductVerticalView extends RelativeLayout {

    /**
     * Pixel size computed once in initView. bind passes it to Glide so images load at the size
     * shown.
     */
    private int imageWidth;
    private int imageHeight;

    /**
     * Last bound product. It stays null until bind is called, and the click handler checks for
     * that.
     */
    ProductBean product;

    @BindView(R.id.iv_img)
    RoundImageView mImgIv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_seller)
    TextView mSellerTv;

    @BindView(R.id.tv_price)
    TextView mPriceTv;
    @BindView(R.id.tv_origin_price)
    TextView mOriginPriceTv;
    @BindView(R.id.tv_sell_amount)
    TextView mSellAmountTv;

    @BindView(R.id.tv_coupon)
    TextView mCouponTv;
    @BindView(R.id.tv_rebate)
    TextView mRebateTv;

    public ProductVerticalView(Context context) {
        super(context);
        initView(context);
    }

    public ProductVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProductVerticalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_product_vertical, this);
        ButterKnife.bind(this, inflate);

        // setFlags replaces all paint flags, so anti-aliasing is set again together with the
        // strike-through.
        mOriginPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG );

        // Using the shorter screen edge keeps the image size the same in portrait and landscape.
        // Example: a short edge of 1080 px with an outer margin of 30 and an inner gap of 20 gives
        // 1080 - 60 - 20 = 1000, so each image is 500 x 500.
        int shortScreen = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        int sideMargin = context.getResources().getDimensionPixelSize(R.dimen.home_product_margin_out);
        int space = context.getResources().getDimensionPixelSize(R.dimen.home_product_margin_in);

        int contentWidth = shortScreen - sideMargin * 2 - space;

        // 两个图片，平分contentWidth
        int imageSize = contentWidth / 2;

        imageWidth = imageHeight = imageSize;

        // New RelativeLayout params carry no layout rules, so the image's size and rules set in
        // the layout file are replaced here.
        RelativeLayout.LayoutParams params = new LayoutParams(imageWidth, imageHeight);
        mImgIv.setLayoutParams(params);

        setOnClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View v) {
                if (product !=null ) {
                    ProductNavigator.open(v.getContext(), product);
                }
            }
        });
    }

    public void bind(ProductBean productBean) {
        this.product = productBean;

        Context context = getContext();
        // 加载图片
        Glide.with(context).load(productBean.getImg())
                .override(imageWidth, imageHeight)
                .placeholder(R.drawable.common_product_default_img)
                .centerCrop()
                .into(mImgIv);

        // 加载标题
        Bitmap sourceType;
        // A value of 1 picks the first icon; any other value, including 0, picks the second.
        if (productBean.getIsTmall() == 1) {
            sourceType = BitmapFactory.decodeResource(context.getResources(), R.mipmap.source_type_tmall);
        } else {
            sourceType = BitmapFactory.decodeResource(context.getResources(), R.mipmap.source_type_taobao);
        }

        // The two leading characters are placeholders. The span over indexes 0 to 2 draws the icon
        // in their place before the title.
        SpannableString text = new SpannableString("图1" + productBean.getTitle());
        text.setSpan(new BitmapSpan(sourceType), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTitleTv.setText(text);

        // 加载店铺名
        if (!TextUtils.isEmpty(productBean.getSellerName())) {
            mSellerTv.setText(productBean.getSellerName());
            mSellerTv.setVisibility(View.VISIBLE);
        } else {
            mSellerTv.setVisibility(View.INVISIBLE);
        }

        // With a coupon, the main price is the discounted price with no currency sign, and the
        // market price is shown struck through with ¥. Without a coupon, the market price becomes
        // the main price with ¥. A coupon of 5 reads 5元券.
        if (productBean.getCouponPrice() > 0) {
            // 有优惠券
            mCouponTv.setText(productBean.getCouponPrice() + "元券");
            mCouponTv.setVisibility(View.VISIBLE);
            mPriceTv.setText(String.format("%s", String.valueOf(productBean.getDiscountPrice())));
            mOriginPriceTv.setText(String.format("¥%s", String.valueOf(productBean.getMarketPrice())));
            mOriginPriceTv.setVisibility(View.VISIBLE);
        } else {
            // 无优惠券
            mCouponTv.setVisibility(View.INVISIBLE);
            mPriceTv.setText(String.format("¥%s", String.valueOf(productBean.getMarketPrice())));
            mOriginPriceTv.setVisibility(View.INVISIBLE);
        }

        // 加载销量
        if (TextUtils.isEmpty(productBean.getSellAmounts())) {
            mSellAmountTv.setText("");
        } else {
            // A non-numeric value clears the sales text.
            try {
                int sellAmount = Integer.parseInt(productBean.getSellAmounts());
                // Above 10000 the count is shown in 万 using integer division. So 25000 reads 月销2万件
                // and 19999 reads 月销1万件, while exactly 10000 stays 月销10000件.
                if (sellAmount > 10000) {
                    mSellAmountTv.setText("月销" + sellAmount / 10000 + "万件");
                } else {
                    mSellAmountTv.setText("月销" + sellAmount + "件");
                }
            } catch (Exception ignore) {
                mSellAmountTv.setText("");
            }
        }

        // Hidden first so that a view bound again with no reward does not keep the previous one.
        mRebateTv.setVisibility(INVISIBLE);
        // 展示佣金
        if (productBean.getRebateAmount() > 0) {
            mRebateTv.setText("奖" + productBean.getRebateAmount());
            mRebateTv.setVisibility(VISIBLE);
        }
    }
}
