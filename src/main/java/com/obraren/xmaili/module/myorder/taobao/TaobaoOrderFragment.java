/*
 * Shows the user's orders with a status view for loading, empty and error states, plus load-more
 * paging. onCreateView binds the views. loadData builds the adapter, wires retry and load-more,
 * creates the OrderListPresenter and asks it for cached orders. The presenter reports back through
 * the OrderListView callbacks, each of which posts its work to the UI thread through TaskRunner. A
 * filter panel opened by click calls presenter.refresh with a code for the chosen option.
 */
package com.obraren.xmaili.module.myorder.taobao;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.constants.IncomeWebUrls;
import com.obraren.xmaili.business.fragment.BaseFragment;
import com.obraren.xmaili.business.net.bean.order.MallOrderBean;
import com.obraren.xmaili.business.utils.NavigationUtils;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.module.myorder.taobao.view.OrderListView;

import java.util.ArrayList;

public class TaobaoOrderFragment extends BaseFragment implements OrderListView {

  TaobaoOrderAdapter adapter;
  OrderListPresenter presenter;
  ArrayList<MallOrderBean> orders;
  /**
   * Mirrors the filter panel's visibility so the toggle clicks can flip it. It changes only
   * through setSelectLayoutVisible.
   */
  private boolean selectLayoutVisible;

  @BindView(R.id.multiple_status_view)
  MultipleStatusView mMultipleStatusView;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout mSmartRefreshLayout;
  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.fl_select_layout)
  FrameLayout mFlSelectLayout;
  @BindView(R.id.ll_no_data_layout)
  LinearLayout mLlNoDataLayout;


  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_taobao_order, container, false);
    // Binding must come first because every bound field is null until it runs, and loadData reads
    // several of them.
    ButterKnife.bind(this, view);
    lazyLoad();
    return view;
  }

  @Override
  public void loadData() {
    // A new adapter is built on every loadData call and replaces any earlier one on the
    // RecyclerView.
    adapter = new TaobaoOrderAdapter(getContext());
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerView.setAdapter(adapter);

    mMultipleStatusView.showLoading();
    // Retry reloads the current page. presenter may still be null when this listener is installed,
    // because it is only created at the end of this method.
    mMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (presenter != null) {
          presenter.reloadCurrent();
        }
      }
    });

    // Pull-to-refresh, automatic load-more and overscroll bounce are all off, so more orders load
    // only when the user pulls up and FragmentRefreshListener handles the gesture.
    mSmartRefreshLayout.setEnableRefresh(false);
    mSmartRefreshLayout.setEnableAutoLoadMore(false);
    mSmartRefreshLayout.setEnableOverScrollBounce(false);
    mSmartRefreshLayout.setOnLoadMoreListener(new FragmentRefreshListener(this));

    // The presenter is created after the views are set up, because the cached load below can
    // already call back into showOrders or showEmpty.
    presenter = new OrderListPresenter(getContext(), this);
    presenter.loadCachedOrders();
  }

  @Override
  public boolean hasCachedData() {
    return false;
  }

  @Override
  public void onHide() {
    super.onHide();
    // orders stays null until showOrders runs, and showEmpty never sets it. Hiding the
    // fragment therefore reloads whenever nothing was ever shown, including after an empty result.
    if (presenter != null && orders == null) {
      presenter.reloadCurrent();
    }
  }

  @Override
  public void showOrders(ArrayList<MallOrderBean> orders) {
    // The stored list is what onHide checks.
    TaskRunner.runInUiThread(new SetOrdersRunnable(this, orders));
  }

  @Override
  public void showEmpty() {
    // Like the other callbacks, the work is posted through TaskRunner, so the presenter can call
    // it from any thread.
    TaskRunner.runInUiThread(new ShowEmptyRunnable(this));
  }

  @Override
  public void showError() {
    TaskRunner.runInUiThread(new ShowErrorRunnable(this));
  }

  @Override
  public void hideLoading() {
    TaskRunner.runInUiThread(new FinishLoadMoreRunnable(this));
  }

  @OnClick({R.id.tv_finish_buy, R.id.tv_finish_receive, R.id.tv_useless_order,
      R.id.fl_show_select_layout, R.id.fl_no_order, R.id.fl_select_layout, R.id.tv_no_data_btn})
  public void OnClick(View view) {
    switch (view.getId()) {
      case R.id.fl_no_order:
        // The no-order entry leaves the list and opens the order list web page in the current
        // activity.
        NavigationUtils.navigate(IncomeWebUrls.orderListUrl(), getActivity());
        break;
      // The open button and the panel itself both toggle, so tapping the open panel's area closes
      // it again.
      case R.id.fl_show_select_layout:
      case R.id.fl_select_layout:
        setSelectLayoutVisible(!selectLayoutVisible);
        break;
      // Each filter option refreshes with its own code (1, 2 or 3) and then closes the panel.
      case R.id.tv_finish_buy:
        presenter.refresh(1);
        setSelectLayoutVisible(false);
        break;
      case R.id.tv_finish_receive:
        presenter.refresh(2);
        setSelectLayoutVisible(false);
        break;
      case R.id.tv_useless_order:
        presenter.refresh(3);
        setSelectLayoutVisible(false);
        break;
      case R.id.tv_no_data_btn:
        // The empty-data button goes to the search page path instead of reloading.
        NavigationUtils.navigateToPath("/search/SearchPage");
        break;
      default:
        break;
    }
  }

  /**
   * This is the only writer of selectLayoutVisible, so the flag and the panel's visibility stay in
   * step.
   */
  private void setSelectLayoutVisible(boolean visible) {
    this.selectLayoutVisible = visible;
    mFlSelectLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
  }
}
