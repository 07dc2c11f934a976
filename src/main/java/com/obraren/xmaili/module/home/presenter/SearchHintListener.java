/*
 * Volley success callback for the search hint request. It reads the result field and posts it to
 * the UI thread only when the text is non-empty and the presenter is still alive. Otherwise the
 * response is dropped.
 */
package com.obraren.xmaili.module.home.presenter;

import android.text.TextUtils;

import com.android.volley.Response;
import com.obraren.xmaili.base.thread.TaskRunner;

import org.json.JSONObject;

class SearchHintListener implements Response.Listener<JSONObject> {

    final HomePresenter presenter;

    SearchHintListener(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        final String result = jsonObject.optString("result");
        if (!TextUtils.isEmpty(result) && !presenter.destroyed) {
            TaskRunner.runInUiThread(new SearchHintDeliverTask(this, result));
        }
    }
}
