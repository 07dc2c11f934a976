// Stand-in for the Umeng share SDK: only the members this app calls.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Receives the outcome of one share. The stand-in calls onStart and then onResult, or onError
 * when no platform was chosen.
 */
public interface UMShareListener {

    void onStart(SHARE_MEDIA media);

    void onResult(SHARE_MEDIA media);

    void onError(SHARE_MEDIA media, Throwable throwable);

    void onCancel(SHARE_MEDIA media);
}
