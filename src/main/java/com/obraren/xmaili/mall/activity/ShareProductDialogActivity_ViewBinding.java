/*
 * Binds the share dialog's views onto ShareProductDialogActivity fields and routes six clickable
 * views to the activity's one onClick. The constructor looks up every id under the source view,
 * and each listener is a debouncing click listener. unbind may run once: it nulls the activity
 * fields, detaches every listener and drops the references, and a second call throws
 * IllegalStateException.
 */
package com.obraren.xmaili.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.xmaili.mall.R;

public class ShareProductDialogActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Null marks the bindings as cleared, which is how a repeated unbind is
     * detected.
     */
    private ShareProductDialogActivity activity;
    /**
     * This and the five views below are kept only so unbind can remove their click listeners; the
     * activity receives no fields for them.
     */
    private View productCloseView;
    private View qqFriendShareView;
    private View shareLinkView;
    private View wechatFriendShareView;
    private View wechatShareView;
    private View copyButtonView;

    @UiThread
    public ShareProductDialogActivity_ViewBinding(ShareProductDialogActivity activity) {
        // The window's decor view is the search root, so the ids are looked up across the whole
        // activity layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ShareProductDialogActivity_ViewBinding(final ShareProductDialogActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and the quoted text names the field in that error.
        activity.mIvProductImg = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'mIvProductImg'", ImageView.class);
        activity.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_discount_price, "field 'mTvDiscountPrice'", TextView.class);
        activity.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTitle'", TextView.class);
        activity.mIvScan = Utils.findRequiredViewAsType(source, R.id.iv_product_scan, "field 'mIvScan'", ImageView.class);
        activity.mTvSellAmounts = Utils.findRequiredViewAsType(source, R.id.tv_product_sell_amount, "field 'mTvSellAmounts'", TextView.class);
        activity.mTvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_product_ticket_count, "field 'mTvCouponCount'", TextView.class);
        activity.mFlProductShareLayout = Utils.findRequiredViewAsType(source, R.id.rl_product_share_layout, "field 'mFlProductShareLayout'", RelativeLayout.class);
        activity.mTvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'mTvMarketPrice'", TextView.class);
        activity.mFlScanLoading = Utils.findRequiredViewAsType(source, R.id.fl_scan_loading, "field 'mFlScanLoading'", FrameLayout.class);
        activity.mLlShareTicketBg = Utils.findRequiredViewAsType(source, R.id.ll_share_ticket_bg, "field 'mLlShareTicketBg'", LinearLayout.class);
        activity.mTvProductDescr = Utils.findRequiredViewAsType(source, R.id.tv_product_descr, "field 'mTvProductDescr'", TextView.class);
        activity.mTvCopyContent = Utils.findRequiredViewAsType(source, R.id.tv_copy_content, "field 'mTvCopyContent'", TextView.class);
        // mRlCopy, like mFlProductShareLayout, is bound as a RelativeLayout; the lines below fill
        // the copy-suffixed counterparts of the product views.
        activity.mRlCopy = Utils.findRequiredViewAsType(source, R.id.rl_product_share_layout_copy, "field 'mRlCopy'", RelativeLayout.class);

        // Nine copy-suffixed fields mirror the views above. The scan-loading frame and the
        // copy-content text have no copy-suffixed counterpart.
        activity.mIvProductImgCopy = Utils.findRequiredViewAsType(source, R.id.iv_product_img_copy, "field 'mIvProductImgCopy'", ImageView.class);
        activity.mTvDiscountPriceCopy = Utils.findRequiredViewAsType(source, R.id.tv_product_discount_price_copy, "field 'mTvDiscountPriceCopy'", TextView.class);
        activity.mTitleCopy = Utils.findRequiredViewAsType(source, R.id.tv_product_title_copy, "field 'mTitleCopy'", TextView.class);
        activity.mIvScanCopy = Utils.findRequiredViewAsType(source, R.id.iv_product_scan_copy, "field 'mIvScanCopy'", ImageView.class);
        activity.mTvSellAmountsCopy = Utils.findRequiredViewAsType(source, R.id.tv_product_sell_amount_copy, "field 'mTvSellAmountsCopy'", TextView.class);
        activity.mTvCouponCountCopy = Utils.findRequiredViewAsType(source, R.id.tv_product_ticket_count_copy, "field 'mTvCouponCountCopy'", TextView.class);
        activity.mTvMarketPriceCopy = Utils.findRequiredViewAsType(source, R.id.tv_market_price_copy, "field 'mTvMarketPriceCopy'", TextView.class);
        activity.mLlShareTicketBgCopy = Utils.findRequiredViewAsType(source, R.id.ll_share_ticket_bg_copy, "field 'mLlShareTicketBgCopy'", LinearLayout.class);
        activity.mTvProductDescrCopy = Utils.findRequiredViewAsType(source, R.id.tv_product_descr_copy, "field 'mTvProductDescrCopy'", TextView.class);
        // The close button and the five share and copy buttons all call the same activity onClick,
        // which has to tell them apart by view id.
        productCloseView = Utils.findRequiredView(source, R.id.fl_product_close, "method 'onClick'");
        // The debouncing listener ignores a click while an earlier one is still being handled, so
        // a rapid double tap does not call onClick twice.
        productCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // The QQ friend, link, WeChat friend and WeChat share views are wired the same way, each
        // with its own listener instance.
        qqFriendShareView = Utils.findRequiredView(source, R.id.fl_share_qq_friend, "method 'onClick'");
        qqFriendShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        shareLinkView = Utils.findRequiredView(source, R.id.fl_share_link, "method 'onClick'");
        shareLinkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        wechatFriendShareView = Utils.findRequiredView(source, R.id.fl_share_wechat_friend, "method 'onClick'");
        wechatFriendShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        wechatShareView = Utils.findRequiredView(source, R.id.fl_share_wechat, "method 'onClick'");
        wechatShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // This is the copy button. tv_copy_content above is a different id that is bound only as a
        // text field.
        copyButtonView = Utils.findRequiredView(source, R.id.fl_copy_btn, "method 'onClick'");
        copyButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the activity's fields still be cleared after the binding's own
        // reference is nulled below.
        ShareProductDialogActivity activity = this.activity;
        if (activity == null) {
            // Thrown on a second unbind, because the first one left this.activity null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulled first, so any later unbind call sees null and throws.
            this.activity = null;
            // Every field the constructor set is cleared, so the activity keeps no references to
            // views that are being torn down.
            activity.mIvProductImg = null;
            activity.mTvDiscountPrice = null;
            activity.mTitle = null;
            activity.mIvScan = null;
            activity.mTvSellAmounts = null;
            activity.mTvCouponCount = null;
            activity.mFlProductShareLayout = null;
            activity.mTvMarketPrice = null;
            activity.mFlScanLoading = null;
            activity.mLlShareTicketBg = null;
            activity.mTvProductDescr = null;
            activity.mTvCopyContent = null;
            activity.mRlCopy = null;
            activity.mIvProductImgCopy = null;
            activity.mTvDiscountPriceCopy = null;
            activity.mTitleCopy = null;
            activity.mIvScanCopy = null;
            activity.mTvSellAmountsCopy = null;
            activity.mTvCouponCountCopy = null;
            activity.mTvMarketPriceCopy = null;
            activity.mLlShareTicketBgCopy = null;
            activity.mTvProductDescrCopy = null;
            // The listener is removed before the reference is dropped. Otherwise the view would
            // keep an anonymous listener that still captures the activity.
            this.productCloseView.setOnClickListener(null);
            this.productCloseView = null;
            this.qqFriendShareView.setOnClickListener(null);
            this.qqFriendShareView = null;
            this.shareLinkView.setOnClickListener(null);
            this.shareLinkView = null;
            this.wechatFriendShareView.setOnClickListener(null);
            this.wechatFriendShareView = null;
            this.wechatShareView.setOnClickListener(null);
            this.wechatShareView = null;
            this.copyButtonView.setOnClickListener(null);
            this.copyButtonView = null;
        }
    }
}
