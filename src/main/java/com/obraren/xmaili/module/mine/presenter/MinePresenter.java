package com.obraren.xmaili.module.mine.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.xmaili.business.net.api.MallApi;
import com.obraren.xmaili.module.mine.provider.MineResult;
import com.obraren.xmaili.module.mine.view.MineResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the entrance modules of the Mine tab.
 */
public class MinePresenter {

    /**
     * The Mine tab's id among the server's tabs (TabPresenter builds MineFragment for it).
     */
    private static final int MINE_TAB_ID = 4;

    private final MallApi mallApi;
    private final MineResultCallback callback;

    public MinePresenter(Context context, MineResultCallback callback) {
        this.mallApi = new MallApi(context.getApplicationContext());
        this.callback = callback;
    }

    /**
     * The reply reaches the callback on the main thread; a failed request gives null.
     */
    public void loadMallTab() {
        try {
            mallApi.listModule(MINE_TAB_ID, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    callback.onResult(JSON.parseObject(response.toString(), MineResult.class));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    callback.onResult(null);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
