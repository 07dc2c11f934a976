/*
 * Shows one material's topic items as a paged list with load-more, and reports the loading, empty,
 * error and content states through the status view. newInstance stores the material id and sort
 * name as arguments. loadData reads them, wires the refresh layout, presenter and adapter, and
 * makes the first request. The presenter answers through onTopicsLoaded or onLoadFailed. pageIndex
 * is the shared paging state: reloadFirstPage, loadNextPage, showProducts and onLoadFailed change
 * it, and hasPageLoaded reads it.
 */
package com.obraren.xmaili.module.coupon.productItem;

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
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.fragment.BaseFragment;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.module.coupon.productItem.adapter.ProductAdapter;
import com.obraren.xmaili.module.coupon.productItem.callback.TopicListCallback;
import com.obraren.xmaili.module.coupon.productItem.topic.ProductTopicPresenter;

import java.util.ArrayList;
import java.util.List;

public class CouponProductFragment extends BaseFragment implements TopicListCallback {

    @BindView(R.id.recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * newInstance writes the arguments under these keys and loadData reads them back.
     */
    public static String MATERIAL_ID_KEY = "material_id", MATERIAL_NAME_KEY = "key_material_name";
    private List<TopicResultNetBean.InfoListBean> products = new ArrayList<>();
    ProductTopicPresenter presenter;
    private ProductAdapter adapter;
    int materialId;
    /**
     * 0 means no page has been requested or shown yet, which makes hasPageLoaded false. Otherwise
     * it holds the number of the last page requested, and every request asks for 20 items.
     */
    private int pageIndex = 0;
    private String sortName;
    // reloadFirstPage was called before loadData made the presenter (a page selected before the
    // pager laid it out), so loadData calls it.
    private boolean reloadPending;


    /**
     * The values travel in the arguments bundle rather than in fields, so loadData reads them
     * through getArguments.
     */
    public static CouponProductFragment newInstance(int materialId, String sortName) {
        Bundle bundle = new Bundle();
        bundle.putInt(MATERIAL_ID_KEY, materialId);
        bundle.putString(MATERIAL_NAME_KEY, sortName);
        CouponProductFragment fragment = new CouponProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_coupon_product, container, false);

        // The bound views stay null until this call, and loadData and the presenter callbacks use
        // them without null checks.
        ButterKnife.bind(this, rootView);

        lazyLoad();
        return rootView;
    }

    @Override
    public void loadData() {

        // Pull-to-refresh and automatic load-more are off, so the only way to fetch further pages
        // is a load-more pull handled by LoadMoreListener.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setEnableOverScrollDrag(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new LoadMoreListener(CouponProductFragment.this));

        // The loading state stays up until onTopicsLoaded or onLoadFailed switches it.
        mMultipleStatusView.showLoading();
        materialId = getArguments().getInt(MATERIAL_ID_KEY);
        sortName = getArguments().getString(MATERIAL_NAME_KEY, "综合");
        // The presenter and adapter get the application context rather than the hosting activity.
        Context context = getContext().getApplicationContext();
        presenter = new ProductTopicPresenter(context, this);
        adapter = new ProductAdapter(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        mMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry asks for page 1 with 20 items and leaves pageIndex as it is.
                presenter.loadTopics(materialId, 1, 20);
            }
        });
        if (reloadPending) {
            reloadFirstPage();
        }
    }

    @Override
    public boolean hasCachedData() {

        return false;
    }

    /**
     * Setting pageIndex to 1 makes hasPageLoaded true and makes reloadFirstPage skip its reload.
     */
    public void showProducts(List<TopicResultNetBean.InfoListBean> products) {
        pageIndex = 1;
        // Kept as the list that load-more appends to.
        this.products = products != null ? new ArrayList<>(products) : new ArrayList<TopicResultNetBean.InfoListBean>();
        if (null != mRecyclerView) {
            mMultipleStatusView.showContent();
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        if (null != adapter) {
            adapter.setProducts(this.products);
        }
    }

    /**
     * Reloads page 1 only when page 1 is not current; before loadData has created the presenter,
     * loadData does it.
     */
    public void reloadFirstPage() {
        // The flag is recomputed on each call. Example: a call before loadData sets it to true and
        // sends nothing; loadData then calls again with the presenter present and pageIndex 0,
        // which sets the flag to false, sets pageIndex to 1 and requests page 1.
        reloadPending = presenter == null;
        if (pageIndex != 1 && presenter != null) {
            this.pageIndex = 1;
            presenter.loadTopics(materialId, pageIndex, 20);
        }
    }

    /**
     * pageIndex goes up before the request is sent; onLoadFailed lowers it again.
     */
    public void loadNextPage() {
        // Before loadData there is no presenter, so nothing is sent and pageIndex stays. Example:
        // with pageIndex 1 this requests page 2.
        if (presenter != null) {
            this.pageIndex++;
            presenter.loadTopics(materialId, pageIndex, 20);
        }


    }

    @Override
    public void onTopicsLoaded(ArrayList<TopicResultNetBean.InfoListBean> topics, boolean isLoadMore) {

        // A null result is treated as an empty list.
        ArrayList<TopicResultNetBean.InfoListBean> temp = topics != null ? topics : new ArrayList<TopicResultNetBean.InfoListBean>();
        // An empty first page shows the empty view. An empty load-more page falls through, appends
        // nothing and still finishes the load-more.
        if (!isLoadMore && temp.size() == 0) {
            mMultipleStatusView.showEmpty();
        } else {
            if (adapter == null || temp == null) {
                return;
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            mMultipleStatusView.showContent();
            if (isLoadMore) {

                // The page is appended to the list the adapter was last given; the adapter
                // installs its own null-free copy later on the UI thread.
                this.products.addAll(temp);
                mSmartRefreshLayout.finishLoadMore();
            } else {
                // A first page replaces the held list with the presenter's list, and later
                // load-more pages append to that list.
                this.products.clear();
                this.products = topics;
            }
            // The sort info is set before setProducts so that rows rebound by the posted update
            // carry the current sort name and id.
            adapter.setSortInfo(sortName, materialId);
            adapter.setProducts(this.products);
        }


    }

    @Override
    public void onLoadFailed() {
        // While a load-more is running, the failure belongs to the next page; otherwise it is the
        // first page that failed.
        if (mSmartRefreshLayout.isLoading()) {
            // A failed next page keeps the list, and the next load-more asks for that page again.
            pageIndex--;
            mSmartRefreshLayout.finishLoadMore(false);
            return;
        }
        // The error view's retry button requests page 1 again.
        mMultipleStatusView.showError();
    }

    public boolean hasPageLoaded() {

        // This becomes true as soon as a page request is sent or showProducts runs, even before
        // any response arrives.
        return pageIndex > 0;
    }

    @Override
    public void onPageInit() {

        if (null != mRecyclerView) {
            // This guards against the view not being bound yet.
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter is null if loadData never ran.
            presenter.onDestroy();
        }
    }
}
