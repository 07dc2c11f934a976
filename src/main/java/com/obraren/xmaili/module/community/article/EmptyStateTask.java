/*
 * Shows the empty view, but only while the fragment's view is bound and no article data has been
 * stored.
 */
package com.obraren.xmaili.module.community.article;

/**
 * 空数据状态
 */
class EmptyStateTask implements Runnable {

    final ArticleFragment fragment;

    EmptyStateTask(final ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.mMultipleStatusView != null && fragment.articleList == null)
            fragment.mMultipleStatusView.showEmpty();
    }

}
