/*
 * Sends local image files to one fixed activity of another installed app through an explicit
 * ACTION_SEND_MULTIPLE intent. shareToWechat and shareToQq each check the target package with
 * PackageUtils and show a toast if it is missing. Otherwise they turn each existing path into a
 * file Uri and hand the list to launchShare, which builds and starts the intent.
 */
package com.obraren.xmaili.business.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.obraren.xmaili.business.utils.PackageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享启动器
 *
 */
public class ShareIntentLauncher {

    /**
     * Each package and activity pair becomes the explicit ComponentName in launchShare. These
     * package strings are the same ones PackageUtils checks, so the install check and the launch
     * target agree.
     */
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String WECHAT_IMAGE_ACTIVITY = "com.tencent.mm.ui.tools.ShareImgUI";

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String QQ_JUMP_ACTIVITY = "com.tencent.mobileqq.activity.JumpActivity";

    public static void shareToWechat(Activity activity, String description, List<String> paths) {

        if (!PackageUtils.isWechatInstalled(activity)) {
            Toast.makeText(activity, "未安装微信", Toast.LENGTH_SHORT).show();
        } else {
            ArrayList<Uri> uriList = new ArrayList<>();
            for (String path : paths) {
                File file = new File(path);

                // A path whose file is missing is skipped without notice. If no path exists, the
                // list is empty and the intent is still launched with no streams.
                if (file.exists()) {
                    uriList.add(Uri.fromFile(file));
                }
            }
            launchShare(activity, description, uriList, WECHAT_PACKAGE, WECHAT_IMAGE_ACTIVITY);
        }

    }

    public static void shareToQq(Activity activity, String description, List<String> paths) {
        if (!PackageUtils.isQqInstalled(activity)) { // 没有安装QQ
            Toast.makeText(activity, "未安装QQ", Toast.LENGTH_SHORT).show();
        } else {
            ArrayList<Uri> uriList = new ArrayList<>();
            for (String path : paths) {
                File file = new File(path);
                if (file.exists()) {
                    uriList.add(Uri.fromFile(file));
                }
            }
            launchShare(activity, description, uriList, QQ_PACKAGE, QQ_JUMP_ACTIVITY);
        }
    }

    /**
     * 调用分享接口，更新描述和图片
     *
     * @param activity    上下文
     * @param description 描述
     * @param uriList     图片uri集合
     * @param packageName 应用包名
     * @param activityName activity类路径
     */
    private static void launchShare(Activity activity, String description, List<Uri> uriList, String packageName, String activityName) {


        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        ComponentName comp = new ComponentName(packageName, activityName);
        intent.setComponent(comp);
        intent.setType("image/*");
        // EXTRA_TEXT is sent as an empty list, so the caption goes only under the custom
        // Kdescription key and reaches the target only if it reads that key.
        intent.putStringArrayListExtra(Intent.EXTRA_TEXT, new ArrayList<String>());
        intent.putExtra("Kdescription", description);
        // The Uri list is copied into a new ArrayList because putParcelableArrayListExtra takes an
        // ArrayList while the parameter is a plain List.
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(uriList));
        try {
            // A start failure, such as ActivityNotFoundException when the named component does not
            // exist, is only printed. The caller gets no sign that nothing opened.
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
