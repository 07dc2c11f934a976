/*
 * Builds analytics events and sends them through the shared SensorsDataAPI instance, so
 * SensorsManager.initialize must have run first. Each track method turns its arguments into a
 * JSONObject of properties keyed by PropertyKeys, leaves absent values out, and names the event
 * from EventNames. trackProduct instead reports the product through a ProductSearchApi request,
 * whose replies go to the two product listeners.
 */
package com.obraren.xmaili.business.sensorsAnalytics;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.xmaili.business.net.api.ProductSearchApi;
import com.obraren.xmaili.business.net.bean.invite.ActivityViewBean;
import com.obraren.xmaili.business.net.bean.product.ProductBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策统计工具类
 */
public class SensorsTracker {

    /**
     * Created on the first trackProduct call with that call's context and reused afterwards;
     * contexts passed to later calls are not used.
     */
    private static ProductSearchApi productService;

    /**
     * Behaves like the seven-argument version with journalTitle set to null, so journal_title is
     * never sent.
     */
    public static void trackAllClick(String title, String elementContent, String activityType,
            String activityName, String activityId, String journalId) {
        trackAllClick(title, elementContent, activityType, activityName, activityId, journalId,
                null);
    }

    /**
     * Produces one all_click event per call, and each argument becomes a property only when
     * non-null. For example, title "Home" with every other argument null sends just
     * {"title":"Home"}.
     */
    public static void trackAllClick(String title, String elementContent, String activityType,
            String activityName, String activityId, String journalId,
            String journalTitle) {
        JSONObject properties = new JSONObject();
        try {
            if (isPresent(title)) {
                properties.put(PropertyKeys.TITLE, title);
            }

            if (isPresent(elementContent)) {
                properties.put(PropertyKeys.ELEMENT_CONTENT, elementContent);
            }

            if (isPresent(activityType)) {
                properties.put(PropertyKeys.ACTIVITY_TYPE, activityType);
            }

            if (isPresent(activityName)) {
                properties.put(PropertyKeys.ACTIVITY_NAME, activityName);
            }

            if (isPresent(activityId)) {
                properties.put(PropertyKeys.ACTIVITY_ID, activityId);
            }

            if (isPresent(journalId)) {
                properties.put(PropertyKeys.JOURNAL_ID, journalId);
            }

            if (isPresent(journalTitle)) {
                properties.put(PropertyKeys.JOURNAL_TITLE, journalTitle);
            }

            SensorsDataAPI.sharedInstance().track(EventNames.ALL_CLICK_EVENT, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks only for null, so an empty string still counts as present and is sent as "".
     */
    private static boolean isPresent(Object object) {
        return object != null;
    }

    /**
     * The bean must not be null, because the resulting NullPointerException is not caught by the
     * JSONException handler. Strings are sent when non-null and ints when non-zero, so a bean with
     * tabId 0 and modId 4 sends mod_click_mod_sequence_id 4 but no tab id.
     */
    public static void trackNewModClick(NewModClickStatisticsBean newModClickBean) {
        JSONObject properties = new JSONObject();
        try {

            if (isPresent(newModClickBean.getElementContent())) {
                properties.put(PropertyKeys.ELEMENT_CONTENT, newModClickBean.getElementContent());
            }

            if (isPresent(newModClickBean.getTitle())) {
                properties.put(PropertyKeys.TITLE, newModClickBean.getTitle());
            }

            if (isPresent(newModClickBean.getPageName())) {
                properties.put(PropertyKeys.MOD_CLICK_PAGE_NAME, newModClickBean.getPageName());
            }

            if (newModClickBean.getTabId() != 0) {
                properties.put(PropertyKeys.MOD_CLICK_TAB_ID, newModClickBean.getTabId());
            }

            if (newModClickBean.getModId() != 0) {
                properties.put(PropertyKeys.MOD_CLICK_MOD_SEQUENCE_ID, newModClickBean.getModId());
            }

            if (isPresent(newModClickBean.getAdId())) {
                properties.put(PropertyKeys.MOD_CLICK_AD_ID, newModClickBean.getAdId());
            }

            if (isPresent(newModClickBean.getActivityType())) {
                properties.put(PropertyKeys.ACTIVITY_TYPE, newModClickBean.getActivityType());
            }

            if (isPresent(newModClickBean.getActivityName())) {
                properties.put(PropertyKeys.ACTIVITY_NAME, newModClickBean.getActivityName());
            }

            if (newModClickBean.getActivityId() != 0) {
                properties.put(PropertyKeys.ACTIVITY_ID, newModClickBean.getActivityId());
            }

            SensorsDataAPI.sharedInstance().track(EventNames.NEW_MOD_CLICK_EVENT, properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the product's source id, title and seller name through ProductSearchApi. Any
     * exception, including one from a null bean, is printed and the call is not retried.
     */
    public static void trackProduct(Context context, ProductBean mProductBean) {
        if(productService == null) {
            productService = new ProductSearchApi(context);
        }
        try {
            productService.clickSearchProducts(mProductBean.getSourceId(), mProductBean.getTitle(),
                    mProductBean.getSellerName(), new ProductResponseListener(), new ProductErrorListener());
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts both keys every time, but Android's JSONObject.put removes a key when the value is
     * null, so a null getter result is simply absent. A null event is caught by the general catch.
     */
    public static void trackActivityView(ActivityViewBean event) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(PropertyKeys.ACTIVITY_TYPE, event.getActivityType());
            jsonObject.put(PropertyKeys.ACTIVITY_STATE_VALUE, event.getActivityStateValue());
            SensorsDataAPI.sharedInstance().track(EventNames.ACTIVITY_VIEW_EVENT, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
