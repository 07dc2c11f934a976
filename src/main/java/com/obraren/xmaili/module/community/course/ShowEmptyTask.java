/*
 * Runnable that switches to the empty page only while the fragment has no course list. Once
 * showCourses has stored a list, a failed request leaves the shown content as it is.
 */
package com.obraren.xmaili.module.community.course;

class ShowEmptyTask implements Runnable {

    final CourseFragment fragment;

    ShowEmptyTask(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.mMultipleStatusView != null && fragment.mCourseList == null) {
            fragment.mMultipleStatusView.showEmpty();
        }
    }
}
