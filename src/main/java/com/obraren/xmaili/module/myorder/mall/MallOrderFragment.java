/*
 * Shows mall orders with a loading/error/content status view, an empty-state panel and load-more
 * paging. onCreateView hands the inflate-and-bind work to the fragment aspect through
 * MallOrderCreateViewCall. loadData then sets up the list and starts MallOrderPresenter, which
 * shows cached orders before fetching page 1. The presenter reports back through the MallOrderView
 * methods, and each one posts a small task through TaskRunner.runInUiThread that null-checks the
 * bound views before touching them.
 */
package com.obraren.xmaili.module.myorder.mall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.fragment.BaseFragment;
import com.obraren.xmaili.business.net.bean.order.MallOrderBean;
import com.obraren.xmaili.business.utils.NavigationUtils;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.module.myorder.mall.view.MallOrderView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

public class MallOrderFragment extends BaseFragment implements MallOrderView {
    /**
     * Join point descriptions for onCreateView and OnClick, built once when the class is
     * initialised and reused on every call.
     */
    private static JoinPoint.StaticPart onCreateViewStaticPart = null;
    private static JoinPoint.StaticPart onClickStaticPart = null;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_no_data_layout)
    LinearLayout mLlNoDataLayout;

    MallOrderPresenter presenter;

    /**
     * The last list shown, set by MallOrderUpdateTask; it stays null until the first orders
     * arrive, and onHide uses that to decide whether to ask again.
     */
    ArrayList<MallOrderBean> orders;

    MallOrderAdapter adapter;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MallOrderFragment.java", MallOrderFragment.class);
        onCreateViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.obraren.xmaili.module.myorder.mall.MallOrderFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 52);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "OnClick", "com.obraren.xmaili.module.myorder.mall.MallOrderFragment", "android.view.View",
                "view", "", "void"), 103);
    }

    /**
     * Body of onCreateView, run by the aspect through MallOrderCreateViewCall; the join point
     * argument is not read here.
     */
    static final View onCreateViewBody(MallOrderFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint joinPoint) {
        View view = inflater.inflate(R.layout.fragment_mall_order, container, false);
        // Binding comes before the base class's lazy-load hook, so the view fields are set by the
        // time it runs.
        ButterKnife.bind(fragment, view);

        fragment.lazyLoad();

        return view;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // Packs the call's arguments into a join point and a closure; the aspect's return
            // value, cast to View, becomes the fragment's view.
            JoinPoint joinPoint = Factory.makeJP(onCreateViewStaticPart, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] args = {this, inflater, container, savedInstanceState, joinPoint};
            // the fragment aspect runs the original body through this closure
            return (View) aspectj.fragmentOnCreateViewMethod(new MallOrderCreateViewCall(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Throwables from the aspect or from the body leave unchanged through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void loadData() {
        // Reads the bound view fields, so it must run after ButterKnife.bind in onCreateViewBody.
        adapter = new MallOrderAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

        // Starts in the loading state, which MallOrderUpdateTask or ShowErrorTask later replaces.
        mMultipleStatusView.showLoading();
        mMultipleStatusView.setOnRetryClickListener(new RetryClickListener(this));

        // Pull-to-refresh and auto load-more are turned off, so a further page is requested only
        // when the user pulls up at the end and onLoadMore fires.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setEnableOverScrollBounce(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new MallRefreshListener(this));
        // The presenter is created only here, so it stays null until loadData runs; the retry and
        // onHide paths check for that.
        presenter = new MallOrderPresenter(getContext(), this);
        // Loads the cache through TaskRunner.execute and then always requests the current page
        // from the server, which is 1 at this point.
        presenter.loadCachedOrders();
    }

    @Override
    public boolean hasCachedData() {
        // Reports no cached data to the base class, whatever the order cache holds.
        return false;
    }

    @Override
    public void onHide() {
        super.onHide();
        // If the page is hidden before any orders were shown, for example after a failed first
        // load, it asks the server again.
        if (presenter != null && orders == null) {
            presenter.reload();
        }
    }

    @OnClick({R.id.tv_no_data_btn})
    public void OnClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            try {
                // Only the empty-state button is bound to this method, and it opens the search
                // page.
                switch (view.getId()) {
                    case R.id.tv_no_data_btn:
                        NavigationUtils.navigateToPath("/search/SearchPage");
                        break;
                }
            } finally {
                // The analytics aspect is told in finally, after navigation, even if navigation
                // throws.
                ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void showOrders(ArrayList<MallOrderBean> mallOrderBeans) {
        // Each view callback posts a task instead of touching views directly, because callers such
        // as LoadCacheTask run through TaskRunner.execute.
        TaskRunner.runInUiThread(new MallOrderUpdateTask(this, mallOrderBeans));
    }

    @Override
    public void showEmpty() {
        // Only reveals the empty panel; the status view keeps whatever state it already had.
        TaskRunner.runInUiThread(new ShowNoDataTask(this));
    }

    @Override
    public void showLoadError() {
        TaskRunner.runInUiThread(new ShowErrorTask(this));
    }

    @Override
    public void hideLoading() {
        // Only ends load-more; the status view is left as it is.
        TaskRunner.runInUiThread(new FinishLoadMoreTask(this));
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Retry listener for the status view. It reloads through the presenter and then reports the
     * click to analytics, and it does nothing before loadData has created the presenter.
     */
    static class RetryClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart onClickStaticPart = null;
        final MallOrderFragment fragment;

        static {
            initStaticParts();
        }

        private static void initStaticParts() {
            Factory factory = new Factory("MallOrderFragment.java", RetryClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.obraren.xmaili.module.myorder.mall.MallOrderFragment$RetryClickListener", "android.view.View",
                    "v", "", "void"), 68);
        }

        RetryClickListener(MallOrderFragment mallOrderFragment) {
            fragment = mallOrderFragment;
        }

        @Override
        public void onClick(View view) {
            try {
                // the click is reported to the analytics aspect after it has run
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
                try {
                    if (fragment.presenter != null) {
                        fragment.presenter.reload();
                    }
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
                }
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
