/*
 * Worker task behind the multi-image share. It shows a toast first, then downloads the images
 * through saveCourseImages, then inserts each saved file into the device gallery in URL order.
 */
package com.obraren.xmaili.module.community.community.share;

import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.net.bean.college.CourseInfoBean;
import com.obraren.xmaili.business.utils.GalleryUtils;

import java.util.ArrayList;

class SaveCourseImagesTask implements Runnable {

    final CommunityShare owner;
    final CourseInfoBean course;

    SaveCourseImagesTask(CommunityShare share, CourseInfoBean course) {
        this.owner = share;
        this.course = course;
    }

    @Override
    public void run() {
        ToastUtils.show(owner.context, "为您保存至相册,可打开朋友圈进行分享");
        ArrayList<String> paths = owner.saveCourseImages(course);
        for (int i = 0; i < paths.size(); i++) {
            GalleryUtils.insertImageToGallery(owner.context, paths.get(i));
        }
    }

}
