/*
 * Holds the last search result and its keyword in static fields. store writes both under the class
 * lock, and the getters read them without it. Before any store, result is null and keyword is
 * empty.
 */
package com.obraren.xmaili.module.search.state;

import com.obraren.xmaili.module.search.provider.SearchResult;

public class SearchResultStore {

    private static SearchResult result;
    private static String keyword = "";

    public static void store(SearchResult searchResult, String key) {
        synchronized (SearchResultStore.class) {
            result = searchResult;
            keyword = key;
        }
    }

    public static SearchResult getResult() {
        return result;
    }

    public static String getKeyword() {
        return keyword;
    }
}
