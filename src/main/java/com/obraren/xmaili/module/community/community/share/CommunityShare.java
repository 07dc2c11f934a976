/*
 * Shares a course's images in several ways. shareCourse and shareCourseToMoments hand the work to
 * TaskRunner tasks, which turn the image URLs into local files through saveCourseImages and then
 * post a share intent to the main thread. The WithCallback variants build a ShareBean and share
 * through ShareManager on the calling thread; for several images, the moments variant starts a
 * save-to-gallery task instead.
 */
package com.obraren.xmaili.module.community.community.share;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.constants.StoragePaths;
import com.obraren.xmaili.business.net.bean.college.CourseInfoBean;
import com.obraren.xmaili.business.share.ShareBean;
import com.obraren.xmaili.business.share.ShareManager;
import com.obraren.xmaili.business.utils.FileUtil;
import com.obraren.xmaili.business.utils.PackageUtils;
import com.obraren.xmaili.module.community.a.ImagePathBuilder;
import com.obraren.xmaili.module.community.community.listener.CommunityListener;

import java.util.ArrayList;

/**
 * 社区分享
 */
public class CommunityShare {

    Context context;
    private CommunityListener view;
    /**
     * Directory the images are copied into; it is static, so every instance uses the same root.
     */
    private static String imageDir = StoragePaths.appRoot;

    public CommunityShare(Context context, CommunityListener view) {
        this.context = context.getApplicationContext();
        this.view = view;
    }

    /**
     * 分享小麦课程到微信
     *
     * @param course
     * @param activity
     */
    public void shareCourse(Activity activity, final CourseInfoBean course) {
        TaskRunner.execute(new ShareCourseTask(this, course, activity));
    }

    /**
     * 分享小麦课程，带回调
     *
     * @param course
     * @param umShareListener
     * @param activity
     */
    public void shareCourseWithCallback(Activity activity, final CourseInfoBean course, UMShareListener umShareListener) {
        // With no course or no image URLs, nothing is shared and the listener is not called.
        if (course == null) {
            return;
        }
        ArrayList<String> imageFileNames = course.getImgList();
        if (imageFileNames == null || imageFileNames.size() == 0) {
            return;
        }
        UMImage[] images = new UMImage[imageFileNames.size()];
        for (int i = 0; i < imageFileNames.size(); i++) {
            images[i] = new UMImage(activity, imageFileNames.get(i));
        }
        // The bean carries the remote URL list as given, not downloaded files, and the course
        // content as its title.
        ShareBean bean = new ShareBean();
        bean.setUrlList(imageFileNames);
        bean.setContentType(4);
        bean.setPlatformType(0);
        bean.setTitle(course.getContent());
        ShareManager.getInstance().setShareBean(bean).share(activity, umShareListener);
        // The toast depends only on isWeiboInstalled; share has already been called either way.
        if (PackageUtils.isWeiboInstalled(activity)) {
            ToastUtils.show(context, "正在分享，请稍等");
        }
    }

    /**
     * 分享小麦课程到微信朋友圈
     */
    public void shareCourseToMoments(Activity activity, final CourseInfoBean course) {
        TaskRunner.execute(new ShareCourseMomentsTask(this, course, activity));
    }

    /**
     * 分享小麦课程到微信朋友圈，带回调
     */
    public void shareCourseToMomentsWithCallback(Activity activity, final CourseInfoBean course, UMShareListener umShareListener) {
        if (course == null) {
            return;
        }

        // The installed check comes first, so a missing app gives a toast even when the course has
        // no images.
        if (!PackageUtils.isWechatInstalled(activity)) {
            ToastUtils.show(context, "微信未安装");
            return;
        }

        ArrayList<String> imageFileNames = course.getImgList();

        if (imageFileNames == null || imageFileNames.size() == 0) {
            return;
        }
        // One image is shared by URL through ShareManager with the callback. Two or more are saved
        // to the gallery instead, and the callback is not passed on.
        if (imageFileNames.size() == 1) {
            String url = imageFileNames.get(0);
            ShareBean bean = new ShareBean();
            bean.setUrl(url);
            bean.setContentType(1);
            bean.setPlatformType(2);
            ShareManager.getInstance().setShareBean(bean).share(activity, umShareListener);
            ToastUtils.show(context, "正在分享，请稍等");
        } else if (imageFileNames.size() > 1) {
            // Saving runs on a worker thread, so onShareStarted is called right away, before the
            // images are saved.
            TaskRunner.execute(new SaveCourseImagesTask(this, course));
            if (view != null) {
                view.onShareStarted();
            }
        }
    }

    /**
     * 保存课程图片到本地目录
     *
     * @param course 课程
     * @return 保存的目录下图片的路径
     */
    public ArrayList<String> saveCourseImages(CourseInfoBean course) {
        // Returns null for no course or no image URLs; otherwise one path per URL, in URL order.
        // The tasks in this package call it from TaskRunner.
        if (course == null) {
            return null;
        }

        ArrayList<String> imageFileNames = course.getImgList();

        if (imageFileNames == null || imageFileNames.size() == 0) {
            return null;
        }

        ArrayList<String> paths = new ArrayList<>();

        for (int i = 0; i < imageFileNames.size(); i++) {
            String url = imageFileNames.get(i);
            // downloadImage yields a local path for the URL, which is then copied to the path
            // built below.
            String cachedPath = ImageLoader.downloadImage(context, url);
            // The name part combines course id and index: for course 7, the third URL passes
            // img72.
            String filename = ImagePathBuilder.buildImagePath(url, "img" + course.getId() + i, imageDir);
            FileUtil.copyFile(cachedPath, filename, imageDir);
            paths.add(filename);
        }

        return paths;
    }

}
