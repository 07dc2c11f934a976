package com.obraren.xmaili.mall.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.obraren.xmaili.business.config.DebugConfig;
import com.obraren.xmaili.business.web.WebViewUtils;
import com.obraren.xmaili.mall.bean.ShopParams;
import com.obraren.xmaili.mall.config.MallUrls;
import com.obraren.xmaili.mall.login.MallApi;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Opens the shops' pages through the trade SDK, syncs the Taobao order list and uploads the
 * orders placed through the app.
 */
public class MallLoginHelper {
    /**
     * When on, only Taobao order ids (digits) are uploaded. Test mode turns it off to upload
     * made-up ids.
     */
    public static boolean verifyEnabled = true;

    private static final String ORDER_WEB_VIEW_TAG = "mall_order_list_web_view";

    private MallLoginHelper() {
    }

    /**
     * Opens the product of shopParams in the shop of shopType (0 Taobao, 1 Tmall, 2 Juhuasuan; any
     * other type is Taobao), or the shop's home page when there is no product id. inWebView loads
     * the page into webView with the given clients; otherwise the SDK shows it in its own page.
     */
    public static void loadMallPage(Activity activity, WebView webView, WebViewClient webViewClient,
                                    WebChromeClient chromeClient, int shopType, ShopParams shopParams,
                                    boolean inWebView) {
        int shop = shopType >= 0 && shopType < MallUrls.ITEM_URLS.length ? shopType : 0;
        String id = shopParams != null ? shopParams.getId() : null;
        String url = TextUtils.isEmpty(id) ? MallUrls.HOME_URLS[shop] : MallUrls.ITEM_URLS[shop] + id;
        Map<String, String> trackParams = new HashMap<>();
        if (shopParams != null) {
            trackParams.put("positionType", String.valueOf(shopParams.getPositionType()));
        }
        AlibcTrade.openByUrl(activity, "", url, inWebView ? webView : null, webViewClient, chromeClient,
                new AlibcShowParams(), null, trackParams, null);
    }

    /**
     * Syncs the Taobao orders. Without a Taobao session it signs in first (success posts
     * AlibcLoginEvent 1, which brings MainActivity back here). With one it loads the Taobao order
     * list into a hidden WebView inside container; once the list has loaded, the order script is
     * injected, and it reports the orders to the server with the app's public header.
     */
    public static void login(View container, Activity activity) {
        if (!MallApi.isLoggedIn()) {
            MallApi.login(null);
            return;
        }
        View previous = container.findViewWithTag(ORDER_WEB_VIEW_TAG);
        if (previous instanceof WebView) {
            ((ViewGroup) container).removeView(previous);
            ((WebView) previous).destroy();
        }
        WebView webView = new WebView(activity);
        webView.setTag(ORDER_WEB_VIEW_TAG);
        webView.setVisibility(View.GONE);
        ((ViewGroup) container).addView(webView);
        WebViewUtils.setupWebView(activity.getApplicationContext(), webView, DebugConfig.isDebug());
        AlibcTrade.openByUrl(activity, "", MallUrls.OLIST_URL, webView, new OrderListClient(), null,
                new AlibcShowParams(), null, null, null);
    }

    /**
     * Uploads an order placed through the app; fromMall is the shop it came from. With
     * verifyEnabled an id that is not a Taobao order id is dropped.
     */
    public static void simulateOrder(Context context, String orderId, int fromMall) {
        if (verifyEnabled && (TextUtils.isEmpty(orderId) || !TextUtils.isDigitsOnly(orderId))) {
            return;
        }
        OrderUploadListener listener = new OrderUploadListener(context.getApplicationContext());
        try {
            new com.obraren.xmaili.business.net.api.MallApi(context).addOrderFromClient(orderId, fromMall,
                    listener, listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
