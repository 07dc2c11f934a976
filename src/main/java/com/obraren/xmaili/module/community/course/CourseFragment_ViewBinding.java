/*
 * A binding class in ButterKnife's generated form for CourseFragment. ButterKnife.bind(this, root)
 * in onCreateView reaches the constructor, which takes the status view, the refresh layout and the
 * list from the inflated root, and unbind sets them back to null.
 */
package com.obraren.xmaili.module.community.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.view.MultipleStatusView;

public class CourseFragment_ViewBinding implements Unbinder {
    private CourseFragment target;

    /**
     * There is only the two-argument form, because a fragment is not a View and must be given its
     * root view to search.
     */
    @UiThread
    public CourseFragment_ViewBinding(CourseFragment target, View source) {
        this.target = target;

        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseFragment target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, the null guards in ShowCoursesTask, ShowEmptyTask and onPageInit
        // skip the views.
        target.mMultipleStatusView = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
