package com.obraren.xmaili.module.community.community.share;

import android.app.Activity;

import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.net.bean.college.CourseInfoBean;
import com.obraren.xmaili.business.share.ShareIntentLauncher;
import com.obraren.xmaili.business.utils.PackageUtils;

import java.util.ArrayList;

/**
 * Worker-thread task that saves the course images, then hands their local paths to shareToWechat.
 */
class ShareCourseTask implements Runnable {
    final CommunityShare owner;
    final CourseInfoBean course;
    final Activity activity;

    ShareCourseTask(CommunityShare share, CourseInfoBean bean, Activity activity) {
        this.owner = share;
        this.course = bean;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (course != null) {
            final ArrayList<String> paths = owner.saveCourseImages(course);
            // Null means the course has no images. The share intent is skipped, but the toast
            // check below still runs. The share starts a screen or shows a toast, so it runs on the
            // main thread.
            if (paths != null) {
                TaskRunner.runInUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShareIntentLauncher.shareToWechat(activity, "小麦粒分享", paths);
                    }
                });
            }
            // The toast depends only on isWechatInstalled, not on whether anything was shared.
            if (PackageUtils.isWechatInstalled(activity)) {
                ToastUtils.show(owner.context, "正在分享，请稍等");
            }
        }
    }
}
