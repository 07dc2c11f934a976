/*
 * Sends topic-list requests through TopicApi and holds the callback and the destroyed flag that
 * this package's response and error listeners read before they deliver. Each loadTopics call
 * builds a new response listener that carries the requested page, and that page later decides
 * whether results replace or extend the list. onDestroy clears the callback and sets the flag, so
 * a delivery that runs after it does nothing.
 */
package com.obraren.xmaili.module.coupon.productItem.topic;

import android.content.Context;

import com.obraren.xmaili.business.net.api.TopicApi;
import com.obraren.xmaili.business.presenter.PresenterLifecycle;
import com.obraren.xmaili.module.coupon.productItem.callback.TopicListCallback;

public class ProductTopicPresenter implements PresenterLifecycle {

    TopicListCallback callback;
    boolean destroyed;

    private TopicApi topicApi;

    public ProductTopicPresenter(Context context, TopicListCallback callback) {
        this.callback = callback;
        this.topicApi = new TopicApi(context);

        destroyed = false;
    }

    public void loadTopics(int materialId, int page, int topicType) {
        try {
            // The second argument is fixed at 1. An exception thrown while building or queuing the
            // request is only printed, so the callback never hears about it.
            this.topicApi.listByMaterialIdAndTopicType(materialId, 1, page, topicType,
                    new TopicResponseListener(this, page),
                    new TopicErrorListener(this));
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        this.callback = null;
        this.destroyed = true;

        destroyed = true;
    }
}
