/*
 * Makes the category list invisible once its hide animation ends; INVISIBLE keeps the list's
 * layout space instead of collapsing it.
 */
package com.obraren.xmaili.module.coupon.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.obraren.xmaili.module.common.animation.AnimationCallback;

class RecyclerHideAnimationListener extends AnimationCallback {

    final CouponFragment fragment ;

    RecyclerHideAnimationListener(CouponFragment fragment){
        this.fragment = fragment ;
    }


    @Override
    public void onEnd(Animation animation) {
        fragment.mCategoryRecyclerView.setVisibility(View.INVISIBLE);
    }
}
