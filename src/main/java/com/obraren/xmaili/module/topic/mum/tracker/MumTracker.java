/*
 * Opens the destination of a clicked topic module or product and records SensorsDataAPI events for
 * the click. Both methods navigate before building any event.
 */
package com.obraren.xmaili.module.topic.mum.tracker;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;
import com.obraren.xmaili.business.sensorsAnalytics.SensorsTracker;
import com.obraren.xmaili.business.utils.NavigationUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MumTracker {

    /**
     * bannerBean must be non-null, since its redirect URL is read before any check; a null bean
     * still navigates but sends no events.
     */
    public static void trackModuleClick(Context context, TopicResultNetBean.ModuleVOListBean bean, TopicResultNetBean.ModuleVOListBean.MallEntranceItemsBean bannerBean) {
        NavigationUtils.navigate(bannerBean.getRedirectUrl(), context);
        //mod埋点
        if (bean != null) {
            // Sent as new_mod_click only if every put succeeds, because track is called inside the
            // try.
            JSONObject properties = new JSONObject();
            try {
                properties.put("mod_click_page_name", bannerBean.getName());
                properties.put("mod_click_tabid", String.valueOf(bean.getMallModule().getTabId()));
                properties.put("mod_click_adid", String.valueOf(bannerBean.getId()));
                properties.put("mod_click_ad_name", bannerBean.getTitle());

                properties.put("activity_type", "专题");
                properties.put("activity_name", bean.getMallModule().getName());
                properties.put("activity_id", String.valueOf(bean.getMallModule().getId()));
                SensorsDataAPI.sharedInstance().track("new_mod_click", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Unlike the first event, all_click is tracked after the try, so a failing put still
            // sends whatever properties were already added.
            JSONObject properties2 = new JSONObject();
            try {
                properties2.put("title", bannerBean.getName());
                properties2.put("element_content", bannerBean.getTitle());
                // Both events take the module's id and name from getMallModule, whose result is
                // used without a null check.
                properties2.put("activity_id", String.valueOf(bean.getMallModule().getId()));
                properties2.put("activity_name", bean.getMallModule().getName());
                properties2.put("activity_type", "专题");
                properties2.put("journal_id", String.valueOf(bannerBean.getId()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance().track("all_click", properties2);
        }
    }

    /**
     * productBean must be non-null; navigation and the product-level tracking both run before the
     * module click event is built.
     */
    public static void trackProductClick(Context context, ProductBean productBean) {
        NavigationUtils.navigate(productBean.getRedirectUrl(), context);
        SensorsTracker.trackProduct(context, productBean);

        //mod埋点
        JSONObject properties = new JSONObject();
        try {
            // Here the page name and activity name are fixed strings, unlike trackModuleClick,
            // which reads them from the banner and the module.
            properties.put("mod_click_page_name", "母婴");
            properties.put("mod_click_adid", productBean.getSourceId());
            properties.put("mod_click_ad_name", productBean.getTitle());
            properties.put("mod_click_mod_sequence_id", productBean.getPosition());

            properties.put("activity_type", "专题");
            properties.put("activity_name", "母婴专题");
            SensorsDataAPI.sharedInstance().track("new_mod_click", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
