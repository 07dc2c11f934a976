/*
 * Binds the HighRewardFragment layout to the fragment's fields and click handling. The constructor
 * looks up each view by id under the given root and stores the typed views on the fragment. It
 * also routes clicks on eleven views to the fragment's single onClick through debouncing
 * listeners. The clickable views are also kept in this object's own fields so that unbind can
 * detach their listeners. Construct once on the UI thread. unbind then clears the fragment's
 * fields and the listeners, and a second unbind throws.
 */
package com.obraren.xmaili.module.wallet.highreward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.view.MultipleStatusView;

public class HighRewardFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and a repeated unbind detects that null.
     */
    private HighRewardFragment target;
    /**
     * Each clickable view is held here only so that unbind can remove its listener after the
     * fragment's own view fields are nulled.
     */
    private View flSelectBg;
    private View rlIncomeLayout;
    private View flSelectLayout;
    private View flShowSelectLayout;
    private View flGeneralizeReward;
    private View flTeamReward;
    private View flTransReward;
    private View flAssociationOrder;
    private View flActivityReward;
    private View tvReset;
    private View tvQuerySure;

    @UiThread
    public HighRewardFragment_ViewBinding(final HighRewardFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing under source or the view is not of
        // the given class. The quoted text names the field in that error.
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mGlSelectContent = Utils.findRequiredViewAsType(source, R.id.gl_select_content, "field 'mGlSelectContent'", GridLayout.class);
        View view;
        // fl_select_bg_layout is both the mFLSelectLayout field and a click source. It is looked
        // up once without a type, cast for the field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.fl_select_bg_layout, "field 'mFLSelectLayout' and method 'onClick'");
        target.mFLSelectLayout = Utils.castView(view, R.id.fl_select_bg_layout, "field 'mFLSelectLayout'", FrameLayout.class);
        flSelectBg = view;
        // DebouncingOnClickListener drops a click that comes right after another, so quick
        // repeated taps reach onClick only once. All the clickable views share this one handler,
        // so the view passed in is what tells them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
        target.mIvSelectIcon = Utils.findRequiredViewAsType(source, R.id.iv_select_icon, "field 'mIvSelectIcon'", ImageView.class);
        // rl_income_layout and every view bound after it is used for clicks only, and the fragment
        // holds no field for these views.
        view = Utils.findRequiredView(source, R.id.rl_income_layout, "method 'onClick'");
        rlIncomeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_select_layout, "method 'onClick'");
        flSelectLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_show_select_layout, "method 'onClick'");
        flShowSelectLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_generalize_reward, "method 'onClick'");
        flGeneralizeReward = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_team_reward, "method 'onClick'");
        flTeamReward = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_trans_reward, "method 'onClick'");
        flTransReward = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_association_order, "method 'onClick'");
        flAssociationOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_activity_reward, "method 'onClick'");
        flActivityReward = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
        tvReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_query_sure, "method 'onClick'");
        tvQuerySure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Call this once, when the fragment's view is torn down. Afterwards the fragment's view fields
     * are null, which is why the runnables in this package check those fields before using them.
     */
    @Override
    @CallSuper
    public void unbind() {
        HighRewardFragment target = this.target;
        if (target == null) {
            // A second unbind ends here because the first unbind nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so any later call throws at the check above.
        this.target = null;
        target.mMultipleStatusView = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
        target.mGlSelectContent = null;
        target.mFLSelectLayout = null;
        target.mTvIncome = null;
        target.mIvSelectIcon = null;
        // Each listener is removed before its view reference is dropped, because the anonymous
        // listeners capture the fragment and would otherwise keep it reachable from the views.
        flSelectBg.setOnClickListener(null);
        flSelectBg = null;
        rlIncomeLayout.setOnClickListener(null);
        rlIncomeLayout = null;
        flSelectLayout.setOnClickListener(null);
        flSelectLayout = null;
        flShowSelectLayout.setOnClickListener(null);
        flShowSelectLayout = null;
        flGeneralizeReward.setOnClickListener(null);
        flGeneralizeReward = null;
        flTeamReward.setOnClickListener(null);
        flTeamReward = null;
        flTransReward.setOnClickListener(null);
        flTransReward = null;
        flAssociationOrder.setOnClickListener(null);
        flAssociationOrder = null;
        flActivityReward.setOnClickListener(null);
        flActivityReward = null;
        tvReset.setOnClickListener(null);
        tvReset = null;
        tvQuerySure.setOnClickListener(null);
        tvQuerySure = null;
    }
}
