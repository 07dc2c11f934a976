/*
 * Handles a tap on a module entrance. It first navigates to the item's redirect URL. Then, when
 * the module is known, it reports two analytics events, new_mod_click and all_click, built from
 * the module's page title, tab, id and name and the item's id, title and position. Numeric ids are
 * sent as strings through String.valueOf.
 */
package com.obraren.xmaili.module.home.tracking;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.xmaili.business.net.bean.tab.MallEntranceItem;
import com.obraren.xmaili.business.net.bean.tab.MallModuleBean;
import com.obraren.xmaili.business.utils.NavigationUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ClickTracker {

    /**
     * 入口点击：跳转并上报埋点
     */
    public static void trackEntryClick(Context context, MallModuleBean moduleBean, MallEntranceItem item) {
        // 跳转
        NavigationUtils.navigate(item.getRedirectUrl(), context);

        // A null module skips only the tracking, since navigation has already happened. item must
        // be non-null, because it is read before this check.
        if (moduleBean != null) {
            JSONObject modClickObject = new JSONObject();
            try {
                modClickObject.put("mod_click_page_name", moduleBean.getPageTitle());
                modClickObject.put("mod_click_tabid", String.valueOf(moduleBean.getMallModule().getTabId()));
                modClickObject.put("mod_click_adid", String.valueOf(item.getId()));
                modClickObject.put("mod_click_ad_name", item.getTitle());
                modClickObject.put("mod_click_mod_sequence_id", String.valueOf(item.getPosition()));
                modClickObject.put("activity_type", "专题");
                modClickObject.put("activity_name", moduleBean.getMallModule().getName());
                modClickObject.put("activity_id", String.valueOf(moduleBean.getMallModule().getId()));
                // new_mod_click is tracked inside the try, so a failed put skips it. all_click
                // below is tracked even if building its object stopped partway.
                SensorsDataAPI.sharedInstance().track("new_mod_click", modClickObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JSONObject allClickObject = new JSONObject();
            try {
                allClickObject.put("title", moduleBean.getPageTitle());
                allClickObject.put("element_content", item.getTitle());
                allClickObject.put("activity_id", String.valueOf(moduleBean.getMallModule().getId()));
                allClickObject.put("activity_name", moduleBean.getMallModule().getName());
                allClickObject.put("activity_type", "专题");
                allClickObject.put("journal_id", String.valueOf(item.getId()));
                allClickObject.put("journal_title", String.valueOf(item.getTitle()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsDataAPI.sharedInstance().track("all_click", allClickObject);
        }

    }


}
