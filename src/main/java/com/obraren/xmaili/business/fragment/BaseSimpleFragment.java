/*
 * Fragment base that inflates a layout, binds it with ButterKnife, creates an optional presenter
 * and forwards resume, pause and destroy to it. lazyLoad runs at the end of onCreateView, so
 * loadData sees bound views and a created presenter. On destroy the presenter is released and
 * dropped, and the view binding is undone.
 */
package com.obraren.xmaili.business.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.presenter.BasePresenter;

public abstract class BaseSimpleFragment<T extends BasePresenter> extends BaseFragment {

    protected T presenter;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // createPresenter may return null; every later use checks for that.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.onCreate();
        }
        lazyLoad();
        return view;
    }

    @Override
    public boolean hasCachedData() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    protected void runInBackground(Runnable runnable) {
        TaskRunner.execute(runnable);
    }

    protected abstract T createPresenter();

    protected abstract int getLayoutId();


    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // The base onDestroy runs first, so destroyed is already true and EventBus is unregistered
        // before the presenter is released.
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
            presenter = null;
        }
        // Unbinder.EMPTY is skipped because it has nothing to unbind.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
