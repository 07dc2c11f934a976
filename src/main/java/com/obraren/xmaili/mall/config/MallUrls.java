package com.obraren.xmaili.mall.config;

/**
 * Interface fields are implicitly public static final constants.
 */
public interface MallUrls {
    String OLIST_URL = "https://h5.m.taobao.com/mlapp/olist.html";

    String JSONP_SCRIPT_URL = "https://img.mall.example/js/jsonp-olist.min.js";

    /**
     * A product's page by shop type (0 Taobao, 1 Tmall, 2 Juhuasuan), followed by its id.
     */
    String[] ITEM_URLS = {"https://item.taobao.com/item.htm?id=", "https://detail.tmall.com/item.htm?id=",
            "https://detail.ju.taobao.com/home.htm?item_id="};

    /**
     * The shop's home page by shop type, for a page without a product id.
     */
    String[] HOME_URLS = {"https://h5.m.taobao.com/", "https://www.tmall.com/", "https://ju.taobao.com/"};
}
