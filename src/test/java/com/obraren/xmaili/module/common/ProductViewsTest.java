/*
 * Binds made-up products to the three product card views that the lists share and checks what each
 * shows: price, market price, coupon, sales, reward and shop icon. The product helper varies the
 * coupon, shop type, sales and rebate, while the id, title and prices stay fixed. Click assertions
 * check which screen a card opens and with which extras. A single host activity from Robolectric
 * provides the context for all three views.
 */
package com.obraren.xmaili.module.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;
import com.obraren.xmaili.business.sensorsAnalytics.NewModClickStatisticsBean;
import com.obraren.xmaili.mall.activity.CommonMallActivity;
import com.obraren.xmaili.mall.activity.ShareProductDialogActivity;
import com.obraren.xmaili.module.common.view.CommonProductGridView;
import com.obraren.xmaili.module.common.view.ProductVerticalView;
import com.obraren.xmaili.module.common.view.TopicVerticalView;
import com.obraren.xmaili.testing.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The product cards the lists share: how a product's prices, coupon, reward, sales and shop show. */
@RunWith(RobolectricTestRunner.class)
public class ProductViewsTest {

    /**
     * A seller name is set only when there is a coupon, so the couponless product has no shop; the
     * redirect's shopType copies isTmall, 1 or 0.
     */
    private static ProductBean product(int couponPrice, int isTmall, String sellAmounts, double rebate) {
        ProductBean bean = new ProductBean();
        bean.setSourceId("586012345600");
        bean.setTitle("夏季纯棉短袖T恤女");
        bean.setSellerName(couponPrice > 0 ? "森系衣橱旗舰店" : "");
        bean.setDiscountPrice(69);
        bean.setMarketPrice(89);
        bean.setCouponPrice(couponPrice);
        bean.setIsTmall(isTmall);
        bean.setSellAmounts(sellAmounts);
        bean.setRebateAmount(rebate);
        bean.setRedirectUrl("xmaili://com.obraren.xmaili/mall/CommonMallPage?shopType=" + isTmall);
        return bean;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int visibility(View view, int id) {
        return view.findViewById(id).getVisibility();
    }

    private static int shopIcon(View view) {
        return shadowOf(view.findViewById(R.id.iv_shop_icon).getBackground()).getCreatedFromResId();
    }

    @Test
    public void cardsShowPricesCouponRewardSalesAndShop() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        ProductVerticalView vertical = new ProductVerticalView(host);
        vertical.bind(product(20, 1, "25800", 4.14));
        // Worked values from the first bind: coupon 20 shows as "20元券", discount 69 as "69.0",
        // market 89 as "¥89.0", sales "25800" as "月销2万件", and rebate 4.14 as "奖4.14".
        assertEquals("20元券", text(vertical, R.id.tv_coupon));
        assertEquals("69.0", text(vertical, R.id.tv_price));
        assertEquals("¥89.0", text(vertical, R.id.tv_origin_price));
        assertEquals("月销2万件", text(vertical, R.id.tv_sell_amount));
        assertEquals("奖4.14", text(vertical, R.id.tv_rebate));
        assertTrue(text(vertical, R.id.tv_title).endsWith("夏季纯棉短袖T恤女"));
        // Without a coupon the market price is the price; no shop, no reward.
        vertical.bind(product(0, 0, "10000", 0));
        assertEquals(View.INVISIBLE, visibility(vertical, R.id.tv_coupon));
        // With no coupon, the price field shows the market price with its "¥" prefix and the
        // origin-price field is hidden; sales of "10000" are shown in full as "月销10000件".
        assertEquals("¥89.0", text(vertical, R.id.tv_price));
        assertEquals(View.INVISIBLE, visibility(vertical, R.id.tv_origin_price));
        assertEquals("月销10000件", text(vertical, R.id.tv_sell_amount));
        assertEquals(View.INVISIBLE, visibility(vertical, R.id.tv_seller));
        assertEquals(View.INVISIBLE, visibility(vertical, R.id.tv_rebate));
        vertical.performClick();
        Intent opened = AppHarness.awaitNextStartedActivity(5000);
        assertEquals(CommonMallActivity.class.getName(), opened.getComponent().getClassName());
        // The opened page's raw URI has shopType=0 from the last bind, followed by an added
        // productName parameter.
        assertTrue(opened.getStringExtra(ARouter.RAW_URI).startsWith(
                "xmaili://com.obraren.xmaili/mall/CommonMallPage?shopType=0&productName="));

        CommonProductGridView grid = new CommonProductGridView(host);
        grid.bind(product(20, 1, "12876", 4.14), new NewModClickStatisticsBean());
        // The grid card drops the decimals, showing "69" and "¥89", and turns "12876" sales into
        // "1万人已买".
        assertEquals("69", text(grid, R.id.tv_price));
        assertEquals("¥89", text(grid, R.id.tv_origin_price));
        assertEquals(View.VISIBLE, visibility(grid, R.id.tv_price_tip));
        assertEquals("1万人已买", text(grid, R.id.tv_sell_amount));
        assertEquals("预估奖励 ¥4.14", text(grid, R.id.tv_reward));
        // isTmall 1 selects the small Tmall icon and isTmall 0 the small Taobao icon.
        assertEquals(R.drawable.product_type_small_tmall, shopIcon(grid));
        grid.bind(product(0, 0, "", 0), new NewModClickStatisticsBean());
        assertEquals(R.drawable.product_type_small_taobao, shopIcon(grid));
        // No coupon hides the price tip, zero rebate hides the reward, and empty sales hide the
        // sales field.
        assertEquals(View.GONE, visibility(grid, R.id.tv_price_tip));
        assertEquals(View.GONE, visibility(grid, R.id.tv_reward));
        assertEquals(View.INVISIBLE, visibility(grid, R.id.tv_sell_amount));
        // The share button opens the share dialog with the sourceId and isTmall of the last bound
        // product, which is 0 here.
        grid.findViewById(R.id.fl_product_share).performClick();
        Intent share = AppHarness.awaitNextStartedActivity(5000);
        assertEquals(ShareProductDialogActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("586012345600", share.getStringExtra("sourceId"));
        assertEquals(0, share.getIntExtra("isTmall", -1));

        TopicResultNetBean.InfoListBean info = new TopicResultNetBean.InfoListBean();
        info.setTitle("婴儿湿巾");
        info.setCouponPrice(15);
        info.setDiscountPrice(29.9);
        info.setSellAmounts("123");
        info.setRebateAmount(1.5);
        info.setRedirectUrl("xmaili://com.obraren.xmaili/mall/CommonMallPage?shopType=0");
        TopicVerticalView topic = new TopicVerticalView(host);
        // The topic card gets a category name and a position; it shows no market price, and a
        // rebate of 1.5 is shown with two decimals as "奖1.50".
        topic.bind(info, "母婴", 1);
        assertEquals("15元券", text(topic, R.id.tv_coupon));
        assertEquals("29.9", text(topic, R.id.tv_price));
        assertEquals(View.INVISIBLE, visibility(topic, R.id.tv_origin_price));
        assertEquals("已售123", text(topic, R.id.tv_sell_amount));
        assertEquals("奖1.50", text(topic, R.id.tv_reward));
    }
}
