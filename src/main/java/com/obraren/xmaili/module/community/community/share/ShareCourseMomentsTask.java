/*
 * Worker task behind shareCourseToMoments. It saves the course images to local files, shows a
 * toast when isQqInstalled reports true, and posts the share intent with the saved paths to the
 * main thread.
 */
package com.obraren.xmaili.module.community.community.share;

import android.app.Activity;

import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.net.bean.college.CourseInfoBean;
import com.obraren.xmaili.business.share.ShareIntentLauncher;
import com.obraren.xmaili.business.utils.PackageUtils;

import java.util.ArrayList;

class ShareCourseMomentsTask implements Runnable {
    final CommunityShare owner;
    final CourseInfoBean course;
    final Activity activity;

    ShareCourseMomentsTask(CommunityShare share, CourseInfoBean course, Activity activity) {
        this.owner = share;
        this.course = course;
        this.activity = activity;
    }

    @Override
    public void run() {
        // A null course, or a course without images, ends the task with no toast and no share.
        if (course != null) {
            final ArrayList<String> paths = owner.saveCourseImages(course);
            if (paths != null) {
                // Only the toast depends on this check; the share intent is posted either way.
                if (PackageUtils.isQqInstalled(activity)) {
                    ToastUtils.show(owner.context, "正在分享，请稍等");
                }
                // The share starts a screen or shows a toast, so it runs on the main thread.
                TaskRunner.runInUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShareIntentLauncher.shareToQq(activity, "小麦粒分享", paths);
                    }
                });
            }
        }
    }
}
