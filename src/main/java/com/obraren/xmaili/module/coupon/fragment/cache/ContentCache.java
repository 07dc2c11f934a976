/*
 * Keeps one JSON string in memory and in a private preferences file under a single key, so the
 * last saved topic page can be read back later. The in-memory copy is preferred, and the file is
 * read only while that copy is empty.
 */
package com.obraren.xmaili.module.coupon.fragment.cache;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.xmaili.business.utils.SharedPrefs;

public class ContentCache {
    private SharedPrefs preferences;

    private static final String contentKey = "search_content_list";

    private static final String emptyValue = "";
    private Context context;
    private String content;

    public ContentCache(Context context) {
        this.context = context;
        preferences = SharedPrefs.open(
                this.context.getApplicationContext(),
                "coupon_data_file",
                Context.MODE_PRIVATE);
    }

    private String loadSavedContent() {
        return preferences.getString(contentKey, emptyValue);
    }

    public String getContent() {
        return TextUtils.isEmpty(content) ? loadSavedContent() : content;
    }

    public void saveContent(String content) {
        // content must not be null, because equals is called on it; "{}" is skipped, leaving both
        // copies unchanged.
        if (!content.equals("{}")) {
            this.content = content;
            preferences.putString(contentKey, this.content);
            preferences.apply();
        }
    }

    public void clearContent() {
        this.content = emptyValue;
        preferences.putString(contentKey, emptyValue);
        preferences.apply();
    }
}
