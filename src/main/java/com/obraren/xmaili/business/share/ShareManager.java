/*
 * Shares text, a link, one image or several images through the socialize SDK's ShareAction.
 * Callers configure the singleton with setShareContentStr or setShareBean, which also set the
 * platform from the bean, or with setPlatform. They then call share, which branches on the bean's
 * content type. Each branch builds a ShareAction, lets applyPlatform pick the target from
 * platformType and attaches media through an attach helper. Most branches hand the action to
 * UMShareAPI.doShare. The multi-image branch calls share on the action itself.
 */
package com.obraren.xmaili.business.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.obraren.xmaili.base.utils.ToastUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URLDecoder;
import java.util.ArrayList;

/**
 * 用于分享
 * 创建分享内容
 */
public class ShareManager {

    /**
     * Source-retained marker with no IntDef list, so it documents setPlatform's int without
     * restricting which values are accepted.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareType {
    }
    /**
     * Share description read by share and every branch. It stays set across share calls until a
     * setter replaces it.
     */
    private ShareBean shareBean;
    /**
     * Raw JSON whose only use is shareText's non-empty check. setShareBean leaves it as it was.
     */
    private String shareContentStr;

    /**
     * One shared instance holds the current bean, JSON string and platform, so every setter call
     * changes what the next share call sends, whoever makes it.
     */
    private static volatile ShareManager instance = null;

    private ShareManager() {
    }

    /**
     * Double-checked locking. The volatile field lets the unsynchronized first check see a fully
     * built instance. The second check inside the lock stops two threads that both saw null from
     * each creating one.
     */
    public static ShareManager getInstance() {
        if (instance == null) {
            synchronized (ShareManager.class) {
                if (instance == null) {
                    instance = new ShareManager();
                }
            }
        }
        return instance;
    }


    /**
     * Codes 0 to 5 are mapped in applyPlatform. Any other value leaves the action without a
     * platform.
     */
    private int platformType = 1; // 平台 默认为微信


    /**
     * A null or empty string skips parsing and keeps the previous bean, so the platform is then
     * reset from that old bean. Parse errors from JSON.parseObject are not caught here and reach
     * the caller.
     */
    public ShareManager setShareContentStr(String shareContentStr) {
        this.shareContentStr = shareContentStr;
        if (!TextUtils.isEmpty(shareContentStr)) {
            shareBean = JSON.parseObject(shareContentStr, ShareBean.class);
        }
        if (shareBean != null) {
            // The bean's platform overrides any earlier setPlatform call. To choose a different
            // target, setPlatform must be called after this setter.
            setPlatform(shareBean.getPlatformType());
        }
        return this;
    }

    public ShareManager setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
        if (this.shareBean != null) {
            setPlatform(this.shareBean.getPlatformType());
        }
        return this;
    }

    public ShareManager setPlatform(@ShareType int platform) {
        platformType = platform;
        return this;
    }


    // 内容类型 0: 文字, 1: 图片, 2: 链接, 4: 多图
    public void share(Activity activity, UMShareListener listener) {

        if (activity == null || shareBean == null) {
            Log.e("cpt", "activity 为空或者 ShareBean 为空");
            return;
        }
        // Content type 3, or any value other than 0, 1, 2 and 4, matches no branch, and nothing is
        // shared or logged.
        if (shareBean.getContentType() == 0) {
            shareText(activity, listener);
        } else if (shareBean.getContentType() == 2) {
            shareLink(activity, listener);
        } else if (shareBean.getContentType() == 1) {
            // Inline base64 data takes priority over url and bitmap. If the bytes do not form an
            // image, decodeByteArray returns null and shareBitmap still shares, but with no media.
            if (!TextUtils.isEmpty(shareBean.getData())) {
                byte[] decode = Base64.decode(shareBean.getData(), Base64.DEFAULT);
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length, opts);
                shareBitmap(activity, bitmap, listener);
                return;
            }

            if (!TextUtils.isEmpty(shareBean.getUrl())) {
                shareImageUrl(activity, shareBean.getUrl(), listener);
            } else if (shareBean.getBitmap() != null) {
                shareBitmap(activity, shareBean.getBitmap(), listener);
            }
        } else if (shareBean.getContentType() == 4) {
            // A null list shares nothing. An empty list still reaches shareImages and shares only
            // the text.
            if (shareBean.getUrlList() != null) {
                shareImages(activity, shareBean.getUrlList(), shareBean.getTitle(), listener);
            }
        }
    }

    public void clear() {
    }
    /**
     * 分享链接
     */
    private void shareLink(Activity activity, UMShareListener listener) {
        if (activity == null || shareBean == null) {
            Log.e("cpt", "activity为空或者mShareBean为空");
            return;
        }
        ShareAction shareAction = new ShareAction(activity);
        ShareContent shareContent = new ShareContent();
        shareAction.setShareContent(shareContent);
        ShareBean shareBean = this.shareBean;
        applyPlatform(activity, shareAction);
        attachLinkContent(activity, shareContent, shareBean);
        UMShareAPI.get(activity).doShare(activity, shareAction, listener);
    }

    /**
     * 分享文字
     */
    private void shareText(Activity activity, UMShareListener listener) {
        // Unlike the other branches, this one also needs shareContentStr. A bean given only
        // through setShareBean, with no earlier string call, therefore shares no text.
        if (activity == null || shareBean == null || TextUtils.isEmpty(shareContentStr)) {
            Log.e("cpt", "activity为空或者mShareBean为空或者mShareContentStr为空");
            return;
        }
        ShareAction shareAction = new ShareAction(activity);
        // Only the detail field is sent. Title and url are not used for content type 0.
        shareAction.withText(shareBean.getDetail());
        applyPlatform(activity, shareAction);
        UMShareAPI.get(activity).doShare(activity, shareAction, listener);
    }

    /**
     * 分享Bitmap
     */
    private void shareBitmap(Activity activity, Bitmap bitmap, UMShareListener listener) {
        if (activity == null) {
            Log.e("cpt", "activity为空");
            return;
        }
        ShareAction shareAction = new ShareAction(activity);
        ShareContent shareContent = new ShareContent();
        shareAction.setShareContent(shareContent);
        applyPlatform(activity, shareAction);
        attachBitmap(activity, shareContent, bitmap);
        UMShareAPI.get(activity).doShare(activity, shareAction, listener);
    }

    private void shareImages(Activity activity, ArrayList<String> imageList, String title, UMShareListener listener) {
        if (activity == null) {
            Log.e("cpt", "activity为空");
            return;
        }
        ShareAction shareAction = new ShareAction(activity);
        ShareContent shareContent = new ShareContent();
        shareAction.setShareContent(shareContent);
        applyPlatform(activity, shareAction);
        // One UMImage is built per string, in list order, so image order follows the list.
        UMImage[] uMImages = new UMImage[imageList.size()];
        for (int index = 0; index < imageList.size(); index++) {
            uMImages[index] = new UMImage(activity, imageList.get(index));
        }
        // This branch does not go through UMShareAPI.doShare. It sets the listener as the action's
        // callback and starts the share from the action. An empty title is replaced by a fixed
        // default text.
        shareAction.withMedias(uMImages).withText(TextUtils.isEmpty(title) ? "小麦粒分享" : title).setCallback(listener).share();
    }

    /**
     * 分享图片路径
     */
    private void shareImageUrl(Activity activity, String imageUrl, UMShareListener listener) {
        if (activity == null) {
            Log.e("cpt", "activity为空");
            return;
        }
        ShareAction shareAction = new ShareAction(activity);
        ShareContent shareContent = new ShareContent();
        shareAction.setShareContent(shareContent);
        applyPlatform(activity, shareAction);
        attachImageUrl(activity, shareContent, imageUrl);
        UMShareAPI.get(activity).doShare(activity, shareAction, listener);
    }

    /**
     * The same url serves as both the image and its thumbnail. An empty url leaves the content
     * without media.
     */
    private void attachImageUrl(Activity activity, ShareContent shareContent, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            UMImage umImage = new UMImage(activity, imageUrl);
            shareContent.mMedia = umImage;
            umImage.setThumb(new UMImage(activity, imageUrl));
        }
    }

    private void attachBitmap(Activity activity, ShareContent shareContent, Bitmap bitmap) {
        // A null or recycled bitmap attaches nothing, so the share goes out without media instead
        // of touching a recycled bitmap.
        if (bitmap != null && !bitmap.isRecycled()) {
            UMImage umImage = new UMImage(activity, bitmap);
            shareContent.mMedia = umImage;
            umImage.setThumb(new UMImage(activity, bitmap));
        }
    }

    private void attachImageList(Activity activity, String title, ShareContent shareContent, ArrayList<String> imageList) {
        if (imageList == null || imageList.size() == 0) {
            return;
        }
        UMImage[] uMImages = new UMImage[imageList.size()];
        for (int index = 0; index < imageList.size(); index++) {
            uMImages[index] = new UMImage(activity, imageList.get(index));
        }
        shareContent.mMedias = uMImages;
        shareContent.mText = TextUtils.isEmpty(title) ? "小麦粒分享" : title;
    }

    private void attachLinkContent(Activity activity, ShareContent shareContent, ShareBean materialInfo) {
        String url = null;
        try {
            // The url is percent-decoded first; for example "a%2Fb%3Fc" becomes "a/b?c". On a null
            // url or a bad escape the exception is printed and url stays null, which is then
            // passed to UMWeb.
            url = URLDecoder.decode(materialInfo.getUrl(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(materialInfo.getTitle());
        umWeb.setDescription(materialInfo.getDetail());
        // A thumbnail is added only when thumbUrl is non-empty.
        if (!TextUtils.isEmpty(materialInfo.getThumbUrl())) {
            umWeb.setThumb(new UMImage(activity, materialInfo.getThumbUrl()));
        }
        shareContent.mMedia = umWeb;
    }


    /**
     * Maps platformType 0 to 5 to a SHARE_MEDIA target after checking that the client is
     * installed. When it is missing, only a toast is shown and the platform stays unset, and the
     * calling branch still goes on to share. Values outside 0 to 5 leave the switch with no target
     * and no toast.
     */
    private void applyPlatform(Activity activity, ShareAction shareAction) {
        if (activity == null) {
            return;
        }
        switch (platformType) {
            case 0:
                // 判断客户端是否安装
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.SINA)) {
                    shareAction.setPlatform(SHARE_MEDIA.SINA);
                } else {
                    ToastUtils.show(activity, "微博客户端没有安装");
                }
                break;
            case 1:
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtils.show(activity, "微信客户端没有安装");
                }
                break;
            case 2:
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    ToastUtils.show(activity, "微信客户端没有安装");
                }
                break;
            case 3:
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN_FAVORITE)) {
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN_FAVORITE);
                } else {
                    ToastUtils.show(activity, "微信客户端没有安装");
                }
                break;
            case 4:
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                    shareAction.setPlatform(SHARE_MEDIA.QQ);
                } else {
                    ToastUtils.show(activity, "QQ客户端没有安装");
                }
                break;
            case 5:
                if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QZONE)) {
                    shareAction.setPlatform(SHARE_MEDIA.QZONE);
                } else {
                    ToastUtils.show(activity, "QQ客户端没有安装");
                }
                break;
        }
    }

    private String getPlatformName() {
        // Code 3 has no case, so it gets the default label, the same one returned for 5 and for
        // any unknown code.
        switch (platformType) {
            case 0:
                return "微博";
            case 1:
                return "微信";
            case 2:
                return "朋友圈";
            case 4:
                return "QQ";
            case 5:
            default:
                return "QQ空间";
        }
    }

}
