/*
 * Butter Knife binding that fills the search activity's view fields from a layout and clears them
 * again. The constructor looks up each required view by id. unbind() nulls every field it set and
 * then refuses a second call.
 */
package com.obraren.xmaili.module.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.module.search.view.SearchKeyLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // With no source view given, lookups search the whole window from its decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent, and the typed lookups also check the
        // view class; the quoted field name goes into that error.
        target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status, "field 'mStatusBar'");
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_product, "field 'mProductRecyclerView'", RecyclerView.class);
        target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'mFlLoading'", FrameLayout.class);
        target.mSearchKeyLayout = Utils.findRequiredViewAsType(source, R.id.layout_search_key, "field 'mSearchKeyLayout'", SearchKeyLayout.class);
        target.mEmptyDataView = Utils.findRequiredViewAsType(source, R.id.fl_search_empty_data, "field 'mEmptyDataView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so views are not held past unbind, which means code that runs
        // afterwards has to check them for null.
        target.mStatusBar = null;
        target.mMultipleStatusView = null;
        target.mSmartRefreshLayout = null;
        target.mProductRecyclerView = null;
        target.mFlLoading = null;
        target.mSearchKeyLayout = null;
        target.mEmptyDataView = null;
    }
}
