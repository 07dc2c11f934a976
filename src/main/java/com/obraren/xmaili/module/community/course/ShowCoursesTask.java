/*
 * Runnable that shows a loaded course list: it leaves the status view's loading or empty page,
 * ends the refresh and load-more states, and gives the list to the adapter.
 */
package com.obraren.xmaili.module.community.course;

import java.util.ArrayList;

class ShowCoursesTask implements Runnable {

    final CourseFragment fragment;
    final ArrayList courses;

    ShowCoursesTask(CourseFragment fragment, ArrayList courses) {
        this.fragment = fragment;
        this.courses = courses;
    }

    @Override
    public void run() {
        // Each view is checked for null, because the fragment's fields are null before binding and
        // after unbind.
        if (fragment.mMultipleStatusView != null) {
            fragment.mMultipleStatusView.showContent();
        }
        if (fragment.mSmartRefreshLayout != null) {
            // Both are finished because the same task answers refresh, load-more and first loads
            // alike.
            fragment.mSmartRefreshLayout.finishLoadMore();
            fragment.mSmartRefreshLayout.finishRefresh();
        }
        if (fragment.mAdapter != null) {
            fragment.mAdapter.setCourses(courses);
        }
    }
}
