/*
 * Runs as a TaskRunner task started by CoursePresenter.loadInBackground. It reads the cached
 * result string, parses it the same way as a network reply and passes the list and title to the
 * presenter, using the same page != 1 append rule. Any parse failure is caught and printed, and
 * the network request follows in every case.
 */
package com.obraren.xmaili.module.community.course.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.obraren.xmaili.business.net.bean.college.CourseListResultNetBean;

// Shows the cached course list first, then requests a fresh one.
class LoadCoursesTask implements Runnable {
    final CoursePresenter presenter;
    final int page;
    final int pageSize;

    LoadCoursesTask(CoursePresenter presenter, int page, int pageSize) {
        this.presenter = presenter;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public void run() {
        String jsonCourses = presenter.cache.getCourseCache();
        // With no cached string, the parse is skipped and the task goes straight to the request.
        if (!TextUtils.isEmpty(jsonCourses)) {
            try {
                CourseListResultNetBean resultNetBean = JSONObject.parseObject(jsonCourses, CourseListResultNetBean.class);
                if (resultNetBean != null && resultNetBean.getList() != null) {
                    presenter.updateCourses(resultNetBean.getList(), page != 1);
                }
                if (!TextUtils.isEmpty(resultNetBean.getTitle())) {
                    presenter.view.showTitle(resultNetBean.getTitle());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached whether or not the cache parsed, because exceptions in the block above are
        // caught.
        presenter.requestCourses(page, pageSize);
    }
}
