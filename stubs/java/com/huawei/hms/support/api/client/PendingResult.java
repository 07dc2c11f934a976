// Stand-in for the Huawei HMS SDK: the result of an HMS call. Without HMS Core none ever arrives,
// so the callback is never called.
package com.huawei.hms.support.api.client;

/**
 * A result that arrives later, through a callback.
 */
public class PendingResult<R> {

    public void setResultCallback(ResultCallback<R> callback) {
    }
}
