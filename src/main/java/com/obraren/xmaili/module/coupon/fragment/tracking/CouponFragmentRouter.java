/*
 * Sends click events to Sensors Analytics under the event name new_mod_click. Module context is
 * shared static state: setCurrentModule stores it, and both track methods add its title and tab id
 * when it is set. The module stored last therefore labels every later click until it is replaced.
 */
package com.obraren.xmaili.module.coupon.fragment.tracking;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点路由
 */
public class CouponFragmentRouter {

    /**
     * While this is null, both track methods leave out mod_click_page_name and mod_click_tabid.
     */
    private static TopicResultNetBean.ModuleVOListBean.MallModuleBean currentModule;

    public static void setCurrentModule(TopicResultNetBean.ModuleVOListBean.MallModuleBean bean) {
        currentModule = bean;
    }

    /**
     * 信息流点击
     */
    public static void trackInfoClick(TopicResultNetBean.InfoListBean infoBean, String title, int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            //模块名称
            if (currentModule != null) {
                jsonObject.put("mod_click_page_name", currentModule.getTitle());
                jsonObject.put("mod_click_tabid", String.valueOf(currentModule.getTabId()));
            }
            jsonObject.put("activity_name", title);
            // The row position, not an item id, becomes activity_id; position 4 is sent as "4".
            jsonObject.put("activity_id", String.valueOf(position));
            jsonObject.put("mod_click_adid", String.valueOf(infoBean.getSourceId()));
            jsonObject.put("mod_click_ad_name", infoBean.getTitle());
            jsonObject.put("activity_type", "类目");
            SensorsDataAPI.sharedInstance().track("new_mod_click", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 导航入口点击
     */
    public static void trackEntranceClick(TopicResultNetBean.ModuleVOListBean.MallEntranceItemsBean bannerModuleBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            //模块名称
            if (currentModule != null) {
                jsonObject.put("mod_click_page_name", currentModule.getTitle());
                jsonObject.put("mod_click_tabid", String.valueOf(currentModule.getTabId()));
            }
            // The entrance id fills both mod_click_adid and activity_id, and its name fills both
            // mod_click_ad_name and activity_name.
            jsonObject.put("mod_click_adid", String.valueOf(bannerModuleBean.getId()));
            jsonObject.put("mod_click_ad_name", bannerModuleBean.getName());
            jsonObject.put("activity_type", "专题");
            jsonObject.put("activity_name", bannerModuleBean.getName());
            jsonObject.put("activity_id", String.valueOf(bannerModuleBean.getId()));
            SensorsDataAPI.sharedInstance().track("new_mod_click", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
