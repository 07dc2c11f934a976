/*
 * Shows a dialog-style page for sharing one product, routed at /share/CommodityPage, with its data
 * injected from Intent extras. initViews checks that an invite code is bound, copies the extras
 * into a ProductBean, asks ShareApi for share info, and fills two parallel view sets: the visible
 * card and a copy (mRlCopy) that is rendered to a bitmap for sharing. Clicks then share that
 * bitmap to a platform, copy the share link, or copy the recommended text, and copying the text
 * needs a login first. Window animations are turned off on both open and close.
 */
package com.obraren.xmaili.mall.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.umeng.socialize.UMShareAPI;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.base.utils.BitmapUtils;
import com.obraren.xmaili.base.utils.ScreenUtils;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.login.LoginManager;
import com.obraren.xmaili.business.net.api.ShareApi;
import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.sensorsAnalytics.NewModClickStatisticsBean;
import com.obraren.xmaili.business.sensorsAnalytics.SensorsTracker;
import com.obraren.xmaili.business.share.ShareBean;
import com.obraren.xmaili.business.share.ShareManager;
import com.obraren.xmaili.business.utils.CopyHelper;
import com.obraren.xmaili.business.utils.PriceFormatter;
import com.obraren.xmaili.mall.R;
import com.obraren.xmaili.mall.login.MallApi;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;

import org.json.JSONException;

@Route(path = "/share/CommodityPage")
public class ShareProductDialogActivity extends BaseActivity {
	public static final String statisticsParamsKey = "statisticsParams";
  @Autowired(name = statisticsParamsKey)
  protected String statisticsParams;
	@Autowired
	protected String sourceId;//商品id

	@Autowired
	protected String title;//商品title

	@Autowired
	protected String img;//商品图片 网络地址

	@Autowired
	protected double discountPrice;//商品折扣价

	@Autowired
	protected double marketPrice;//商品原价

	@Autowired
	protected String clickUrl;//商品 点击链接

	@Autowired
	protected int couponPrice;//优惠券价格

	@Autowired
	protected String couponClickUrl;//优惠券链接

	@Autowired
	protected int isTmall;//是否是天猫商品

	@Autowired
	protected String sellAmounts;//商品已经卖出多少件  为空时不做显示

	@Autowired
	protected double rebateAmount;//返利金额


	@BindView(R.id.iv_close)ImageView mIvScan;
	@BindView(R.id.ll_share_ticket_bg)LinearLayout mLlShareTicketBg;
	@BindView(R.id.fl_scan_loading)FrameLayout mFlScanLoading;
	@BindView(R.id.tv_coupon_amounts)TextView mTvCouponCount;
	@BindView(R.id.iv_copy_close)ImageView mIvScanCopy;
	@BindView(R.id.ll_share_ticket_bg_copy)LinearLayout mLlShareTicketBgCopy;
	@BindView(R.id.tv_coupon_amounts_copy)TextView mTvCouponCountCopy;
	@BindView(R.id.iv_dipslay_img_copy) ImageView mIvProductImgCopy;
	@BindView(R.id.tv_dipslay_title_copy)TextView mTitleCopy;
	@BindView(R.id.tv_discount_price_descr_copy)TextView mTvDiscountPriceCopy;
	@BindView(R.id.tv_market_price_copy)TextView mTvMarketPriceCopy;
	@BindView(R.id.tv_sell_amounts_copy)TextView mTvSellAmountsCopy;
	@BindView(R.id.tv_discount_price_copy ) TextView mTvProductDescrCopy;
	@BindView(R.id.rl_copy)RelativeLayout mRlCopy;
	@BindView(R.id.tv_dipslay_title) TextView mTitle;
	@BindView(R.id.rl_share_display_layout)RelativeLayout mFlProductShareLayout;
	@BindView(R.id.tv_discount_price_descr)TextView mTvProductDescr;
	@BindView(R.id.tv_sell_amounts)TextView mTvSellAmounts;
	@BindView(R.id.iv_dipslay_img)ImageView mIvProductImg;
	@BindView(R.id.tv_discount_price) TextView mTvDiscountPrice;
	@BindView(R.id.tv_market_price)TextView mTvMarketPrice;
	@BindView(R.id.tv_copy_content) TextView mTvCopyContent;

	private ShareApi productRequest;
	private ProductBean product = new ProductBean();
	private Bitmap shareBitmap;

	/**
	 * Must be non-empty before either bitmap sharing or link copying is allowed.
	 */
	String shareLink;

	NewModClickStatisticsBean statisticsBean;
	/**
	 * Cached login flag checked by the copy button; it is only ever set to true.
	 */
	boolean loggedIn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Zero animations make the page appear at once, like a dialog; finish does the same on
		// exit.
		overridePendingTransition(0, 0);
	}

  @Override
  protected int getLayoutId() {
    return R.layout.activity_dialog_share_product;
  }

  @Override
	protected void initViews() {
		Context context = getApplicationContext();
		// Without a bound invite code the page shows a toast and closes before any request or
		// binding happens.
		if (!LoginManager.getInstance().getAccountService().isInviteBound(context)){
			ToastUtils.show(getApplicationContext(),"分享商品需在\"我的-邀请好友\"输入邀请码", true);
			finish();
		}else {
			productRequest = new ShareApi(context);

			// Must run first, because the request and the binding below both read product.
			fillShareProduct();

			requestProductInfo(product);

			bindProduct(product);

			if (MallApi.isLoggedIn()){
				loggedIn = true;
			}

			try {
				// A parse or decode failure is only printed, so statisticsBean may stay null.
				statisticsBean = JSON.parseObject(decodeUrl(statisticsParams),NewModClickStatisticsBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}

			//神策统计部分参数
			SensorsTracker.trackAllClick("全部","分享", "专题", "分享模块",null,null);
		}
    
  }

	// 初始化分享业务bean
	private void fillShareProduct() {
		product.setSourceId(sourceId);
		product.setTitle(title);
		product.setImg(img);
		product.setMarketPrice(marketPrice);
		product.setDiscountPrice(discountPrice);
		product.setClickUrl(clickUrl);
		product.setCouponPrice(couponPrice);
		product.setCouponClickUrl(couponClickUrl);
		product.setIsTmall(isTmall);
		product.setSellAmounts(sellAmounts);
		product.setRebateAmount(rebateAmount);
	}

	/**
	 * Like the check in initViews, this never resets loggedIn to false.
	 */
	private void updateLoginState() {
		if (MallApi.isLoggedIn()){
			loggedIn = true;
		}
	}

	private String decodeUrl(String baseUrl){
		try {
			// Matches a '%' not followed by two hex digits, so URLDecoder does not reject stray
			// percents. For example, "50%off%20x" becomes "50%25off%20x", which decodes to "50%off
			// x".
			String all="%(?![0-9a-fA-F]{2})";
			baseUrl=baseUrl.replaceAll(all, "%25");
			baseUrl = URLDecoder.decode(baseUrl,"utf-8");
			return  baseUrl;
		} catch (Exception e) {
			e.printStackTrace();
			// Returns the string as it stood when the error occurred. A null input makes
			// replaceAll throw, so null comes back.
			return baseUrl;
		}
	}

	/**
	 * 界面绑定
	 */
	private void bindProduct(ProductBean product) {
		if (product != null) {
			if (!TextUtils.isEmpty(product.getTitle())) {
				mTitle.setText(product.getTitle());
				mTitleCopy.setText(product.getTitle());
			}
			String imageUrl;
			// Prefers bigImg when it is non-empty and otherwise falls back to img, then loads the
			// same URL into both image views.
			if (!TextUtils.isEmpty(product.getBigImg())) {
				imageUrl = product.getBigImg();
			} else {
				imageUrl = product.getImg();
			}
			ImageLoader.loadImage(getApplicationContext(), mIvProductImg, imageUrl);
			ImageLoader.loadImage(getApplicationContext(), mIvProductImgCopy, imageUrl);
			// With a discount, e.g. 19.9 over a market price of 29.9, the card shows "¥19.90"
			// labelled 社群价 and a struck-through "¥29.90". With no discount but a market price,
			// that price fills the discount slot labelled 到手价 with extra padding. If neither price
			// is positive, the price views are left as they are.
			if (product.getDiscountPrice() > 0) {
				mTvDiscountPrice.setText(PriceFormatter.formatPrice(String.format("¥%.2f", product.getDiscountPrice())));
				mTvProductDescr.setText("社群价");
				mTvDiscountPriceCopy.setText(PriceFormatter.formatPrice(String.format("¥%.2f", product.getDiscountPrice())));
				mTvProductDescrCopy.setText("社群价");
				if (product.getMarketPrice() > 0) {
					mTvMarketPrice.setText(PriceFormatter.formatPrice(String.format("¥%.2f", product.getMarketPrice())));
					mTvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
					mTvMarketPriceCopy.setText(PriceFormatter.formatPrice(String.format("¥%.2f", product.getMarketPrice())));
					mTvMarketPriceCopy.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				}
			} else if (product.getMarketPrice() > 0) {
				mTvDiscountPrice.setText(PriceFormatter.formatPrice(String.format("¥%.2f", product.getMarketPrice())));
				mTvProductDescr.setText("到手价");
				mTvProductDescr.setPadding(0, getApplicationContext().getResources().getDimensionPixelOffset(R.dimen.cpt_14dp), 0, ScreenUtils.dp2px(20.0F));
				mTvDiscountPriceCopy.setText(PriceFormatter.formatPrice(String.format("¥%.2f", product.getMarketPrice())));
				mTvProductDescrCopy.setText("到手价");
				mTvProductDescrCopy.setPadding(0, getApplicationContext().getResources().getDimensionPixelOffset(R.dimen.cpt_14dp), 0, ScreenUtils.dp2px(22.0F));
			}

			// An empty sell count leaves the sold-count views unset.
			if (!TextUtils.isEmpty(product.getSellAmounts())){
				mTvSellAmounts.setText(String.format("已售%s", PriceFormatter.formatSellAmounts(product.getSellAmounts())));
				mTvSellAmountsCopy.setText(String.format("已售%s", PriceFormatter.formatSellAmounts(product.getSellAmounts())));
			}

			if (product.getCouponPrice() > 0) {
				mLlShareTicketBg.setVisibility(View.VISIBLE);
				// %d prints the whole-unit coupon, so 5 shows as "¥5". A coupon of 0 or less hides
				// both coupon badges.
				mTvCouponCount.setText(String.format("¥%d", product.getCouponPrice()));
				mLlShareTicketBgCopy.setVisibility(View.VISIBLE);
				mTvCouponCountCopy.setText(String.format("¥%d", product.getCouponPrice()));
			} else {
				mLlShareTicketBg.setVisibility(View.GONE);
				mLlShareTicketBgCopy.setVisibility(View.GONE);
			}

		}
	}

	@OnClick({R.id.fl_product_close, R.id.fl_copy_btn, R.id.fl_share_link, R.id.fl_share_qq_friend, R.id.fl_share_wechat_friend, R.id.fl_share_wechat})
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.fl_product_close) {
			finish();
		} else if (id == R.id.fl_share_qq_friend
				|| id == R.id.fl_share_wechat_friend
				|| id == R.id.fl_share_wechat) {
			// Both copy-side images must already have a drawable, or the rendered bitmap would be
			// missing them. The user is told to wait instead.
			if (mIvScanCopy.getDrawable() != null && mIvProductImgCopy.getDrawable() != null){
				// Renders the copy layout into a fresh bitmap on every share tap; the toast then
				// shows while sharing starts.
				shareBitmap = BitmapUtils.fromView(mRlCopy);
				ToastUtils.show(getApplicationContext(), "生成中...");
					if (!TextUtils.isEmpty(shareLink) && shareBitmap != null) {
						// ShareMediaListener receives the button id so the result can be matched
						// to the platform that was chosen.
						ShareManager.getInstance().setShareBean(buildShareBean(id)).share(this, new ShareMediaListener(this,id));
					} else {
						ToastUtils.show(getApplicationContext(), "生成失败，请重试");
					}
			}else {
				ToastUtils.show(getApplicationContext(), "图片生成中,请稍等");
			}
		} else if (id == R.id.fl_share_link) {
			if (!TextUtils.isEmpty(shareLink)) {
				copyToClipboard(shareLink);
				ToastUtils.show(getApplicationContext(), "复制成功");
			} else {
				ToastUtils.show(getApplicationContext(), "复制失败，请重试");
			}

		} else if (id == R.id.fl_copy_btn) {
			// A user who is not logged in is sent to login, and nothing is copied on this tap.
			if (!loggedIn){
				MallApi.login(new ShareTaskCallback(this));
			}else {
				// Text that still contains the 加载中 placeholder has not been filled yet, so copying
				// is refused.
				if (!mTvCopyContent.getText().toString().contains("加载中")) {
					copyToClipboard(mTvCopyContent.getText().toString());
					ToastUtils.show(getApplicationContext(), "复制推荐成功");
					CopyHelper.onContentCopied(getApplicationContext());
				} else {
					ToastUtils.show(getApplicationContext(), "复制失败，请重试");
				}
			}
		}
	}

	private void copyToClipboard(String copyText) {
		ClipboardManager clipboardManager = (ClipboardManager) getApplication().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
		// Uses the legacy text-only ClipboardManager.setText, which replaces the current clip.
		clipboardManager.setText(copyText);
	}

	/**
	 * Maps the tapped button to a platform code: fl_share_wechat to 1, fl_share_qq_friend to 4,
	 * and fl_share_wechat_friend to 2. Any other id leaves the platform unset. Title and detail
	 * are both the product title, and the content type is always 1.
	 */
	private ShareBean buildShareBean( int id) {
		ShareBean shareBean = new ShareBean();
		shareBean.setTitle(product.getTitle());
		shareBean.setDetail(product.getTitle());
		if (id == R.id.fl_share_wechat) {
			shareBean.setPlatformType(1);
		}
		if (id == R.id.fl_share_qq_friend) {
			shareBean.setPlatformType(4);
		}
		if (id == R.id.fl_share_wechat_friend) {
			shareBean.setPlatformType(2);
		}
		shareBean.setContentType(1);
		WeakReference<Bitmap> bitmapWeakReference = new WeakReference<>(shareBitmap);
		// The bitmap is attached only if it exists and has not been recycled; otherwise the bean
		// carries no image.
		if (bitmapWeakReference.get() != null && !bitmapWeakReference.get().isRecycled()) {
			shareBean.setBitmap(bitmapWeakReference.get());
		}
		return shareBean;
	}


	private void requestProductInfo(ProductBean data) {
		// 请求分享相关信息
		if (data != null) {
			// Recreated here in case this is called without initViews having set it up.
			if (productRequest == null) {
				productRequest = new ShareApi(getApplicationContext());
			}
			try {
				// The result goes to ShareInfoResponseListener and errors go to
				// QrCodeErrorListener. A JSONException raised while building the request is only
				// printed.
				productRequest.shareProduct(data, new ShareInfoResponseListener(this), new QrCodeErrorListener(this));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	final void showMessage(final String data) {
		// Hands data to a QrCodeRunnable that TaskRunner runs on the UI thread, so callers may be
		// on any thread.
		TaskRunner.runInUiThread(new QrCodeRunnable(this,data));
	}

	 public void reportEvent(String copyContent) {
		// Posts the copy text to a CopyContentRunnable on the UI thread, in the same way as
		// showMessage.
		TaskRunner.runInUiThread(new CopyContentRunnable(this,copyContent));
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards results to the Umeng share SDK so it can finish the callbacks of share
		// activities it launched.
		UMShareAPI.get(this).onActivityResult(requestCode , resultCode, data);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, 0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Sets the inherited destroyed flag after teardown.
		destroyed = true;

		if (shareBitmap != null) {
			shareBitmap = null;
		}

		// Clears the image views so they drop their drawables and bitmaps when the page goes away.
		if (mIvScan != null) {
			mIvScan.setImageDrawable(null);
			mIvScan.setImageBitmap(null);
		}

		if (mIvScanCopy != null) {
			mIvScanCopy.setImageDrawable(null);
			mIvScanCopy.setImageBitmap((null));
		}

	}
}
