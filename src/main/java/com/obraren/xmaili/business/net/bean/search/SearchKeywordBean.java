/*
 * Holds a keyword suggestion response as a status code and a list of suggested keywords. Its
 * accessors only store and return values, with no checks.
 */
package com.obraren.xmaili.business.net.bean.search;

import java.util.List;

/**
 * The whole keyword suggestion response.
 */
public class SearchKeywordBean {

    private int code;
    /**
     * Suggested keywords.
     */
    private List<String> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }
}
