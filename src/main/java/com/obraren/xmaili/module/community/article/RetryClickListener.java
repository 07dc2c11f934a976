/*
 * Click handler for the retry button of ArticleFragment's status view. It reloads the current page
 * through the presenter and reports the click to the ViewOnClickListenerAspectj aspect. That
 * report runs even when the reload throws.
 */
package com.obraren.xmaili.module.community.article;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 加载失败后点击重试
 */
class RetryClickListener implements View.OnClickListener {

    /**
     * Static description of onClick, built once in the static block and used for each click's join
     * point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    final ArticleFragment fragment;

    static {
        initOnClickJoinPoint();
    }

    private static void initOnClickJoinPoint() {
        Factory factory = new Factory("ArticleFragment.java", RetryClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.obraren.xmaili.module.community.article.ArticleFragment$2", "android.view.View", "v", "", "void"), 79);
    }

    RetryClickListener(final ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            try {
                // Uses the current pageNumber, so a failed load-more retries that same page rather
                // than page 1.
                fragment.presenter.reload(fragment.pageNumber, fragment.pageSize);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable undeclared) {
            // Passes the throwable on unchanged without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * 抛出切面调用中的受检异常而无需声明
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
