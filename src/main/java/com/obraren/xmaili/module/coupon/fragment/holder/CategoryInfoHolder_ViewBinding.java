/*
 * Connects CategoryInfoHolder's four annotated fields to views in the row. The constructor finds
 * each view by id in the source view, checks its type and stores it, and unbind sets the fields
 * back to null. Lookups go through ButterKnife's Utils, which fails with the quoted field
 * description when a required view is missing or of another type.
 */
package com.obraren.xmaili.module.coupon.fragment.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;

public class CategoryInfoHolder_ViewBinding implements Unbinder {
    private CategoryInfoHolder target;

    @UiThread
    public CategoryInfoHolder_ViewBinding(CategoryInfoHolder target, View source) {
        this.target = target;

        target.mTvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_category_title,
                "field 'mTvCategoryTitle'", TextView.class);
        target.mTvCategoryTitleSelect = Utils.findRequiredViewAsType(source, R.id.tv_category_title_select,
                "field 'mTvCategoryTitleSelect'", TextView.class);
        target.mIvCategoryIcon = Utils.findRequiredViewAsType(source, R.id.iv_category_icon,
                "field 'mIvCategoryIcon'", ImageView.class);
        target.mIvCategoryLayout = Utils.findRequiredViewAsType(source, R.id.rl_category_layout,
                "field 'mIvCategoryLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryInfoHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvCategoryTitle = null;
        target.mTvCategoryTitleSelect = null;
        target.mIvCategoryIcon = null;
        target.mIvCategoryLayout = null;
    }
}
