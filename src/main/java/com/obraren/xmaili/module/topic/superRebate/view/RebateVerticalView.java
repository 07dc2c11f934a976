/*
 * A product card that inflates its layout into itself, binds the child views with ButterKnife and
 * fills them from an InfoListBean in bindInfo. bindInfo also stores the bean so the click listener
 * set in initView can navigate with it. The title starts with a platform icon drawn as a span.
 * Prices switch between a coupon layout and a plain one.
 */
package com.obraren.xmaili.module.topic.superRebate.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.m;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;
import com.obraren.xmaili.business.view.RoundImageView;
import com.obraren.xmaili.business.view.BitmapSpan;

public class RebateVerticalView extends RelativeLayout {

    @BindView(R.id.iv_img)
    RoundImageView mImgIv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_price)
    TextView mPriceTv;
    @BindView(R.id.tv_origin_price)
    TextView mOriginPriceTv;
    @BindView(R.id.tv_coupon)
    TextView mCouponTv;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_award)
    TextView tvAward;

    /**
     * Null until bindInfo, which the click listener checks before navigating.
     */
    TopicResultNetBean.InfoListBean info;


    public RebateVerticalView(Context context) {
        super(context);
        initView(context);
    }

    public RebateVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RebateVerticalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        ButterKnife.bind(this, LayoutInflater.from(context)
                .inflate(R.layout.view_rebate_vertical, this));
        // setFlags replaces every paint flag, so the original price is drawn with only
        // strike-through and anti-aliasing.
        mOriginPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        setOnClickListener(new RebateVerticalView$1(this));
    }

    @SuppressLint("SetTextI18n")
    public void bindInfo(TopicResultNetBean.InfoListBean info) {
        this.info = info;
        Context context = getContext();
        m.c(context)
                .a(info.getImg())
                .d(R.drawable.common_product_default_img)
                .d()
                .a(mImgIv);

        Bitmap bmp;
        // An isTmall value of 1 picks the first icon; any other value, including 0, picks the
        // second.
        if (info.getIsTmall() == 1){
            bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.source_type_tmall);
        }
        else {
            bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.source_type_taobao);
        }
        // The two-character prefix exists only to be covered by the BitmapSpan over indexes 0 to
        // 2, so the icon replaces it; for example a title "ABC" becomes "图1ABC" with the icon
        // drawn over the first two characters.
        SpannableString weiBoMsg = new SpannableString("图1" + info.getTitle());
        weiBoMsg.setSpan(new BitmapSpan(bmp), 0, "图1".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTitleTv.setText(weiBoMsg);

        // With a coupon, the discounted price is shown next to the struck-through market price.
        // Without one, the market price is the main price and the extras use INVISIBLE rather than
        // GONE, so the layout keeps their space.
        if (info.getCouponPrice() > 0) {
            mCouponTv.setText(info.getCouponPrice() + "元券");
            mCouponTv.setVisibility(VISIBLE);
            mPriceTv.setText(String.valueOf(info.getDiscountPrice()));
            mOriginPriceTv.setText("￥" + String.valueOf(info.getMarketPrice()));
            mOriginPriceTv.setVisibility(VISIBLE);
        } else {
            mCouponTv.setVisibility(INVISIBLE);
            mPriceTv.setText(String.valueOf(info.getMarketPrice()));
            mOriginPriceTv.setVisibility(INVISIBLE);
        }
        // Sales and reward are appended to fixed label prefixes as plain text.
        tvSales.setText("已售" + info.getSellAmounts());
        tvAward.setText("奖" + info.getRebateAmount());
    }
}
