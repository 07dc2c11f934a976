/*
 * Callbacks the course presenter, its task and its listeners use to show a title, a course list or
 * the empty state.
 */
package com.obraren.xmaili.module.community.course.view;

import com.obraren.xmaili.business.net.bean.college.CourseInfoBean;

import java.util.ArrayList;

public interface CourseView {

    void showTitle(String title);

    void showCourses(ArrayList<CourseInfoBean> courses);

    void showEmpty();
}
