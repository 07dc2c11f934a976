/*
 * Handles a course-list reply. It reads the "result" string and parses it with fastjson into a
 * CourseListResultNetBean. The list goes to the presenter, replacing for page 1 and appending for
 * later pages, and page 1's raw string is saved as the cache. A non-empty title is shown as well.
 */
package com.obraren.xmaili.module.community.course.presenter;

import android.text.TextUtils;

import com.android.volley.Response;
import com.obraren.xmaili.business.net.bean.college.CourseListResultNetBean;
import com.obraren.xmaili.business.utils.LogUtils;

import org.json.JSONObject;

class CourseResponseListener implements Response.Listener<JSONObject> {
    final CoursePresenter presenter;
    final int page;

    CourseResponseListener(CoursePresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        LogUtils.log(jsonObject.toString());
        String jsonCourses = jsonObject.optString("result");
        CourseListResultNetBean resultNetBean = com.alibaba.fastjson.JSONObject.parseObject(jsonCourses, CourseListResultNetBean.class);
        if (resultNetBean != null && resultNetBean.getList() != null) {
            // page != 1 is the append flag, so a page 1 reply always replaces the shown list.
            presenter.updateCourses(resultNetBean.getList(), page != 1);
            // The cache is overwritten only when a list is present. It holds the raw result of
            // the first page.
            if (page == 1) {
                presenter.cache.setCourseCache(jsonCourses);
            }
        }
        // The title check is separate from the list check, so a reply with no list can still
        // update the title.
        if (resultNetBean != null && !TextUtils.isEmpty(resultNetBean.getTitle())) {
            presenter.view.showTitle(resultNetBean.getTitle());
        }
    }
}
