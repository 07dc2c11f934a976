// Stand-in for the Huawei HMS SDK: the callback this app implements.
package com.huawei.hms.support.api.client;

/**
 * Receives the result of an asynchronous HMS call.
 */
public interface ResultCallback<R> {
    void onResult(R result);
}
