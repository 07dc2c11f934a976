/*
 * Sends a product search to the listSearchProducts endpoint, copying the query, paging, isTmall,
 * coupon and price-range fields of the request bean into a JSON body and handing it to
 * BaseApi.send with the caller's listeners.
 */
package com.obraren.xmaili.module.search.data;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.xmaili.business.net.api.BaseApi;
import com.obraren.xmaili.module.search.provider.SearchRequestBean;

import org.json.JSONObject;

public class SearchRequest extends BaseApi {

    public SearchRequest(Context context) {
        super(context);
    }

    public void searchProducts(SearchRequestBean searchInfo, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        // Any exception while building the body or sending reaches the caller, which must catch
        // it.
        JSONObject data = new JSONObject();
        data.put("q", searchInfo.getQ());
        data.put("pageNo", searchInfo.getPageNo());
        data.put("pageSize", searchInfo.getPageSize());
        data.put("isTmall", searchInfo.getIsTmall());
        data.put("hasCoupon", searchInfo.isHasCoupon());
        data.put("startPrice", searchInfo.getStartPrice());
        data.put("endPrice", searchInfo.getEndPrice());
        send("maixgo-app/mallSearch/listSearchProducts", data, listener, errorListener);
    }

}
