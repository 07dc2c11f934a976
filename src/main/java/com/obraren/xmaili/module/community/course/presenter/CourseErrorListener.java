package com.obraren.xmaili.module.community.course.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.xmaili.business.utils.LogUtils;

class CourseErrorListener implements Response.ErrorListener {
    final CoursePresenter presenter;
    final int page;

    CourseErrorListener(CoursePresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LogUtils.log(volleyError.getMessage());
        // Only a failed first page calls showEmpty. Failures on later pages are only logged.
        if (page == 1) {
            presenter.view.showEmpty();
        }
    }
}
