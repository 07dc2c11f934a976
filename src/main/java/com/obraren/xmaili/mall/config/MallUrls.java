package com.obraren.xmaili.mall.config;

/**
 * Interface fields are implicitly public static final constants.
 */
public interface MallUrls {
    String OLIST_URL = "https://h5.m.taobao.com/mlapp/olist.html";

    String JSONP_SCRIPT_URL = "https://img.mall.example/js/jsonp-olist.min.js";
}
