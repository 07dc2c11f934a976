/*
 * Shared tap handler for shop entrance items. It always navigates to the item's redirect URL
 * first. Only when a module is given does it send an all_click analytics event with the item's
 * title and id, the module's id and the given activity name. If a put throws JSONException, the
 * event is still sent with the fields added before it.
 */
package com.obraren.xmaili.module.cooperation.shop.holder;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.xmaili.business.net.bean.tab.MallEntranceItem;
import com.obraren.xmaili.business.net.bean.tab.MallModuleBean;
import com.obraren.xmaili.business.utils.NavigationUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopEntranceTracker {
    
    public static void trackEntranceClick(Context context, MallModuleBean moduleBean, MallEntranceItem item, String activityName) {
        NavigationUtils.navigate(item.getRedirectUrl(), context);
        // With no module, navigation has already happened and no tracking event is sent.
        if (moduleBean == null) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("title", "合作商城");
            object.put("element_content", item.getTitle());
            object.put("activity_id", String.valueOf(moduleBean.getMallModule().getId()));
            object.put("activity_name", activityName);
            object.put("activity_type", "专题");
            object.put("journal_id", String.valueOf(item.getId()));
            object.put("journal_title", item.getTitle());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track("all_click", object);
    }
}
