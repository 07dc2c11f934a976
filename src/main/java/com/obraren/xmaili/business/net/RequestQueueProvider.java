package com.obraren.xmaili.business.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one Volley queue the whole app sends through.
 */
public class RequestQueueProvider {

    private static volatile RequestQueue appRequestQueue;

    /**
     * Created and started on first use, with the application context.
     */
    public static RequestQueue getAppRequestQueue(Context context) {
        if (appRequestQueue == null) {
            synchronized (RequestQueueProvider.class) {
                if (appRequestQueue == null) {
                    appRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
                }
            }
        }
        return appRequestQueue;
    }
}
