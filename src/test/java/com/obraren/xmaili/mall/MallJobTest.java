/*
 * Robolectric tests of the mall module: the product web page, the Taobao tab fragment, the
 * share-product dialog, the cart page, the order dialogs, and order upload with its sync flag.
 * Each test runs against a stub backend started in setUp. tearDown undoes process-wide state that
 * tests change: the Taobao session, the "stub.taobao.nick" system property and the static
 * MallLoginHelper.verifyEnabled. The screen and open helpers turn an ARouter Postcard into the
 * activity it starts, either not yet created or fully set up. The product helper fills the extras
 * whose numbers the share tests assert.
 */
package com.obraren.xmaili.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.business.login.LoginManager;
import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.utils.NavigationUtils;
import com.obraren.xmaili.mall.activity.CommonMallActivity;
import com.obraren.xmaili.mall.activity.ShareProductDialogActivity;
import com.obraren.xmaili.mall.fragment.TaobaoWebViewFragment;
import com.obraren.xmaili.mall.login.MallApi;
import com.obraren.xmaili.mall.upload.TaobaoOrderUploadFlag;
import com.obraren.xmaili.mall.utils.MallLoginHelper;
import com.obraren.xmaili.module.common.producturl.ProductUrlBuilder;
import com.obraren.xmaili.module.myorder.MyOrderActivity;
import com.obraren.xmaili.testing.AppHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import account.AccountManager;
import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MallJobTest {

    /**
     * Passed as shopParams; its id reappears in the expected detail URL and in the backend's visit
     * count.
     */
    private static final String PRODUCT = "{\"id\":\"586012345600\"}";

    private BackendServer server;
    private Context app;

    @Before
    public void setUp() {
        server = AppHarness.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Logs out first and then idles the main looper so callbacks posted by the logout run
        // before the stub nick is cleared and verification is turned back on for the next test.
        MallApi.logout(null);
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("stub.taobao.nick");
        MallLoginHelper.verifyEnabled = true;
        server.stop();
    }

    @Test
    public void productPageWithRebate() {
        // A product card opens the page by its URI, with the card's name and rebate added.
        ProductBean card = new ProductBean();
        // Uri.encode keeps the JSON and the script URL as single parameter values, so their own
        // characters do not break the redirect URI.
        card.setRedirectUrl("xmaili://com.obraren.xmaili/mall/CommonMallPage?shopType=2&shopParams=" + Uri.encode(PRODUCT)
                + "&injectJS=" + Uri.encode("https://js.example/mall.js") + "&needReload=true");
        card.setTitle("夏季纯棉短袖T恤");
        card.setRebateAmount(4.14);
        // The test expects the built URL to carry the card's rebate: 4.14 set here is read back as
        // "4.14" in the expected-income field.
        NavigationUtils.navigate(ProductUrlBuilder.buildUrl(card), app);
        ActivityController<CommonMallActivity> screen =
                Robolectric.buildActivity(CommonMallActivity.class, AppHarness.awaitNextStartedActivity(5000));
        CommonMallActivity page = screen.create().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.layer_loading).getVisibility());
        assertEquals("4.14", text(page, R.id.tv_expected_income));
        assertEquals("聚划算", text(page, R.id.tv_title));
        // Juhuasuan shows its own icon.
        assertEquals(R.drawable.mall_dialog_icon_juhuasuan,
                shadowOf(page.findViewById(R.id.iv_show_platform).getBackground()).getCreatedFromResId());
        // Shown, the layer's airplane flies until the 3 s timeout hides the layer.
        screen.start().postCreate(null).resume().visible();
        // Checks that the clock has passed the 3000 ms timeout by the time visible() returns,
        // which is when the loading layer is expected to be hidden.
        assertTrue(SystemClock.uptimeMillis() >= 3000);
        assertEquals(View.INVISIBLE, page.findViewById(R.id.layer_loading).getVisibility());

        WebView web = page.findViewById(R.id.mall_webview);
        ShadowWebView shadow = shadowOf(web);
        // The detail URL takes its item_id from the id in shopParams: 586012345600 gives
        // "item_id=586012345600".
        assertEquals("https://detail.ju.taobao.com/home.htm?item_id=586012345600", shadow.getLastLoadedUrl());
        // The backend counts visits per key; exactly one visit for this product id is expected.
        assertTrue("the product is reported", AppHarness.waitUntil(() -> server.productVisits("586012345600") == 1, 5000));

        // Loaded: the public header and the page's script go in, and the page reloads once.
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        String injected = shadow.getLastLoadedUrl();
        assertTrue(injected, injected.startsWith("javascript:window.phead={'")
                && injected.contains("https://js.example/mall.js"));
        // A second finish on another URL, and only one reload is counted across the two finishes.
        shadow.getWebViewClient().onPageFinished(web, "https://detail.ju.taobao.com/");
        assertEquals(1, shadow.getReloadInvocations());
        // Progress 100 with no error shows the web view and hides the progress bar.
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.progressbar_progress).getVisibility());

        page.findViewById(R.id.btn_close).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void productPageErrorRetryAndBack() {
        // Only an unparsable shopParams is given, with no shopType, injectJS or rebate.
        CommonMallActivity page = open(ARouter.getInstance().build("/mall/CommonMallPage")
                .withString("shopParams", "bad json"));
        WebView web = page.findViewById(R.id.mall_webview);
        ShadowWebView shadow = shadowOf(web);
        // Unparsable shop params open the Taobao home page, with the Taobao icon and no loading layer.
        assertEquals("https://h5.m.taobao.com/", shadow.getLastLoadedUrl());
        assertEquals(R.drawable.mall_dialog_icon_taobao,
                shadowOf(page.findViewById(R.id.iv_show_platform).getBackground()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.layer_loading).getVisibility());

        // An error for the loaded URL brings up the no-network layout and hides the web view.
        shadow.getWebViewClient().onReceivedError(web, -2, "net::ERR_FAILED", shadow.getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_no_network).getVisibility());
        assertEquals(View.INVISIBLE, web.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        // Progress 100 after an error must not show the web view again.
        assertEquals("an error page stays hidden", View.INVISIBLE, web.getVisibility());

        // Retry reloads behind the loading layer, which goes once the page is complete.
        page.findViewById(R.id.no_network_retry_view).performClick();
        assertEquals(1, shadow.getReloadInvocations());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layer_loading).getVisibility());
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        // Advances the looper 500 ms so delayed work after progress 100 can hide the loading
        // layer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.layer_loading).getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());

        // Back walks the web history first.
        shadow.setCanGoBack(true);
        // Both the system back and the back button call goBack while history exists, so two calls
        // are counted and the page stays open.
        page.onBackPressed();
        AppHarness.click(page.findViewById(R.id.btn_back));
        assertEquals(2, shadow.getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadow.setCanGoBack(false);
        // Without history, the back button finishes the page.
        AppHarness.click(page.findViewById(R.id.btn_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void taobaoTab() {
        // As TabPresenter builds a showType 2 tab.
        TaobaoWebViewFragment tab = new TaobaoWebViewFragment();
        Bundle args = new Bundle();
        // Keys and values as a showType 2 tab is built; the URL's shopParams is an empty JSON
        // object, so there is no product id.
        args.putInt("key_tab_id", 6);
        args.putString("key_tab_url", "xmaili://com.obraren.xmaili/mall/CommonMallPage?shopParams=%7B%7D"
                + "&rebateAmount=3.5&sellerName=%E5%B0%8F%E9%BA%A6%E7%B2%92%E8%87%AA%E8%90%A5"
                + "&injectJS=https%3A%2F%2Fjs.example%2Ftab.js");
        args.putString("key_tab_name", "淘宝");
        tab.setArguments(args);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment at once, so its view exists for the assertions that follow.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        View root = tab.getView();
        assertEquals("淘宝", ((TextView) root.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.layer_loading).getVisibility());
        assertEquals("3.5", ((TextView) root.findViewById(R.id.tv_expected_income)).getText().toString());
        WebView web = root.findViewById(R.id.view_webview);
        ShadowWebView shadow = shadowOf(web);
        // No shopType and no product id: the Taobao home page.
        assertEquals("https://h5.m.taobao.com/", shadow.getLastLoadedUrl());
        // With no product id, the visit is counted under the seller name given in the tab URL.
        assertTrue("reported with its seller name", AppHarness.waitUntil(() -> server.productVisits("小麦粒自营") == 1, 5000));
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        assertTrue(shadow.getLastLoadedUrl().contains("https://js.example/tab.js"));

        // The tab handles a load error and retry the same way as the product page: no-network
        // layout, then one reload.
        shadow.getWebViewClient().onReceivedError(web, -2, "net::ERR_FAILED", "https://h5.m.taobao.com/");
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_no_network).getVisibility());
        root.findViewById(R.id.no_network_retry_view).performClick();
        assertEquals(1, shadow.getReloadInvocations());

        shadow.setCanGoBack(true);
        // With history present, hasCachedData returns true and calls goBack once.
        assertTrue("the main page's back goes to the tab's history", tab.hasCachedData());
        assertEquals(1, shadow.getGoBackInvocations());
    }

    @Test
    public void shareProduct() {
        logIn("13800000021", true);
        // Installs packages for the two share clients so the share buttons find them installed.
        for (String client : new String[]{"com.tencent.mm", "com.tencent.mobileqq"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = client;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        ShareProductDialogActivity share = open(product(ARouter.getInstance().build("/share/CommodityPage")));
        // The QR loading layer going away is the sign that the code image was drawn.
        assertTrue("QR code drawn", AppHarness.waitUntil(
                () -> share.findViewById(R.id.fl_scan_loading).getVisibility() == View.GONE, 5000));
        assertNotNull(((ImageView) share.findViewById(R.id.iv_product_scan)).getDrawable());
        // Values come from the product helper: discountPrice 69 shows as "¥69", couponPrice 20 as
        // "¥20", and sellAmounts "12876" as "已售1万".
        assertEquals("¥69", text(share, R.id.tv_product_discount_price));
        assertEquals("社群价", text(share, R.id.tv_product_descr));
        assertEquals("¥20", text(share, R.id.tv_product_ticket_count));
        assertEquals("已售1万", text(share, R.id.tv_product_sell_amount));

        AppHarness.click(share.findViewById(R.id.fl_share_link));
        String link = clipboard();
        // The link starts with the backend's share page and this sourceId, and an inviteCode
        // parameter follows.
        assertTrue(link, link.startsWith(server.baseUrl() + "h5/share_product.html?sourceId=586012345600&inviteCode="));
        String recommendation = text(share, R.id.tv_copy_content);
        assertTrue(recommendation, recommendation.startsWith("夏季纯棉短袖T恤") && recommendation.contains(link));

        // Copying the recommendation needs the Taobao login first.
        AppHarness.click(share.findViewById(R.id.fl_copy_btn));
        assertEquals(link, clipboard());
        System.setProperty("stub.taobao.nick", "tb_buyer");
        AppHarness.click(share.findViewById(R.id.fl_copy_btn));
        AppHarness.click(share.findViewById(R.id.fl_copy_btn));
        assertEquals(recommendation, clipboard());
        assertEquals("复制推荐成功", ShadowToast.getTextOfLatestToast());

        // The copy card is shared as an image, once both its images are in.
        assertTrue("product image loaded", AppHarness.waitUntil(
                () -> ((ImageView) share.findViewById(R.id.iv_product_img_copy)).getDrawable() != null, 5000));
        // The two arrays are parallel: clicking buttons[i] must log "share to " + platforms[i]
        // under the ShareAction tag.
        int[] buttons = {R.id.fl_share_wechat, R.id.fl_share_wechat_friend, R.id.fl_share_qq_friend};
        String[] platforms = {"WEIXIN", "WEIXIN_CIRCLE", "QQ"};
        for (int i = 0; i < buttons.length; i++) {
            // The log is cleared on each pass, so a match can only come from this click.
            ShadowLog.clear();
            AppHarness.click(share.findViewById(buttons[i]));
            assertEquals("生成中...", ShadowToast.getTextOfLatestToast());
            String platform = platforms[i];
            assertTrue(platform, ShadowLog.getLogsForTag("ShareAction").stream()
                    .anyMatch(log -> log.msg.equals("share to " + platform)));
        }
        share.findViewById(R.id.fl_product_close).performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void shareProductRefusals() {
        // Without a bound invite code the dialog does not open.
        logIn("13800000022", false);
        Activity refused = open(product(ARouter.getInstance().build("/share/CommodityPage")));
        assertTrue(refused.isFinishing());
        assertEquals("分享商品需在\"我的-邀请好友\"输入邀请码", ShadowToast.getTextOfLatestToast());

        // The server's refusal is shown: here a product without an id.
        AccountManager.getInstance(app).bindInviteCode("XMAILI");
        assertTrue(AppHarness.waitUntil(() -> LoginManager.getInstance().getAccountService().isInviteBound(app), 5000));
        // No sourceId is given, and the backend's refusal is expected as a toast.
        ShareProductDialogActivity share = open(ARouter.getInstance().build("/share/CommodityPage").withString("title", "无id商品"));
        assertTrue(AppHarness.waitUntil(() -> "商品信息不完整，请重试".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // With the refusal, the QR loading layer stays visible and copying the link fails with a
        // toast.
        assertEquals(View.VISIBLE, share.findViewById(R.id.fl_scan_loading).getVisibility());
        share.findViewById(R.id.fl_share_link).performClick();
        assertEquals("复制失败，请重试", ShadowToast.getTextOfLatestToast());

        // A failed request says so.
        AccountManager.getInstance(app).setToken("expired-token");
        open(product(ARouter.getInstance().build("/share/CommodityPage")));
        assertTrue(AppHarness.waitUntil(() -> "获取二维码失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void taobaoCart() {
        ShadowLog.clear();
        // The cart page is checked only through the AlibcTrade log line it writes.
        open(ARouter.getInstance().build("/mall/TaobaoCartsPage"));
        assertTrue(ShadowLog.getLogsForTag("AlibcTrade").stream()
                .anyMatch(log -> log.msg.startsWith("show AlibcMyCartsPage")));
    }

    @Test
    public void orderDialogs() {
        // A money extra of 50 is shown as "50集分宝"; the button closes the dialog and starts
        // MyOrderActivity.
        Activity first = open(ARouter.getInstance().build("/dialog/OrderFirstSuccessActivity").withInt("money", 50));
        assertEquals("50集分宝", text(first, R.id.tv_money));
        first.findViewById(R.id.iv_activity_dialog_order_btn).performClick();
        assertTrue(first.isFinishing());
        assertEquals(MyOrderActivity.class.getName(), AppHarness.awaitNextStartedActivity(5000).getComponent().getClassName());

        Activity success = open(ARouter.getInstance().build("/dialog/OrderSuccessActivity"));
        success.findViewById(R.id.text_my_order).performClick();
        assertTrue(success.isFinishing());
        assertEquals(MyOrderActivity.class.getName(), AppHarness.awaitNextStartedActivity(5000).getComponent().getClassName());
        // Each button finishes the dialog, so it is opened again to test the close button.
        success = open(ARouter.getInstance().build("/dialog/OrderSuccessActivity"));
        success.findViewById(R.id.iv_activity_dialog_order_close).performClick();
        assertTrue(success.isFinishing());
    }

    @Test
    public void orderUploadAndSyncFlag() {
        logIn("13800000023", false);
        // Only Taobao order ids go out while verification is on; test mode turns it off.
        MallLoginHelper.simulateOrder(app, "AndroidTest42", 1);
        AppHarness.settle(300);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        MallLoginHelper.verifyEnabled = false;
        // With verification off, the first upload succeeds and the same order sent again gets the
        // already-uploaded toast.
        MallLoginHelper.simulateOrder(app, "AndroidTest42", 1);
        assertTrue(AppHarness.waitUntil(() -> "订单上传成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        MallLoginHelper.simulateOrder(app, "AndroidTest42", 1);
        assertTrue(AppHarness.waitUntil(() -> "该订单已上传".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // The order sync runs once per user, and only with a Taobao session.
        TaobaoOrderUploadFlag cache = new TaobaoOrderUploadFlag(app);
        // Without a Taobao session, no sync is due.
        assertFalse(cache.shouldUpload());
        System.setProperty("stub.taobao.nick", "tb_buyer");
        MallApi.login(null);
        assertTrue(AppHarness.waitUntil(MallApi::isLoggedIn, 2000));
        assertTrue(cache.shouldUpload());
        // After markUploaded the flag turns false, and the test polls for up to 2 s for that.
        cache.markUploaded();
        assertTrue(AppHarness.waitUntil(() -> !cache.shouldUpload(), 2000));
    }

    /** Logs in as the phone login screen does; bindInviter also binds the official invite code. */
    private void logIn(String phone, boolean bindInviter) {
        // When bindInviter is true, the test waits up to 5 s until the account service reports the
        // invite code as bound.
        AppHarness.login(server, phone);
        if (bindInviter) {
            AccountManager.getInstance(app).bindInviteCode("XMAILI");
            assertTrue(AppHarness.waitUntil(() -> LoginManager.getInstance().getAccountService().isInviteBound(app), 5000));
        }
    }

    private Postcard product(Postcard postcard) {
        // The statistics parameter is passed as a pre-encoded string; the other extras feed the
        // share dialog's price, coupon, sales and image.
        return postcard.withString("statisticsParams", "%7B%22pageName%22%3A%22%E5%95%86%E5%93%81%22%7D")
                .withString("sourceId", "586012345600").withString("title", "夏季纯棉短袖T恤")
                .withString("img", server.baseUrl() + "img/product_01-400x400.png").withDouble("discountPrice", 69)
                .withDouble("marketPrice", 89).withInt("couponPrice", 20).withInt("isTmall", 1)
                .withString("sellAmounts", "12876").withDouble("rebateAmount", 4.14);
    }

    private <T extends Activity> T open(Postcard postcard) {
        // setup() runs create, start, postCreate, resume and visible in one call.
        return this.<T>screen(postcard).setup().get();
    }

    /** The screen the navigation starts, not yet created. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> ActivityController<T> screen(Postcard postcard) {
        // navigation() starts the activity, and the class is then loaded from the component name
        // of the started intent; the cast to T is unchecked, so a wrong T only fails where the
        // caller uses the result.
        postcard.navigation();
        Intent next = AppHarness.awaitNextStartedActivity(5000);
        assertNotNull("no activity started for " + postcard.getPath(), next);
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            // Wrapped in an AssertionError so a missing class fails the test without every caller
            // declaring the exception.
            throw new AssertionError(e);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String clipboard() {
        CharSequence text = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText();
        // An empty clipboard returns null rather than throwing.
        return text == null ? null : text.toString();
    }
}
