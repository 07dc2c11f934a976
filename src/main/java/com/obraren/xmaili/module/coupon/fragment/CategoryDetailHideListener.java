/*
 * Hides the category detail backdrop and panel when an animation ends, writing straight to the
 * fragment's view fields.
 */
package com.obraren.xmaili.module.coupon.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.obraren.xmaili.module.common.animation.AnimationCallback;

class CategoryDetailHideListener extends AnimationCallback {
    final CouponFragment fragment ;

    CategoryDetailHideListener(CouponFragment fragment) {
        this.fragment = fragment ;
    }

    @Override
    public void onEnd(Animation animation) {
        // INVISIBLE rather than GONE keeps both views' layout space, so nothing around them
        // reflows.
        fragment.mCategoryDetailBg.setVisibility(View.INVISIBLE);
        fragment.mCategoryDetailLayout.setVisibility(View.INVISIBLE);
    }
}
