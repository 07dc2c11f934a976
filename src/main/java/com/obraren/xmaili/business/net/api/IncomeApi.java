/*
 * Reads two lists from one path, maixgo-app/income/list. incomeType tells them apart, and each
 * adds its own filter, orderType or prizeType.
 */
package com.obraren.xmaili.business.net.api;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收入列表查看
 */
public class IncomeApi extends BaseApi {

    public IncomeApi(Context context) {
        super(context);
    }

    public void getIncomeList(int orderType,int pageNum,int pageSize,Response.Listener<JSONObject> listener,Response.ErrorListener errorListener)
    throws JSONException{
        JSONObject jsonObject = new JSONObject();
        // The value 1 marks the income list; getPrizeList sends 2 to the same path.
        jsonObject.put("incomeType", 1);
        // The paging keys here are page and size, not the pageNum and pageSize used by most other
        // wrappers.
        jsonObject.put("page", pageNum);
        jsonObject.put("size", pageSize);
        jsonObject.put("orderType", orderType);
        String url = "maixgo-app/income/list";
        send(url, jsonObject, listener, errorListener);
    }


    public void getPrizeList(int prizeType,int pageNum,int pageSize,Response.Listener<JSONObject> listener,Response.ErrorListener errorListener)
    throws JSONException{
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("incomeType", 2);
        jsonObject.put("page", pageNum);
        jsonObject.put("size", pageSize);
        jsonObject.put("prizeType", prizeType);
        String url = "maixgo-app/income/list";
        send(url, jsonObject, listener, errorListener);
    }
}
