/*
 * Asks the user product API to remove one product by wrapping its id in a one-item list. The
 * response and any error callback are only logged, and exceptions thrown during the call are
 * printed.
 */
package com.obraren.xmaili.business.utils;

import android.content.Context;

import com.obraren.xmaili.business.net.api.UserProductApi;

import java.util.ArrayList;

public class RequestHelper {

    public static void sendRequest(Context context, String deleteInfoId) {
        UserProductApi api = new UserProductApi(context);
        ArrayList<String> ids = new ArrayList<>();
        ids.add(deleteInfoId);
        try {
            api.removeUserProducts(ids, new JsonResponseListener(), new ErrorResponseListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
