/*
 * A binding class in ButterKnife's generated form. ButterKnife.bind(this, this) in
 * CommunityTabItemView reaches the two-argument constructor, which fills the three view fields
 * from the inflated children, and unbind clears them again.
 */
package com.obraren.xmaili.module.community.community.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;

public class CommunityTabItemView_ViewBinding implements Unbinder {
    private CommunityTabItemView target;

    @UiThread
    public CommunityTabItemView_ViewBinding(CommunityTabItemView target) {
        // This form uses the tab view itself as the root searched for the ids.
        this(target, target);
    }

    @UiThread
    public CommunityTabItemView_ViewBinding(CommunityTabItemView target, View source) {
        this.target = target;

        // Required lookups fail with an error that names the quoted field if the id is absent from
        // the inflated layout.
        target.mTvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab_item, "field 'mTvTab'", TextView.class);
        target.mTvSelectTab = Utils.findRequiredViewAsType(source, R.id.tv_unselect_tab_item, "field 'mTvSelectTab'", TextView.class);
        target.mViewIndicator = Utils.findRequiredView(source, R.id.view_tab_indicator_item, "field 'mViewIndicator'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityTabItemView target = this.target;
        // A second call to unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTab = null;
        target.mTvSelectTab = null;
        target.mViewIndicator = null;
    }
}
