package com.obraren.xmaili.business.activity;

/**
 * Marker for the page a presenter works for (see presenter.BasePresenter).
 */
public interface PageLifecycle {
}
