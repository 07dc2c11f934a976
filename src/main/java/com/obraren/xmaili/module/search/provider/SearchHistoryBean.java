package com.obraren.xmaili.module.search.provider;

import java.util.ArrayList;

/**
 * The stored search history, JSON {list:[...]}, newest first.
 */
public class SearchHistoryBean {

    private ArrayList<String> list = new ArrayList<>();

    public ArrayList<String> getList() {
        return list;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }
}
