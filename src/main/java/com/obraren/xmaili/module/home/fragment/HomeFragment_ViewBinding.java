/*
 * ButterKnife binding for HomeFragment. The constructor looks up each required view in the source
 * tree and stores it in the fragment's fields. It gives three buttons debounced listeners that
 * forward to target.onClick, and keeps those buttons so unbind can detach them. unbind must run at
 * most once: it clears the fields and listeners so the fragment no longer points at the old view
 * tree.
 */
package com.obraren.xmaili.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.view.MultipleStatusView;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to tell that the bindings are
     * already cleared.
     */
    private HomeFragment target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View kefuScrollView;

    private View kefuView;

    private View searchView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted description if the id is missing from the
        // layout, so a layout change surfaces here rather than as a later null field.
        target.mStatusBar = Utils.findRequiredView(source, R.id.bar_status, "field 'mStatusBar'");
        target.mSearchHintTv = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'mSearchHintTv'", TextView.class);
        target.mStatusBarScroll = Utils.findRequiredView(source, R.id.bar_status_scroll, "field 'mStatusBarScroll'");
        target.mSearchHintTvScroll = Utils.findRequiredViewAsType(source, R.id.tv_search_hint_scroll, "field 'mSearchHintTvScroll'", TextView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'mTitleBar'", LinearLayout.class);
        target.mTitleBarScroll = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_scroll, "field 'mTitleBarScroll'", LinearLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_smartrefresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mMultiStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultiStatusView'", MultipleStatusView.class);
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
        searchView = view;
        // DebouncingOnClickListener filters rapid repeat clicks; all three buttons share
        // target.onClick, which tells them apart by the View passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_home_kefu_scroll, "method 'onClick'");
        kefuScrollView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_home_kefu, "method 'onClick'");
        kefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws instead of silently running again on views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the old view hierarchy be collected while the fragment instance
        // itself lives on.
        target.mStatusBar = null;
        target.mSearchHintTv = null;
        target.mStatusBarScroll = null;
        target.mSearchHintTvScroll = null;
        target.mTitleBar = null;
        target.mTitleBarScroll = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
        target.mMultiStatusView = null;

        // Removing each listener also drops the anonymous class's reference to the fragment.
        searchView.setOnClickListener(null);
        searchView = null;
        kefuScrollView.setOnClickListener(null);
        kefuScrollView = null;
        kefuView.setOnClickListener(null);
        kefuView = null;
    }
}
