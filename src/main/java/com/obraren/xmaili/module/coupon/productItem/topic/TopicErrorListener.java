/*
 * Volley error listener for topic requests. It ignores the error details and posts a failure
 * notice to the UI thread.
 */
package com.obraren.xmaili.module.coupon.productItem.topic;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.xmaili.base.thread.TaskRunner;

class TopicErrorListener implements Response.ErrorListener {

    final ProductTopicPresenter presenter;

    TopicErrorListener(ProductTopicPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        // The destroyed flag is not checked here; the posted task checks the callback when it
        // runs.
        TaskRunner.runInUiThread(new TopicErrorDeliverTask(this));
    }
}
