/*
 * Holds the event names passed to SensorsDataAPI.track. The string values are what gets sent, so
 * changing one changes the event as it is recorded.
 */
package com.obraren.xmaili.business.sensorsAnalytics;

/**
 * 神策统计事件名常量类
 */
public class EventNames {

    public static final String NEW_LOGIN_EVENT = "new_login";
    /**
     * 优购成功商品创建事件
     */
    public static final String NEW_PURCHASE_APP_EVENT = "new_purchase_app";
    /**
     * 新模块点击事件
     */
    public static final String NEW_MOD_CLICK_EVENT = "new_mod_click";

    /**
     * Used by SensorsTracker.trackAllClick. NEW_MOD_CLICK_EVENT and ACTIVITY_VIEW_EVENT are used
     * by trackNewModClick and trackActivityView.
     */
    public static final String ALL_CLICK_EVENT = "all_click";

    public static final String POP_SHOW_EVENT = "pop_show";

    public static final String POP_CLICK_EVENT = "pop_click";

    public static final String NEW_FINISH_SEARCH_EVENT = "new_finish_search";

    public static final String PAGE_DURATION_EVENT = "PageDuration";

    public static final String ACTIVITY_VIEW_EVENT = "activity_view";
}
