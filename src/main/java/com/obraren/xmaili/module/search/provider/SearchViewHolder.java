/*
 * Binds one product search result to its row. createViewHolder inflates R.layout.item_search_bean,
 * the constructor has ButterKnife fill the annotated view fields, and bindData sets the image,
 * title, prices, coupon tip, shop icon and name, sales count and reward. Rows are recycled, so
 * each optional view is hidden first and shown again only when its value is above zero. Tapping
 * the row leads to handleSearchClick through ProductClickListener, and the share area leads to
 * ShareClickListener.
 */
package com.obraren.xmaili.module.search.provider;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.sensorsAnalytics.NewModClickStatisticsBean;
import com.obraren.xmaili.business.utils.NavigationUtils;
import com.obraren.xmaili.business.utils.PriceFormatter;
import com.obraren.xmaili.module.common.producturl.ProductUrlBuilder;

public class SearchViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rl_search_product)
    RelativeLayout mSearchProduct;

    @BindView(R.id.search_tv_title)
    TextView mTvProductTitle;//商品标题

    @BindView(R.id.iv_search_product_img)
    ImageView mIvProductImg;//商品图片

    @BindView(R.id.search_tv_market)
    TextView mTvProductMarket;//划线价

    @BindView(R.id.search_tv_discount)
    TextView mTvProductDiscount;//券后价格

    @BindView(R.id.search_tv_shop_name)
    TextView mTvProductShopName;//品牌名称

    @BindView(R.id.search_tv_rebateAmount)
    TextView mTvProductRebate;//预估奖励

    @BindView(R.id.search_tv_sell_amount)
    TextView mTvProductSellAmountRebate;//销量

    @BindView(R.id.search_tv_price_tip)
    TextView mTvPriceTip;//惠

    @BindView(R.id.search_fl_share)
    FrameLayout mFlShare;//分享按钮

    @BindView(R.id.search_iv_shop_icon)
    ImageView mIvShopIcon;//淘宝 天猫 头像

    public SearchViewHolder(View itemView, Context context) {
        super(itemView);
        // Fills each @BindView field from itemView through SearchViewHolder_ViewBinding, and
        // getProductView relies on all of them being set.
        ButterKnife.bind(this, itemView);
    }

    public static SearchViewHolder createViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.item_search_bean, parent, false);
        return new SearchViewHolder(itemView, context);
    }

    public void bindData(@NonNull ProductBean productBean, NewModClickStatisticsBean statisticsBean) {

        getProductView(productBean, statisticsBean);
    }

    private void getProductView(ProductBean productBean, NewModClickStatisticsBean statisticsBean) {
        mSearchProduct.setVisibility(View.VISIBLE);
        // New listeners are created on every bind, so they capture this row's current product and
        // not the one a recycled view held before.
        mSearchProduct.setOnClickListener(new ProductClickListener(this, productBean, statisticsBean));
        mFlShare.setOnClickListener(new ShareClickListener(this, productBean, statisticsBean));
        // 图片
        ImageLoader.loadImage(mIvProductImg.getContext(), mIvProductImg, productBean.getImg());

        //商品标题
        mTvProductTitle.setText(productBean.getTitle());

        //如果存在活动价
        if (productBean.getDiscountPrice() > 0) {
            //券后价 活动价
            mTvProductDiscount.setText(String.format("%s", PriceFormatter.format(productBean.getDiscountPrice())));
            //原价
            // Hidden first, so a recycled row never keeps the previous row's crossed-out price.
            mTvProductMarket.setVisibility(View.GONE);
            // The crossed-out market price appears only when both the discount and the market
            // price are above zero. For example, discount 9.9 with market 19.9 shows the formatted
            // discount plus "¥" and the struck 19.9, while market 0 leaves the field hidden.
            if (productBean.getMarketPrice() > 0) {
                mTvProductMarket.setText(String.format("¥%s", PriceFormatter.format(productBean.getMarketPrice())));
                //增加删除线
                mTvProductMarket.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                mTvProductMarket.setVisibility(View.VISIBLE);
            }

        } else {
            //如果不存在 活动价  则使用原价
            mTvProductDiscount.setText(String.format("%s", PriceFormatter.format(productBean.getMarketPrice())));
            // Without a positive discount, the market price fills the main price field and the
            // crossed-out field stays hidden. For example, discount 0 with market 19.9 shows only
            // the formatted 19.9.
            mTvProductMarket.setVisibility(View.GONE);
        }

        //加‘惠’
        mTvPriceTip.setVisibility(View.GONE);
        // The tip shows only for a coupon value above zero, and it was hidden just above for
        // recycled rows.
        if (productBean.getCouponPrice() > 0) {
            mTvPriceTip.setVisibility(View.VISIBLE);
        }

        //图标的选择，天猫 淘宝
        mIvShopIcon.setBackgroundResource(productBean.getIsTmall() == 1 ? R.drawable.product_type_small_tmall : R.drawable.product_type_small_taobao);
        //商品店铺名称
        mTvProductShopName.setText(productBean.getSellerName());

        //商品销量
        String sellAmount;
        // Null or empty sales text shows "0人已买". Any other value is formatted by
        // PriceFormatter.formatSellAmounts and placed before "人已买".
        if (TextUtils.isEmpty(productBean.getSellAmounts())) {
            sellAmount = "0人已买";
        } else {
            sellAmount = String.format("%s人已买", PriceFormatter.formatSellAmounts(productBean.getSellAmounts()));
        }
        mTvProductSellAmountRebate.setText(sellAmount);

        // The reward line is hidden first and shown only for an amount above zero, so a recycled
        // row never keeps a stale reward.
        mTvProductRebate.setVisibility(View.GONE);
        //商品奖励金额
        if (productBean.getRebateAmount() > 0) {
            mTvProductRebate.setText(String.format("预估奖励 ¥%s", PriceFormatter.format(productBean.getRebateAmount())));
            mTvProductRebate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends "&productPositionType=2" to the URL from ProductUrlBuilder and passes the result to
     * NavigationUtils. For example, a built URL U becomes U&productPositionType=2.
     */
    public void handleSearchClick(Context context, ProductBean bean) {
        StringBuffer url = new StringBuffer(ProductUrlBuilder.buildUrl(bean));
        url.append("&productPositionType=").append(2);

        NavigationUtils.navigate(url.toString(), context);
    }
}
