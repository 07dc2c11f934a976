/*
 * Hosts a mall web page in a WebView with a title bar, back and close buttons, and a no-network
 * retry layer. When a rebate is passed in, it also shows a loading layer with an airplane and
 * red-line animation. initViews reads both the routed @Autowired fields and the @BindView views,
 * so both must be filled before it runs. initViews then sets up the loading layer and the WebView
 * clients, and starts the page load. Listeners and runnables are built with this activity, and its
 * package-private methods such as updateProgress, setRedLineLevel, hideLoadingLayer and
 * showErrorLayer are reachable from them.
 */
package com.obraren.xmaili.mall.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ClipDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.baichuan.trade.common.utils.network.NetworkUtils;
import com.alibaba.fastjson.JSON;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.base.utils.StatusBarUtils;
import com.obraren.xmaili.base.utils.TextFormatter;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.business.config.DebugConfig;
import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.sensorsAnalytics.SensorsTracker;
import com.obraren.xmaili.business.utils.PriceFormatter;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.business.view.ObservableWebView;
import com.obraren.xmaili.business.web.WebViewUtils;
import com.obraren.xmaili.mall.R;
import com.obraren.xmaili.mall.bean.MallConsts;
import com.obraren.xmaili.mall.bean.ShopParams;
import com.obraren.xmaili.mall.utils.MallLoginHelper;

import java.net.URLDecoder;

@Route(path = "/mall/CommonMallPage")
public class CommonMallActivity extends BaseActivity {
    /**
     * Load-state flags and the progress value are package-private so helpers in this package can
     * reach them; reloadPage sets isReloading and clears loadError.
     */
    boolean isReloading = false;
    boolean loadError = false;
    boolean pageFinished = false;
    int progress = 0;
    boolean firstLoad = true;
    private WebViewClient webViewClient;
    private ClipDrawable redLineDrawable;
    /**
     * Created once by createHideLoadingRunnable and then reused, so every post schedules the same
     * instance.
     */
    private Runnable progressRunnable;
    ObjectAnimator airplaneAnimator;
    private WebChromeClient chromeClient;

    @Autowired
    protected int shopType;

    @Autowired(name = "shopParams")
    protected String shopParamsJson;

    @Autowired
    protected String title;

    @Autowired
    protected int productPositionType;

    @Autowired
    protected String injectJS;

    @Autowired
    protected String productName;

    @Autowired
    protected String sellerName;

    @Autowired
    protected double rebateAmount;

    @Autowired
    protected boolean needReload;

    @BindView(R.id.bar_status_bar)
    View mStatusBar;

    @BindView(R.id.mall_webview)
    ObservableWebView mWebView;

    @BindView(R.id.tv_title)
    TextView mTitleTv;

    @BindView(R.id.layer_loading)
    FrameLayout mLoadLayer;

    @BindView(R.id.layout_no_network)
    FrameLayout mErrorLayout;

    @BindView(R.id.progressbar_progress)
    ProgressBar mProgressBar;

    @BindView(R.id.iv_airplane)
    ImageView mIvAirplane;

    @BindView(R.id.tv_expected_income)
    TextView mTvExpectedIncome;

    @BindView(R.id.iv_red_line)
    ImageView mIvRedLine;

    @BindView(R.id.iv_show_platform)
    ImageView mIvShopPlatform;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;

    private ShopParams shopInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_mall;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.fitStatusBar(this, mStatusBar);
        // Only a positive rebate shows the loading layer. With 0, which is also the default when
        // the extra is missing, the page opens without the layer, its animations or the timeout.
        if (rebateAmount > 0) {
            mLoadLayer.setVisibility(View.VISIBLE);
            mTvExpectedIncome.setText(PriceFormatter.format(rebateAmount));
            startAirplaneAnimation(getApplicationContext());
            scheduleLoadingTimeout();
        }
        // Each shop type shows its own icon (Juhuasuan too); unknown types show Taobao's.
        mIvShopPlatform.setBackgroundResource(MallConsts.getShopIcon(shopType));
        mMultipleStatusView.showContent();

        WebViewUtils.setupWebView(getApplicationContext(), mWebView, DebugConfig.isDebug());
        chromeClient = new MallWebChromeClient(this);
        mWebView.setWebChromeClient(chromeClient);
        webViewClient = new MallWebViewClient(this);
        mWebView.setWebViewClient(webViewClient);


        // initWebView must run before trackProduct, which reads the shopInfo parsed there. In the
        // other order the source id would be null.
        initWebView();
        trackProduct();
    }


    /**
     * The null check covers calls that arrive after unbind has cleared the bound views.
     */
    void updateProgress(int progress) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
        }
    }

    private void trackProduct() {
        ProductBean bean = new ProductBean();
        // shopInfo is null when shopParams was missing or did not parse, and the source id is then
        // null.
        bean.setSourceId(shopInfo != null ? shopInfo.getId() : null);
        bean.setTitle(TextFormatter.orEmpty(productName));
        bean.setSellerName(TextFormatter.orEmpty(sellerName));
        //上报神策
        SensorsTracker.trackProduct(getApplicationContext(), bean);
    }

    private String decodeUrlSafely(String url) {
        String value = url;
        try {
            // Escapes each % that is not followed by two hex digits as %25, since URLDecoder
            // throws on such a sequence. For example, "a%zz%41" becomes "a%25zz%41" and decodes to
            // "a%zzA".
            url = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            url = URLDecoder.decode(url, "utf-8");
            value = url;
        } catch (Exception e) {
            // url may already hold the escaped form here, so that form is returned instead of the
            // input.
            value = url;
            e.printStackTrace();
        }
        return value;
    }

    private void initWebView() {
        try {
            // A parse failure is ignored and leaves shopInfo null, and loadMallPage then receives
            // null.
            shopInfo = JSON.parseObject(shopParamsJson, ShopParams.class);
        } catch (Exception e) {
        }

        if (shopInfo != null) {
            // The position type comes from its own extra and replaces whatever the JSON held.
            shopInfo.setPositionType(productPositionType);
        }


        // An explicit title wins. Otherwise the shop type's name is used, and if that is also
        // empty the layout's text stays.
        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setText(title);
        } else {
            String shopName = MallConsts.getShopName(shopType);
            if (!TextUtils.isEmpty(shopName)) {
                mTitleTv.setText(shopName);
            }
        }

        MallLoginHelper.loadMallPage(this, mWebView, webViewClient, chromeClient,
                shopType, shopInfo, true);
    }

    /**
     * Returns true when the WebView took the back step, so the caller knows not to finish.
     */
    private boolean goBackInWebView() {
        //1.优先处理网页回退
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // The hardware back key follows the same rule as btn_back: web history first, then the
        // activity's default back handling.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_close, R.id.no_network_retry_view, R.id.layer_loading})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            if (!goBackInWebView()) {
                finish();
            }
        } else if (id == R.id.btn_close) {
            // Close always finishes, skipping any web history.
            finish();
        } else if (id == R.id.no_network_retry_view) {
            // Retry reloads only when a network is available. Otherwise it shows a short toast
            // asking to check the network, and the error layer stays.
            if (NetworkUtils.isNetworkAvaiable(this)) {
                reloadPage();
            } else {
                Toast.makeText(this, "请检查网络", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.layer_loading) {
            hideLoadingLayer();
        }
    }

    final void hideLoadingLayer() {
        // Fades the layer's alpha to 0 over 200 ms and passes the animation end to
        // LoadLayerAnimatorListener.
        mLoadLayer.animate().alpha(0f).setDuration(200)
                .setListener(new LoadLayerAnimatorListener(this)).start();
    }

    final void showErrorLayer() {
        mErrorLayout.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the WebView's layout space, so the error layer appears over an unchanged
        // layout.
        mWebView.setVisibility(View.INVISIBLE);
    }

    private void reloadPage() {
        // The flags are set before reload() so they are already in place when the reload's
        // callbacks arrive.
        mErrorLayout.setVisibility(View.INVISIBLE);
        mLoadLayer.setVisibility(View.VISIBLE);
        isReloading = true;
        loadError = false;
        mWebView.reload();
    }

    void setRedLineLevel(int level) {
        if (redLineDrawable == null) {
            // The red line's background is fetched on first use and must be a ClipDrawable, or the
            // cast throws.
            redLineDrawable = (ClipDrawable) mIvRedLine.getBackground();
        }
        // ClipDrawable levels run from 0 to 10000, so levels 0 to 10 each add a tenth: level 4
        // gives 4000 and shows 40 percent of the line.
        redLineDrawable.setLevel(level * 1000);
    }

    private void startAirplaneAnimation(final Context context) {
        Resources res = context.getResources();
        // Slides the airplane from 0 to cpt_80dp pixels every 1500 ms, linearly and without end,
        // until airplaneAnimator is cancelled.
        airplaneAnimator = ObjectAnimator.ofFloat(mIvAirplane, "translationX", 0f,
                res.getDimensionPixelSize(R.dimen.cpt_80dp));
        airplaneAnimator.setDuration(1500);
        airplaneAnimator.setRepeatCount(ValueAnimator.INFINITE);
        airplaneAnimator.setInterpolator(new LinearInterpolator());
        airplaneAnimator.addListener(new AirplaneAnimatorListener(this, context));
        airplaneAnimator.start();
        // The red-line animation starts at the same time, with its first tick 144 ms later.
        startRedLineAnimation(getApplicationContext());
    }

    void startRedLineAnimation(final Context context) {
        // Posts the cached runnable through TaskRunner after 144 ms.
        TaskRunner.postDelayed(createHideLoadingRunnable(context), 144);
    }

    private void scheduleLoadingTimeout() {
        // 3秒后执行加载超时处理
        TaskRunner.postDelayed(new LoadTimeoutRunnable(this), 3000);
    }

    final Runnable createHideLoadingRunnable(final Context context) {
        if (progressRunnable == null) {
            progressRunnable = new ProgressTickRunnable(this, context);
        }
        return progressRunnable;
    }
}
