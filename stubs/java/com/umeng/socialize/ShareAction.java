// Stand-in for the Umeng share SDK: only the members this app calls; it shares nothing, it logs the
// platform (tag "ShareAction") and reports success to its listener.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Collects the content and target platform of one share.
 */
public class ShareAction {
    private final Activity activity;
    private ShareContent shareContent = new ShareContent();
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setShareContent(ShareContent shareContent) {
        this.shareContent = shareContent;
        return this;
    }

    public ShareAction withText(String text) {
        shareContent.mText = text;
        return this;
    }

    public ShareAction withMedias(UMImage... images) {
        shareContent.mMedias = images;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Sends the share to the listener given by setCallback.
     */
    public void share() {
        report(platform, callback);
    }

    SHARE_MEDIA getPlatform() {
        return platform;
    }

    /**
     * Reports on the main thread, as the SDK does once the platform app returns: onStart and
     * onResult for a chosen platform, onError when none was set.
     */
    static void report(final SHARE_MEDIA platform, final UMShareListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (platform == null) {
                    listener.onError(null, new Throwable("no share platform set"));
                    return;
                }
                Log.i("ShareAction", "share to " + platform);
                listener.onStart(platform);
                listener.onResult(platform);
            }
        });
    }
}
