/*
 * Loading dialog that cannot be cancelled and loops a loading animation on one view. onCreate sets
 * the layout, starts the animation and sizes the window to the screen width and the screen height
 * less 70 dp, shifted down by the same amount. Later show() calls reload and restart the
 * animation, and onStart/onStop show or hide the animated view.
 */
package com.obraren.xmaili.business.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import com.obraren.xmaili.base.utils.ScreenUtils;
import com.obraren.xmaili.business.R;

public class LoadingDialog extends AlertDialog {

    private View animationView;

    public LoadingDialog(Context context) {
        super(context, R.style.business_loading_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setContentView(R.layout.business_loading_dialog_layout);
        animationView = findViewById(R.id.animationView);
        animationView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.business_loading_dialog_anim));
        animationView.getAnimation().start();

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Example: if dp2px(70f) gives 210 on a screen 1920 px tall, the window is 1710 px high
        // with y = 210, so its bottom edge meets the screen bottom.
        params.width = metrics.widthPixels;
        params.height = metrics.heightPixels - ScreenUtils.dp2px(70f);
        params.y = ScreenUtils.dp2px(70f);
        window.setAttributes(params);
        // The back key and outside taps do not close it, so the owner must call dismiss().
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
        // On the first show, onCreate runs inside super.show(), so the view is already bound here.
        // The animation is loaded again so that it restarts from its beginning on every show.
        if (animationView != null) {
            animationView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.business_loading_dialog_anim));
            animationView.getAnimation().start();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onStart() {
        if (animationView != null) {
            // The view is made visible again before the dialog starts, because onStop hides it
            // when the dialog goes away.
            animationView.setVisibility(View.VISIBLE);
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (animationView != null) {
            animationView.setVisibility(View.INVISIBLE);
        }
        super.onStop();
    }
}
