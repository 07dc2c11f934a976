/*
 * Base presenter that holds a page view and the application context. release clears both, marks
 * the presenter destroyed and then calls onDestroy.
 */
package com.obraren.xmaili.business.presenter;

import android.content.Context;

import com.obraren.xmaili.business.activity.PageLifecycle;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<T extends PageLifecycle> implements PresenterLifecycle {

    protected T view;
    protected Context context;
    protected boolean destroyed;


    public BasePresenter(Context context, T view) {
        this.view = new WeakReference<T>(view).get();
        // Keeps the application context rather than the context passed in.
        this.context = context.getApplicationContext();
    }

    public void release() {
        destroyed = true;
        view = null;
        context = null;
        // onDestroy runs after view and context are set to null, so overrides must not use them.
        onDestroy();
    }
}
