/*
 * Holds the property names attached to analytics events. The string values are sent as keys, so
 * renaming a value changes what the event records. SensorsTracker reads several of them when it
 * builds the JSON properties for its track calls.
 */
package com.obraren.xmaili.business.sensorsAnalytics;

/**
 * 神策统计用到属性Key。
 */
public class PropertyKeys {

    public static final String POP_SHOW_BELONG_PAGE_URL = "pop_show_belong_page_url";

    public static final String POP_SHOW_BELONG_PAGE_TITLE = "pop_show_belong_page_title";

    /**
     * Used by trackAllClick and trackNewModClick, which add title and element_content only when
     * the value is non-null.
     */
    public static final String TITLE = "title";

    public static final String ELEMENT_CONTENT = "element_content";

    /**
     * trackAllClick adds journal_id and journal_title when they are supplied. Its six-argument
     * overload passes null for the title, so journal_title is left out in that case.
     */
    public static final String JOURNAL_ID = "journal_id";

    public static final String JOURNAL_TITLE = "journal_title";
    /**
     * 时长
     */
    public static final String EVENT_DURATION = "event_duration";
    /**
     * 商品id
     */
    public static final String SEARCH_ID = "search_id";
    /**
     * 商品名称
     */
    public static final String SEARCH_NAME = "search_name";
    /**
     * 激活值
     */
    public static final String ACTIVITY_STATE_VALUE = "activity_state_value";

    public static final String LOGIN_TIME = "login_time";

    public static final String CODE_ACTION = "code_action";

    public static final String CODE_LOGIN = "code_login";

    public static final String CODE_CLICK = "code_click";
    /**
     * 优购创立时间
     */
    public static final String APP_PURCHASE_CREATE_TIME = "app_purchase_create_time";
    /**
     * 淘宝文章ID
     */
    public static final String SOURCE_PRODUCE_TAOBAO_PAGE_ID = "source_produce_taobap_page_id";
    /**
     * APP商品名称
     */
    public static final String APP_GOODS_NAME = "app_goods_name";
    /**
     * 淘宝订单ID
     */
    public static final String TAOBAO_ORDER_ID = "taobao_order_id";

    public static final String SEARCH_PRODUCE_BOOL = "search_produce_bool";

    /**
     * Sent by trackNewModClick from the bean's tabId, and only when that value is non-zero.
     */
    public static final String MOD_CLICK_TAB_ID = "mod_click_tabid";

    /**
     * Carries the bean's page name in trackNewModClick when it is non-null.
     */
    public static final String MOD_CLICK_PAGE_NAME = "mod_click_page_name";
    /**
     * 广告编号
     */
    public static final String MOD_CLICK_AD_ID = "mod_click_adid";
    /**
     * 广告名称
     */
    public static final String MOD_CLICK_AD_NAME = "mod_click_ad_name";

    /**
     * Filled from the bean's modId in trackNewModClick and skipped when that value is 0.
     */
    public static final String MOD_CLICK_MOD_SEQUENCE_ID = "mod_click_mod_sequence_id";

    /**
     * Shared by trackAllClick, trackNewModClick and trackActivityView. In trackNewModClick,
     * activity_id is an int sent only when non-zero; trackAllClick sends it as a string whenever
     * it is non-null.
     */
    public static final String ACTIVITY_TYPE = "activity_type";

    public static final String ACTIVITY_NAME = "activity_name";

    public static final String ACTIVITY_ID = "activity_id";

    public static final String FINISH_SEARCH_KEYWORD = "finish_search_keyword";
    /**
     * 搜索商品类型
     */
    public static final String SEARCH_TYPE = "search_type";
    /**
     * 搜索方式
     */
    public static final String SEARCH_WAY = "search_way";

    public static final String IS_RETURN = "is_return";

    public static final String RETURN_NUMBER = "return_number";

    public static final String POP_ID = "pop_id";

    public static final String POP_TITLE = "pop_title";

    public static final String ELEMENT_NAME = "element_name";

    public static final String SOURCE_PAGE_URL = "source_page_url";
}
