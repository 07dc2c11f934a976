/*
 * Loads pages of courses for a CourseView. loadInBackground hands a LoadCoursesTask to TaskRunner;
 * the task shows the cached first page, then calls requestCourses. The Volley reply and error
 * listeners report back through updateCourses, showTitle and showEmpty. The list shown so far is
 * kept in courses, where page 1 replaces it and later pages are appended. The lifecycle callbacks
 * do nothing.
 */
package com.obraren.xmaili.module.community.course.presenter;

import android.content.Context;

import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.net.api.CollegeApi;
import com.obraren.xmaili.business.net.bean.college.CourseInfoBean;
import com.obraren.xmaili.business.presenter.PresenterLifecycle;
import com.obraren.xmaili.module.community.community.cache.CommunityCache;
import com.obraren.xmaili.module.community.course.view.CourseView;

import java.util.ArrayList;

import org.json.JSONException;

public class CoursePresenter implements PresenterLifecycle {
    /**
     * view and cache are package-private so the listeners and the task in this package can reach
     * them.
     */
    CourseView view;
    private Context appContext;
    /**
     * Null until the first update; appends go into this same list, which is also the one passed to
     * showCourses.
     */
    private ArrayList<CourseInfoBean> courses;
    CommunityCache cache;
    private CollegeApi request;

    public CoursePresenter(Context context, CourseView view) {
        appContext = context.getApplicationContext();
        this.view = view;
        request = new CollegeApi(context);
        cache = new CommunityCache(context);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {

    }

    public void loadInBackground(final int page, final int pageSize) {
        TaskRunner.execute(new LoadCoursesTask(this, page, pageSize));
    }

    public void requestCourses(int page, int pageSize) {
        try {
            // Each call creates a new listener pair that records the page, so the reply can decide
            // whether to append and whether to cache.
            request.getCourseList(page, pageSize, new CourseResponseListener(this, page), new CourseErrorListener(this, page));
        } catch (JSONException e) {
            // The exception is only printed; the view receives no callback from this path.
            e.printStackTrace();
        }

    }

    // Appends to the shown list for further pages, replaces it otherwise.
    void updateCourses(ArrayList<CourseInfoBean> courses, boolean append) {
        // Append falls back to replacing when nothing is held yet, for example when page 2 is the
        // first result to arrive.
        if (append && this.courses != null) {
            this.courses.addAll(courses);
            view.showCourses(this.courses);
        } else {
            this.courses = courses;
            view.showCourses(courses);
        }
    }

}
