package com.obraren.xmaili.business.presenter;

/**
 * @brief : presenter生命周期
 */
public interface PresenterLifecycle {

    void onCreate();

    void onResume();

    /**
     * The screen went to the background; a presenter with work to stop there overrides this.
     */
    default void onPause() {
    }

    /**
     * BasePresenter.release calls onDestroy only after it has already cleared view and context.
     */
    void onDestroy();
}
