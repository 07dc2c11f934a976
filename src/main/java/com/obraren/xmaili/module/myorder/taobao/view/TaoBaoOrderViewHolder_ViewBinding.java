/*
 * Wires and clears the holder's nine view fields, the class ButterKnife.bind uses for
 * TaoBaoOrderViewHolder. The constructor looks up each id in the row view with a required,
 * type-checked lookup. unbind nulls them all and can run only once, as a second call finds target
 * null and throws IllegalStateException.
 */
package com.obraren.xmaili.module.myorder.taobao.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;

public class TaoBaoOrderViewHolder_ViewBinding implements Unbinder {
	private TaoBaoOrderViewHolder target;

	@UiThread
	public TaoBaoOrderViewHolder_ViewBinding(TaoBaoOrderViewHolder target, View source) {
		this.target = target;

		// Throws if the id is missing or the view has another type; the quoted text names the
		// field in that message.
		target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
		target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
		target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
		target.mTvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'mTvCommission'", TextView.class);
		target.mLlCommission = Utils.findRequiredViewAsType(source, R.id.ll_commission, "field 'mLlCommission'", LinearLayout.class);
		target.mTvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'mTvArriveTime'", TextView.class);
		target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TaoBaoOrderViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields, so any repeat call fails at the check above.
		this.target = null;

		// Drops the holder's references to the row views.
		target.mTvSource = null;
		target.mTvStatus = null;
		target.mIvImg = null;
		target.mTvTitle = null;
		target.mTvOrder = null;
		target.mTvCommission = null;
		target.mLlCommission = null;
		target.mTvArriveTime = null;
		target.mTvTag = null;
	}
}
