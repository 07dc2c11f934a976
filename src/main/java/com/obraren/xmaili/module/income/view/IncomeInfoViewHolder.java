/*
 * Fills one product row of the estimated-income list and switches it between share mode and
 * selection mode. In share mode the row shows the share button and a tap opens the product page;
 * in selection mode it shows a check icon and a tap toggles the product's selected flag. bind
 * first hides the optional views through resetViews, then reveals each one only when its field has
 * a value. The selected flag is stored on the ProductBean, and toggles are posted on the default
 * EventBus. The holder also subscribes to that bus, so onIncomeEvent depends on product having
 * been set by an earlier bind.
 */
package com.obraren.xmaili.module.income.view;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.AttachedSubscriber;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.c.IncomeSelectionEvent;
import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.utils.NavigationUtils;
import com.obraren.xmaili.business.utils.PriceFormatter;
import com.obraren.xmaili.business.view.RoundImageView;
import com.obraren.xmaili.mall.utils.ProductClickHandler;
import com.obraren.xmaili.module.common.producturl.ProductUrlBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预估收益分享时的商品布局
 *
 */

public class IncomeInfoViewHolder extends RecyclerView.ViewHolder {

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
    @BindView(R.id.iv_select_icon)
    ImageView mIvSelectIcon;
    @BindView(R.id.fl_select_layout)
    FrameLayout mFlSelectLayout;

    private View rootView;
    private final Context context;

    /**
     * Starts true, and both bind and SHARE_MODE_CHANGED events overwrite it. The row click
     * listener reads this field when the tap happens, so a mode event changes tap behaviour
     * without a rebind.
     */
    boolean shareMode = true;
    private ProductBean product;

    /**
     * Every holder registers itself on the default EventBus, so each bound item receives every
     * IncomeSelectionEvent posted app-wide while its list is in a window (see create).
     */
    public IncomeInfoViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        EventBus.getDefault().register(this);
        this.rootView = itemView;
        this.context = context;
    }

    public static IncomeInfoViewHolder create(@NonNull Context context, @NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_income_info_view, parent, false);
        IncomeInfoViewHolder holder = new IncomeInfoViewHolder(view, context);
        // Unregistered once the list leaves the window with its screen.
        parent.addOnAttachStateChangeListener(new AttachedSubscriber(holder));
        return holder;
    }

    public void bind(@NonNull ProductBean product, boolean shareMode) {

        Context context = this.context;
        this.product = product;
        this.shareMode = shareMode;

        // Resetting first means a recycled holder keeps no title, shop, sales or reward from a
        // product it showed earlier but whose replacement lacks those fields.
        resetViews();

        // Exactly one of the share button and the select layout is visible after these two lines,
        // even though resetViews has just hidden the select layout.
        mFlShare.setVisibility(this.shareMode ? View.VISIBLE : View.GONE);
        mFlSelectLayout.setVisibility(this.shareMode ? View.GONE : View.VISIBLE);

        // The icon comes from the product's own flag, so a selection made before the row scrolled
        // away reappears on rebind.
        int iconResId = product.isSelect() ? R.mipmap.income_item_select_icon : R.drawable.income_item_unselect_icon;
        mIvSelectIcon.setBackgroundResource(iconResId);

        ImageLoader.loadImage(context, mIvImg, product.getImg());

        if (!TextUtils.isEmpty(product.getTitle())) {
            mTvTitle.setText(product.getTitle());
            mTvTitle.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(product.getSellerName())) {
            mTvSellShop.setText(product.getSellerName());
            mTvSellShop.setVisibility(View.VISIBLE);
            mViewSellLine.setVisibility(View.VISIBLE);
            mIvShopIcon.setBackgroundResource(product.getIsTmall() == 1 ?
                    R.drawable.product_type_small_tmall : R.drawable.product_type_small_taobao);
            mIvShopIcon.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(product.getSellAmounts())) {
            mTvSellAmount.setText(String.format("%s人已买", PriceFormatter.formatSellAmounts(product.getSellAmounts())));
            mTvSellAmount.setVisibility(View.VISIBLE);
        }

        // For discount 19.9 and market 29.9, the discount slot gets 19.9 and the market text gets
        // "¥" plus 29.9, struck through. With discount 0, the market price moves into the discount
        // slot and the market text is hidden. With a positive discount and a market price of 0 or
        // less, the market text stays INVISIBLE from resetViews and keeps its space.
        if (product.getDiscountPrice() > 0) {
            mTvDiscountPrice.setText(PriceFormatter.format(product.getDiscountPrice()));
            if (product.getMarketPrice() > 0) {
                mTvMarketPrice.setText(String.format("¥%s", PriceFormatter.format(product.getMarketPrice())));
                // setFlags replaces every paint flag, so anti-aliasing has to be OR-ed back in
                // next to the strike-through.
                mTvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                mTvMarketPrice.setVisibility(View.VISIBLE);
            }
        } else {
            mTvDiscountPrice.setText(PriceFormatter.format(product.getMarketPrice()));
            mTvMarketPrice.setVisibility(View.GONE);
        }

        // The tip is not covered by resetViews, so it is hidden here on every bind and shown only
        // for a positive coupon price.
        mTvPriceTip.setVisibility(View.GONE);
        if (product.getCouponPrice() > 0) {
            mTvPriceTip.setVisibility(View.VISIBLE);
        }

        if (product.getRebateAmount() > 0) {
            mTvRewardAmount.setText(String.format("预估奖励 ¥%s", PriceFormatter.format(product.getRebateAmount())));
            mTvRewardAmount.setVisibility(View.VISIBLE);
        }

        mFlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductClickHandler.handleClick(product, null, context);
            }
        });

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the field instead of the bind argument, so the latest mode set by an event
                // decides the action.
                if (IncomeInfoViewHolder.this.shareMode) {
                    // 点击后打开商品详情
                    NavigationUtils.navigate(ProductUrlBuilder.buildUrl(product), context);
                } else {
                    if (product.isSelect()) {
                        // 选中后切换为准备状态
                        mIvSelectIcon.setBackgroundResource(R.drawable.income_item_unselect_icon);
                        // The event is posted before setSelect runs. A main-thread subscriber
                        // invoked during post therefore still sees the previous flag on the
                        // product it receives.
                        EventBus.getDefault().post(new IncomeSelectionEvent(IncomeSelectionEvent.PRODUCT_DESELECTED, product));
                        product.setSelect(false);
                    } else {
                        // 准备 切换到 选中
                        mIvSelectIcon.setBackgroundResource(R.mipmap.income_item_select_icon);
                        EventBus.getDefault().post(new IncomeSelectionEvent(IncomeSelectionEvent.PRODUCT_SELECTED, product));
                        product.setSelect(true);
                    }
                }
            }
        });
    }

    /**
     * Title, sales and market price become INVISIBLE and keep their layout space, while the
     * reward, shop name, divider, shop icon and select layout become GONE and collapse.
     */
    private void resetViews() {

        mTvMarketPrice.setVisibility(View.INVISIBLE);
        mTvSellAmount.setVisibility(View.INVISIBLE);
        mTvTitle.setVisibility(View.INVISIBLE);

        mTvRewardAmount.setVisibility(View.GONE);
        mTvSellShop.setVisibility(View.GONE);
        mViewSellLine.setVisibility(View.GONE);
        mIvShopIcon.setVisibility(View.GONE);

        mFlSelectLayout.setVisibility(View.GONE);
    }

    /**
     * Every registered holder receives each posted IncomeSelectionEvent, including the ones
     * holders post themselves. Only SHARE_MODE_CHANGED is acted on here, so one such event
     * switches every bound row and clears its product's selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIncomeEvent(IncomeSelectionEvent event) {
        if (event == null || rootView == null) {
            return;
        }

        int type = event.getCode();
        if (type == IncomeSelectionEvent.SHARE_MODE_CHANGED) {
            // The payload must be a Boolean: any other type throws ClassCastException, and null
            // throws NullPointerException when unboxed.
            shareMode = (Boolean) event.getPayload();
            mFlShare.setVisibility(shareMode ? View.VISIBLE : View.GONE);
            mFlSelectLayout.setVisibility(shareMode ? View.GONE : View.VISIBLE);
            product.setSelect(false);
            mIvSelectIcon.setBackgroundResource(R.drawable.income_item_unselect_icon);
        }
    }

}
