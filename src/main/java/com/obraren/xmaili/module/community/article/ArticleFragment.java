/*
 * Shows a paged, pull-to-refresh list of articles. onCreateView goes through the FragmentAspectj
 * aspect, whose closure inflates the layout, binds views and calls lazyLoad; loadData wires the
 * adapter, refresh listener and retry button and asks ArticlePresenter for page 1. The presenter
 * reports back through onDataLoaded, showEmpty and onMessage, and results reach the views through
 * Runnables posted to the UI thread. The paging fields, articleList, presenter and bound views are
 * package-visible state shared with the listener and task classes.
 */
package com.obraren.xmaili.module.community.article;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.c.CommunityEvent;
import com.obraren.xmaili.business.fragment.BaseFragment;
import com.obraren.xmaili.business.sensorsAnalytics.SensorsTracker;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.module.community.article.adapter.ArticleAdapter;
import com.obraren.xmaili.module.community.article.callback.ArticleCallback;
import com.obraren.xmaili.module.community.article.presenter.ArticlePresenter;
import com.obraren.xmaili.module.community.community.bean.TabItem;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class ArticleFragment extends BaseFragment implements ArticleCallback {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    ArticleAdapter adapter;
    /**
     * 分页展示，pageSize是每页显示的数目
     */
    int pageSize = 10;
    /**
     * 1-based page index. ArticleRefreshListener increments it on load-more and resets it to 1 on
     * refresh, and retries reuse its current value.
     */
    int pageNumber = 1;
    /**
     * 已加载的文章数据，为空时表示尚未加载成功
     */
    ArrayList<ArrayList> articleList;
    ArticlePresenter presenter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        try {
            // Packs this, the arguments and a join point into ArticleViewClosure so the aspect can
            // do its tracking and proceed into inflateArticleView. The array order must match the
            // closure's casts.
            return (View) FragmentAspectj.aspectOf().fragmentOnCreateViewMethod(new ArticleViewClosure(new Object[]{this, inflater, container, savedInstanceState, Factory.makeJP(onCreateViewJoinPoint, this, this, new Object[]{inflater, container, savedInstanceState})}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Filled by the static initializer below, so it is set before any instance builds a join point
     * from it.
     */
    private static JoinPoint.StaticPart onCreateViewJoinPoint = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("ArticleFragment.java", ArticleFragment.class);
        onCreateViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.obraren.xmaili.module.community.article.ArticleFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 51);
    }

    static {
        initJoinPoints();
    }

    final static View inflateArticleView(ArticleFragment fragment, LayoutInflater inflater, ViewGroup container,
                                         Bundle savedInstanceState, JoinPoint joinPoint) {
        View view = inflater.inflate(R.layout.fragment_article, container, false);
        ButterKnife.bind(fragment, view);
        // Runs after ButterKnife.bind, so the bound view fields are already set when lazyLoad
        // runs.
        fragment.lazyLoad();
        return view;
    }

    @Override
    public void loadData() {
        // Needs the fragment to be attached; getContext() is null otherwise and this line throws.
        final Context context = getContext().getApplicationContext();
        adapter = new ArticleAdapter(context);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new ArticleRefreshListener(this));
        // The loading state stays until ArticlesLoadedTask shows content or EmptyStateTask shows
        // the empty view.
        mMultipleStatusView.showLoading();
        mMultipleStatusView.setOnRetryClickListener(new RetryClickListener(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        // Created last; until then the page callbacks below see a null presenter and skip their
        // reload.
        presenter = new ArticlePresenter(getContext(), this);
        presenter.loadInBackground(pageNumber, pageSize);
    }

    @Override
    public void showEmpty() {
        // Hops to the UI thread because a view is touched. EmptyStateTask also skips the switch
        // once data has arrived.
        TaskRunner.runInUiThread(new EmptyStateTask(this));
    }

    @Override
    public boolean hasCachedData() {
        return false;
    }

    @Override
    public void onPageReady() {
        super.onPageReady();
        if (articleList == null && presenter != null) {
            presenter.loadInBackground(pageNumber, pageSize);
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        if (articleList == null && presenter != null) {
            presenter.loadInBackground(pageNumber, pageSize);
        }
    }

    @Override
    public void onPageHide() {
        super.onPageHide();
        // Same retry as above; once data exists, hiding the page records a click event instead.
        if (articleList == null && presenter != null) {
            presenter.loadInBackground(pageNumber, pageSize);
        } else {
            SensorsTracker.trackAllClick("商学院", "商学院", "专题", "麦讲堂顶部tab", null, null);
        }
    }

    @Override
    public void onPageInit() {
        super.onPageInit();
        if (mRecyclerView != null)
            mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void onMessage(String msg) {
        EventBus.getDefault().post(new CommunityEvent(CommunityEvent.TAB_TITLE_CHANGED, new TabItem(msg, 1)));
    }

    @Override
    public void onDataLoaded(ArrayList<ArrayList> data) {
        // Stored before the UI task is posted, so a later EmptyStateTask sees the data. A null
        // result leaves articleList null, and later page events retry.
        articleList = data;
        TaskRunner.runInUiThread(new ArticlesLoadedTask(this, data));
    }

    /**
     * 抛出切面调用中的受检异常而无需声明
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased T is unchecked, so the original Throwable propagates untouched. T
        // is inferred as RuntimeException at the call site, so no throws clause is needed.
        throw (T) thrown;
    }

}
