package com.obraren.xmaili.module.search.provider;

import com.obraren.xmaili.business.net.bean.product.ProductBean;

import java.util.List;

/**
 * The whole product search response (mallSearch/listSearchProducts): code 100 is success, desc
 * the server's message, result one page of products.
 */
public class SearchResult {

    private int code;
    private String desc;
    private List<ProductBean> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<ProductBean> getResult() {
        return result;
    }

    public void setResult(List<ProductBean> result) {
        this.result = result;
    }
}
