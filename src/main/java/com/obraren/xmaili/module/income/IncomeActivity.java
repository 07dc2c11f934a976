package com.obraren.xmaili.module.income;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.business.c.IncomeSelectionEvent;
import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.business.view.SuperCommonActionbar;
import com.obraren.xmaili.module.income.adapter.IncomeAdapter;
import com.obraren.xmaili.module.income.presenter.IncomePresenter;
import com.obraren.xmaili.module.income.view.IncomeListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 预估收益: the products the user shared, each with its predicted rebate. The title bar's right text
 * switches to select mode, where the picked products' rebates are totalled and "settle" removes them.
 */
@Route(path = "/order/OrderExpectedPage")
public class IncomeActivity extends BaseActivity implements IncomeListView {

    SuperCommonActionbar mTitleBar;
    MultipleStatusView mMultipleStatusView;
    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mRecyclerView;
    TextView mTvProductCount;
    TextView mTvIncome;
    TextView mTvRemoveIncomeAmount;
    View mSettleLayout;

    IncomeAdapter adapter;
    IncomePresenter presenter;
    /**
     * The products on screen; null until a first page (cached or loaded) is shown.
     */
    ArrayList<ProductBean> products;
    /**
     * The page last asked for: the refresh listener sets 1, load-more adds one and setCurrentPage
     * puts back the last page that had products.
     */
    int currentPage = 1;
    private boolean shareMode = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initViews() {
        mTitleBar = findViewById(R.id.title_bar);
        mMultipleStatusView = findViewById(R.id.multiple_status_view);
        mSmartRefreshLayout = findViewById(R.id.refresh_layout);
        mRecyclerView = findViewById(R.id.recycler_view);
        mTvProductCount = findViewById(R.id.tv_product_count);
        mTvIncome = findViewById(R.id.tv_income);
        mTvRemoveIncomeAmount = findViewById(R.id.tv_remove_income_amount);
        mSettleLayout = findViewById(R.id.ll_settle_layout);

        mTitleBar.getBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.getRightTextLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShareMode(!shareMode);
            }
        });
        findViewById(R.id.tv_settle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.settleSelected();
            }
        });

        adapter = new IncomeAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshListener(new IncomeRefreshListener(this));
        mSmartRefreshLayout.setOnLoadMoreListener(new IncomeLoadMoreListener(this));
        mMultipleStatusView.showLoading();
        mMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = 1;
                presenter.requestPage(currentPage);
            }
        });

        presenter = new IncomePresenter(this, this);
        // The cached first page shows first, then the page is asked for.
        presenter.loadPageAsync(currentPage);
    }

    /**
     * Share mode lists the products with their share buttons; select mode shows the pick boxes and
     * the settle bar. Each switch clears the picks.
     */
    private void setShareMode(boolean shareMode) {
        this.shareMode = shareMode;
        mTitleBar.setRightText(getString(shareMode ? R.string.income_select : R.string.income_select_cancel));
        mSettleLayout.setVisibility(shareMode ? View.GONE : View.VISIBLE);
        adapter.setShowRebate(shareMode);
        if (products != null) {
            for (ProductBean product : products) {
                product.setSelect(false);
            }
        }
        presenter.clearSelection();
        showTotal(0.0D);
        EventBus.getDefault().post(new IncomeSelectionEvent(IncomeSelectionEvent.SHARE_MODE_CHANGED, shareMode));
    }

    /**
     * Picks (code 2) and un-picks (code 3) posted by the product rows in select mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIncomeEvent(IncomeSelectionEvent event) {
        if (event.getCode() == IncomeSelectionEvent.PRODUCT_SELECTED) {
            presenter.selectProduct((ProductBean) event.getPayload());
        } else if (event.getCode() == IncomeSelectionEvent.PRODUCT_DESELECTED) {
            presenter.deselectProduct((ProductBean) event.getPayload());
        }
    }

    /**
     * Called when the first page fails: the error view, unless products are already listed.
     */
    @Override
    public void showError() {
        TaskRunner.runInUiThread(new ShowErrorRunnable(this));
    }

    /**
     * Called when the first page has no products: the empty view.
     */
    @Override
    public void showEmpty() {
        TaskRunner.runInUiThread(new ShowEmptyRunnable(this));
    }

    @Override
    public void hideLoading() {
        TaskRunner.runInUiThread(new FinishRefreshRunnable(this));
    }

    @Override
    public void showProducts(ArrayList<ProductBean> productList) {
        products = productList;
        TaskRunner.runInUiThread(new UpdateListRunnable(this, productList));
    }

    @Override
    public void showTotal(double total) {
        TaskRunner.runInUiThread(new UpdateRemoveIncomeRunnable(this, total));
    }

    @Override
    public void setCurrentPage(int page) {
        currentPage = page;
    }

    @Override
    public void showAmount(int searchCount, double totalIncomeAmount) {
        TaskRunner.runInUiThread(new UpdateCountRunnable(this, searchCount, totalIncomeAmount));
    }
}
