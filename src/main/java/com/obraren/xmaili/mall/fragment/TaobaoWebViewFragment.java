/*
 * Hosts a shop page in a WebView inside a fragment. Setup reads every value from query parameters
 * of the tab URL passed as an argument: shop type, product JSON, name, rebate amount and flags.
 * loadData may show a loading layer with an expected-income figure, a repeating airplane
 * animation, delayed progress posts and a timeout. It then wires TaobaoWebChromeClient and
 * TaobaoWebViewClient, loads the page through MallLoginHelper and reports a product-view event.
 * The helper classes receive the fragment itself, and its package-private fields and methods are
 * the state and hooks open to them.
 */
package com.obraren.xmaili.mall.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ClipDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.common.utils.network.NetworkUtils;
import com.alibaba.fastjson.JSON;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.base.utils.DialogUtils;
import com.obraren.xmaili.base.utils.StatusBarUtils;
import com.obraren.xmaili.base.utils.TextFormatter;
import com.obraren.xmaili.business.config.DebugConfig;
import com.obraren.xmaili.business.fragment.BaseFragment;
import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.sensorsAnalytics.SensorsTracker;
import com.obraren.xmaili.business.utils.PriceFormatter;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.business.view.ObservableWebView;
import com.obraren.xmaili.business.web.WebViewUtils;
import com.obraren.xmaili.mall.R;
import com.obraren.xmaili.mall.R2;
import com.obraren.xmaili.mall.bean.MallConsts;
import com.obraren.xmaili.mall.bean.ShopParams;
import com.obraren.xmaili.mall.utils.MallLoginHelper;

import java.net.URLDecoder;

public class TaobaoWebViewFragment extends BaseFragment {
    //状态栏
    @BindView(R2.id.bar_status_bar)
    View mStatusBar;

    //加载进度条
    @BindView(R2.id.progressbar_progress)
    ProgressBar mProgressBar;

    //webview
    @BindView(R2.id.view_webview)
    ObservableWebView mWebView;

    //标题
    @BindView(R2.id.tv_title)
    TextView mTitleTv;

    //重新加载布局
    @BindView(R2.id.layout_no_network)
    FrameLayout mErrorLayout;

    /**
     * Overlay shown only when a positive rebate amount is passed; tapping it fades it out.
     */
    @BindView(R2.id.layer_loading)
    FrameLayout mLoadLayer;

    @BindView(R2.id.iv_airplane)
    ImageView mIvAirplane;

    @BindView(R2.id.tv_expected_income)
    TextView mTvExpectedIncome;

    /**
     * Its background must be a ClipDrawable, because updateRedLine casts it.
     */
    @BindView(R2.id.iv_red_line)
    ImageView mIvRedLine;

    @BindView(R2.id.iv_show_platform)
    ImageView mIvShopPlatform;

    @BindView(R2.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    //返回按钮
    @BindView(R2.id.btn_back)
    ImageView mIvBtnBack;

    /**
     * Selects the title and icon through MallConsts; it is 0 when the URL omits shopType.
     */
    protected int shopType;
    /**
     * Raw JSON from the shopParams parameter; it is parsed in readArguments and again in
     * loadShopWebView.
     */
    protected String shopParamsJson;
    /**
     * Parsed from rebateAmount; a value above zero turns on the loading layer.
     */
    protected double rebateAmountValue;
    protected String rebateAmount;
    protected String productName;
    /**
     * Written into shopParams after each parse that leaves it non-null.
     */
    protected int productPositionType;
    protected String extraParam;
    /**
     * True only when the needReload parameter is exactly the text true.
     */
    protected boolean needReload;
    private String tabName;
    private String tabUrl;
    private WebViewClient webViewClient;
    private WebChromeClient chromeClient;
    private ClipDrawable redLineDrawable;
    /**
     * Starts as an empty ShopParams and is replaced by each parse that does not throw, so it may
     * become null.
     */
    private ShopParams shopParams = new ShopParams();
    /**
     * Created once and reused, so every progress post schedules the same instance.
     */
    private Runnable progressRunnable;
    ObjectAnimator airplaneAnimator;
    /**
     * Package-private for the helper classes. In this class only retryLoad writes these, setting
     * retrying and clearing loadFailed; the other fields keep their initial values here.
     */
    boolean retrying = false;
    boolean loadFailed = false;
    boolean hasLoaded = false;
    int loadProgress = 0;
    boolean shouldLoad = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before readArguments and lazyLoad, so the view fields are set before any
        // later step uses them.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_common_web_taobao, container, false);
        ButterKnife.bind(this, view);
        readArguments();
        lazyLoad();
        return view;
    }

    private void readArguments() {
        // Without arguments every field keeps its default, so shopType and rebateAmountValue stay
        // 0.
        if (getArguments() != null) {
            tabName = getArguments().getString("key_tab_name");
            tabUrl = getArguments().getString("key_tab_url");
            // Every field below comes from a query parameter of the tab URL. A missing shopType
            // is Taobao (0).
            String shopTypeString = Uri.parse(tabUrl).getQueryParameter("shopType");
            // For example, shopType=1 gives 1; a non-numeric value throws NumberFormatException,
            // which is not caught here.
            shopType = !TextUtils.isEmpty(shopTypeString) ? Integer.parseInt(shopTypeString) : 0;
            shopParamsJson = Uri.parse(tabUrl).getQueryParameter("shopParams");
            productName = Uri.parse(tabUrl).getQueryParameter("productName");
            rebateAmount = Uri.parse(tabUrl).getQueryParameter("rebateAmount");
            needReload = TextUtils.equals(Uri.parse(tabUrl).getQueryParameter("needReload"), "true");
            extraParam = Uri.parse(tabUrl).getQueryParameter("injectJS");
            String productPositionTypeString = Uri.parse(tabUrl).getQueryParameter("productPositionType");
            // Same rule as shopType: empty gives 0 and non-numeric text throws.
            productPositionType = !TextUtils.isEmpty(productPositionTypeString) ? Integer.valueOf(productPositionTypeString) : 0;
            // Checks the raw parameter again, then parses the stored string; rebateAmount=3.5
            // gives 3.5, and an absent parameter gives 0.
            rebateAmountValue = !TextUtils.isEmpty(Uri.parse(tabUrl).getQueryParameter("rebateAmount")) ?
                    Double.parseDouble(rebateAmount) : 0d;

            // A parse exception is only logged, and shopParams keeps its previous value.
            try {
                shopParams = JSON.parseObject(shopParamsJson, ShopParams.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The URL's position type is written into the parsed params.
            if (shopParams != null) {
                shopParams.setPositionType(productPositionType);
            }
        }
    }

    @Override
    public void loadData() {
        StatusBarUtils.fitStatusBar(getContext(), mStatusBar);
        // For example, a rebateAmountValue of 0 skips the overlay, animation and timeout entirely.
        if (rebateAmountValue > 0) {
            mLoadLayer.setVisibility(View.VISIBLE);
            mTvExpectedIncome.setText(PriceFormatter.format(rebateAmountValue));
            startAirplaneAnimation(getContext());
            // One timeout is posted per loadData call, with a delay of 3000 after the layer
            // appears.
            scheduleLoadingTimeout();
        }
        // Each shop type shows its own icon (Juhuasuan too); unknown types show Taobao's.
        mIvShopPlatform.setBackgroundResource(MallConsts.getShopIcon(shopType));
        mMultipleStatusView.showContent();
        // The clients are created after setupWebView and set before loadShopWebView, which passes
        // the same instances on.
        WebViewUtils.setupWebView(getContext(), mWebView, DebugConfig.isDebug());
        chromeClient = new TaobaoWebChromeClient(this);
        mWebView.setWebChromeClient(chromeClient);
        webViewClient = new TaobaoWebViewClient(this);
        mWebView.setWebViewClient(webViewClient);
        loadShopWebView();
        reportProductView();
    }

    /**
     * The null check covers calls that arrive after unbind has cleared the view.
     */
    void updateProgress(int progress) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
        }
    }

    private void reportProductView() {
        // 上传产品浏览事件
        ProductBean productModel = new ProductBean();
        // A null shopParams reports a null source id rather than failing.
        productModel.setSourceId(shopParams != null ? shopParams.getId() : null);
        productModel.setTitle(TextFormatter.orEmpty(productName));
        productModel.setSellerName(TextFormatter.orEmpty(Uri.parse(tabUrl).getQueryParameter("sellerName")));
        SensorsTracker.trackProduct(getContext(), productModel);
    }

    @Override
    public void onHide() {
        super.onHide();
        // Turns dark mode off for the host activity whenever this fragment is hidden.
        DialogUtils.setDarkMode(getActivity(), false);
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    /**
     * Escapes each % not followed by two hex digits as %25 before decoding, because URLDecoder
     * rejects such sequences. For example, 50%off%20x becomes 50%25off%20x and decodes to 50%off
     * x. On an exception, the string as changed so far is returned.
     */
    private String decodeUrl(String url) {
        String decodeUrl = url;
        try {
            decodeUrl = decodeUrl.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            decodeUrl = URLDecoder.decode(decodeUrl, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decodeUrl;
    }

    private void loadShopWebView() {
        ShopParams params = null;
        try {
            // shopParams is replaced only when parsing succeeds. On failure, params stays null and
            // null is what loadMallPage receives.
            params = JSON.parseObject(shopParamsJson, ShopParams.class);
            shopParams = params;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (shopParams != null) {
            shopParams.setPositionType(productPositionType);
        }

        // The title is tabName if present, otherwise the shop name; an unknown type leaves the
        // layout's text as it is.
        if (!TextUtils.isEmpty(tabName)) {
            mTitleTv.setText(tabName);
        } else {
            String shopName = MallConsts.getShopName(shopType);
            if (!TextUtils.isEmpty(shopName)) {
                mTitleTv.setText(shopName);
            }
        }
        MallLoginHelper.loadMallPage(getActivity(), mWebView, webViewClient, chromeClient,
                shopType, params, true);
    }

    /**
     * Returns true only when the WebView had history and went back one page; it returns false on
     * the first page or after unbind.
     */
    private boolean goBackIfPossible() {
        boolean canBack = false;
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            canBack = true;
        }
        return canBack;
    }

    /**
     * Same behaviour as goBackIfPossible: it goes back one page when there is history and reports
     * whether it did.
     */
    @Override
    public boolean hasCachedData() {
        boolean canBack = false;
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            canBack = true;
        }
        return canBack;
    }

    /**
     * The three id checks are independent ifs, each matching one bound view.
     */
    @OnClick({R2.id.btn_back, R2.id.no_network_retry_view, R2.id.layer_loading})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            // The result is ignored, so on the first page the back button does nothing here.
            goBackIfPossible();
        }
        if (id == R.id.no_network_retry_view) {
            // Retries only when a network is available; otherwise a short toast asks the user to
            // check the network.
            if (NetworkUtils.isNetworkAvaiable(getContext())) {
                retryLoad();
            } else {
                Toast.makeText(getContext(), "请检查网络", Toast.LENGTH_SHORT).show();
            }
        }

        if (id == R.id.layer_loading) {
            hideLoadLayer();
        }
    }

    final void hideLoadLayer() {
        // Fades the layer to transparent over 200 ms, and LoadLayerHideListener receives the
        // animation's events.
        mLoadLayer.animate().alpha(0).setDuration(200).setListener(new LoadLayerHideListener(this)).start();
    }

    final void showErrorLayer() {
        mErrorLayout.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the WebView laid out while the error layout is shown.
        mWebView.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the error layout, shows the loading layer again and reloads the current page; the
     * flags are set before reload() is called.
     */
    private void retryLoad() {
        mErrorLayout.setVisibility(View.INVISIBLE);
        mLoadLayer.setVisibility(View.VISIBLE);
        retrying = true;
        loadFailed = false;
        mWebView.reload();
    }

    /**
     * Maps progress to a ClipDrawable level in 0–10000: progress 4 gives 4000, which shows 40% of
     * the line, and progress 10 shows all of it.
     */
    void updateRedLine(int progress) {
        // The drawable is fetched once and cached.
        if (redLineDrawable == null) {
            redLineDrawable = (ClipDrawable) mIvRedLine.getBackground();
        }
        redLineDrawable.setLevel(progress * 1000);
    }

    private void startAirplaneAnimation(Context context) {
        final Resources resources = context.getResources();
        // Slides the airplane from 0 to 80dp in pixels over 1500 ms, restarting indefinitely at
        // constant speed.
        airplaneAnimator = ObjectAnimator.ofFloat(mIvAirplane, "translationX",
                0, resources.getDimensionPixelSize(R.dimen.cpt_80dp));
        airplaneAnimator.setDuration(1500);
        airplaneAnimator.setRepeatCount(ValueAnimator.INFINITE);
        airplaneAnimator.setInterpolator(new LinearInterpolator());
        airplaneAnimator.addListener(new AirplaneAnimatorListener(this, context));
        airplaneAnimator.start();
        // Posts the first progress update together with the animation.
        postProgressUpdate(getContext());
    }

    void postProgressUpdate(Context context) {
        // Each post uses a delay of 144 and the same cached runnable.
        TaskRunner.postDelayed(getProgressRunnable(context), 144);
    }

    private void scheduleLoadingTimeout() {
        // Each call creates a new LoadingTimeoutRunnable, posted with a delay of 3000.
        TaskRunner.postDelayed(new LoadingTimeoutRunnable(this), 3000);
    }

    /**
     * Lazily creates the runnable with the first context passed; later contexts are ignored.
     */
    private Runnable getProgressRunnable(Context context) {
        if (progressRunnable == null) {
            progressRunnable = new LoadingProgressRunnable(this, context);
        }
        return progressRunnable;
    }
}
