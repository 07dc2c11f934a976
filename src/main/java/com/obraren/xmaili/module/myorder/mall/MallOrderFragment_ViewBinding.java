/*
 * Connects MallOrderFragment's four view fields and its empty-state button to the inflated layout,
 * and undoes this on unbind. Views are looked up by id in the given root, and a lookup throws if a
 * view is missing or has the wrong type. The button is kept here so that unbind can remove the
 * click listener, which holds the fragment.
 */
package com.obraren.xmaili.module.myorder.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.view.MultipleStatusView;

public class MallOrderFragment_ViewBinding implements Unbinder {
    private com.obraren.xmaili.module.myorder.mall.MallOrderFragment target;
    /**
     * Kept so that unbind can detach the button's listener.
     */
    private View noDataButton;

    @UiThread
    public MallOrderFragment_ViewBinding(final com.obraren.xmaili.module.myorder.mall.MallOrderFragment fragment, View view) {
        target = fragment;
        fragment.mMultipleStatusView = Utils.findRequiredViewAsType(view, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        fragment.mSmartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        fragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        fragment.mLlNoDataLayout = Utils.findRequiredViewAsType(view, R.id.ll_no_data_layout, "field 'mLlNoDataLayout'", LinearLayout.class);
        // The view parameter is reused for the button, so the field lookups above must come first
        // while it still holds the root.
        view = Utils.findRequiredView(view, R.id.tv_no_data_btn, "method 'OnClick'");
        noDataButton = view;
        // Clicks go through DebouncingOnClickListener, which drops repeat clicks that arrive in
        // quick succession before they reach OnClick.
        view.setOnClickListener(new NoDataButtonClickListener(this, fragment));
    }

    @Override
    @CallSuper
    public void unbind() {
        com.obraren.xmaili.module.myorder.mall.MallOrderFragment fragment = target;
        // Calling unbind a second time throws, because the first call clears target.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        fragment.mMultipleStatusView = null;
        fragment.mSmartRefreshLayout = null;
        fragment.mRecyclerView = null;
        fragment.mLlNoDataLayout = null;
        // Removes the listener so the button no longer refers to the fragment.
        noDataButton.setOnClickListener((View.OnClickListener) null);
        noDataButton = null;
    }

    /**
     * Forwards each debounced click to the fragment's OnClick.
     */
    static class NoDataButtonClickListener extends DebouncingOnClickListener {
        final MallOrderFragment_ViewBinding binding;
        final MallOrderFragment fragment;

        NoDataButtonClickListener(MallOrderFragment_ViewBinding mallOrderFragment_ViewBinding, MallOrderFragment mallOrderFragment) {
            super();
            binding = mallOrderFragment_ViewBinding;
            fragment = mallOrderFragment;
        }

        @Override
        public void doClick(View view) {
            fragment.OnClick(view);
        }
    }
}
