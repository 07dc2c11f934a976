/*
 * Keeps each logged-in user's recent search terms in a private preferences file, as a JSON object
 * whose list holds the terms newest first. With no login, reads give an empty list and writes do
 * nothing. historyKey builds the key from the current user id and records that id, and getHistory
 * compares the recorded id with the current account to decide when its cached list is stale.
 */
package com.obraren.xmaili.module.search.data;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obraren.xmaili.business.account.AccountProvider;
import com.obraren.xmaili.business.utils.SharedPrefs;
import com.obraren.xmaili.module.search.provider.SearchHistoryBean;

import java.util.ArrayList;

public class SearchHistoryStore {

    private static final String HISTORY_KEY_PREFIX = "search_content_list";
    private static final String EMPTY_LIST_JSON = "{list:[]}";
    private SharedPrefs prefs;
    private Context context;
    private ArrayList<String> history;
    private int userId;
    private final AccountProvider accountProvider;

    public SearchHistoryStore(Context context) {
        this.context = context;
        prefs = SharedPrefs.open(context.getApplicationContext(), "search_history_file", Context.MODE_PRIVATE);
        // Account provider resolved through an ARouter route; login state and user id are read
        // from it on every call.
        accountProvider = (AccountProvider) ARouter.getInstance().build("/acount/AccountProviderImpl").navigation();
    }

    /**
     * Returns the cached list itself, not a copy, reloading it on first use or after the logged-in
     * user id changes.
     */
    public synchronized ArrayList<String> getHistory() {
        if (!isLoggedIn()) {
            return new ArrayList<>();
        }
        if (history == null || !isSameUser()) {
            history = loadHistory();
        }
        return history;
    }

    public synchronized void addHistory(String item) {
        if (TextUtils.isEmpty(item)) {
            return;
        }
        if (!isLoggedIn()) {
            return;
        }
        // Reads the stored list again rather than the cache, so the new item is added to what was
        // last saved for the current user.
        ArrayList<String> history = parseHistory(prefs.getString(historyKey(), EMPTY_LIST_JSON));
        if (history.contains(item)) {
            history.remove(item);
        }
        // Caps the list: with stored a, b, c, adding d drops c and yields d, a, b.
        if (history.size() > 2) {
            history.remove(history.get(2));
        }
        history.add(0, item);
        this.history = history;

        prefs.putString(historyKey(), toJson(history));
        prefs.apply();
    }


    public void clearHistory() {
        if (!isLoggedIn()) {
            return;
        }
        history = new ArrayList<>();
        prefs.putString(historyKey(), EMPTY_LIST_JSON);
        prefs.apply();
    }

    private ArrayList<String> parseHistory(String json) {
        return JSONObject.parseObject(json, SearchHistoryBean.class).getList();
    }

    private String toJson(ArrayList<String> history) {
        String json;
        if (history == null || history.size() == 0) {
            json = EMPTY_LIST_JSON;
        } else {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            for (String h : history) {
                jsonArray.add(h);
            }
            jsonObject.put("list", jsonArray);
            json = jsonObject.toJSONString();
        }
        return json;
    }

    private ArrayList<String> loadHistory() {
        return parseHistory(prefs.getString(historyKey(), EMPTY_LIST_JSON));
    }

    /**
     * For user id 42 the key is search_content_list42; calling this also updates userId, which
     * isSameUser compares against.
     */
    private String historyKey() {
        userId = accountProvider.getUserInfo(context).getUserId();
        return HISTORY_KEY_PREFIX + userId;
    }

    private boolean isLoggedIn() {
        return accountProvider.isLoggedIn(context);
    }

    private boolean isSameUser() {
        return userId == accountProvider.getUserInfo(context).getUserId();
    }

}
