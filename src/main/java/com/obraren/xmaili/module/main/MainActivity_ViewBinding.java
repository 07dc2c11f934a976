/*
 * Binds MainActivity's five view fields and the retry click to views found under a root view, and
 * undoes this in unbind. The one-argument constructor uses the window's decor view as that root.
 * Each lookup throws when its view is missing, so the layout must already be set when binding
 * runs. unbind nulls the fields and detaches the retry listener.
 */
package com.obraren.xmaili.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.xmaili.R;
import com.obraren.xmaili.module.main.view.MainLauncherView;
import com.obraren.xmaili.module.main.view.MainTabView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View retryView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the view is
        // missing or not of the given type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_fragment_container, "field 'mViewPager'", ViewPager.class);
        target.mTabView = Utils.findRequiredViewAsType(source, R.id.main_tablayout, "field 'mTabView'", MainTabView.class);
        target.mLauncherView = Utils.findRequiredViewAsType(source, R.id.main_launch, "field 'mLauncherView'", MainLauncherView.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_network, "field 'mErrorLayout'", FrameLayout.class);
        target.mRlContainerMain = Utils.findRequiredViewAsType(source, R.id.container_main, "field 'mRlContainerMain'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.no_network_retry_view, "method 'onClick'");
        retryView = view;
        // The debouncing listener drops further clicks until a re-enable posted to the main thread
        // runs, so a burst of taps triggers one retry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind fails here rather than clearing the fields twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any later unbind hit the check above.
        this.target = null;

        target.mViewPager = null;
        target.mTabView = null;
        target.mLauncherView = null;
        target.mErrorLayout = null;
        target.mRlContainerMain = null;

        retryView.setOnClickListener(null);
        retryView = null;
    }
}
