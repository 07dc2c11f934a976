/*
 * Wires MallOrderViewHolder's annotated view fields to the views in its row and later clears them.
 * The constructor fills each field by id. unbind drops the holder reference first and then nulls
 * every field, so a second unbind finds no target and fails.
 */
package com.obraren.xmaili.module.myorder.mall.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;

public class MallOrderViewHolder_ViewBinding implements Unbinder {
    /**
     * A null target marks the bindings as cleared.
     */
    private MallOrderViewHolder target;

    @UiThread
    public MallOrderViewHolder_ViewBinding(MallOrderViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing from
        // the row or the view has another type. A layout change therefore fails here, at bind
        // time, rather than as a null later in bind.
        target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
        target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
        target.mTvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'mTvCommission'", TextView.class);
        target.mLlCommission = Utils.findRequiredViewAsType(source, R.id.ll_commission, "field 'mLlCommission'", LinearLayout.class);
        target.mTvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'mTvArriveTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MallOrderViewHolder target = this.target;
        // Unbinding twice is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the holder is no longer tracked even
        // though its field values are still being reset below.
        this.target = null;

        target.mTvSource = null;
        target.mTvStatus = null;
        target.mIvImg = null;
        target.mTvOrder = null;
        target.mTvCommission = null;
        target.mLlCommission = null;
        target.mTvArriveTime = null;
    }
}
