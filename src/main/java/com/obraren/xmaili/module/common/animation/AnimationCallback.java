/*
 * No-op base for animation callbacks; subclasses override only onStart or onEnd as needed.
 */
package com.obraren.xmaili.module.common.animation;

import android.view.animation.Animation;

public class AnimationCallback {
    public void onStart(Animation animation) {

    }

    public void onEnd(Animation animation) {

    }
}
