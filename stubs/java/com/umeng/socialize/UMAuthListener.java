// Stand-in for the Umeng share SDK: only the members this app calls.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Receives the outcome of a platform sign-in. action tells which request it answers; data holds
 * the profile fields by the platform's own key names.
 */
public interface UMAuthListener {

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable throwable);

    void onCancel(SHARE_MEDIA platform, int action);
}
