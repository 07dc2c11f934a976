/*
 * Shows the user's income as a paged list with a status filter panel. loadData wires up the
 * RecyclerView, the status view and a refresh layout limited to load-more, then creates an
 * IncomePresenter and asks it for cached income. The presenter reports back through the
 * PersonageViewCallback methods, and each of them posts a runnable to the UI thread. Clicks open
 * the withdraw page, toggle the filter panel, pick or reset a status, and confirm it by calling
 * presenter.refresh. A pause sets a flag that makes the next resume reload from page 1.
 */
package com.obraren.xmaili.module.wallet.personage;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.constants.IncomeWebUrls;
import com.obraren.xmaili.business.fragment.BaseFragment;
import com.obraren.xmaili.business.net.bean.income.WalletIncomeBean;
import com.obraren.xmaili.business.utils.NavigationUtils;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.module.wallet.personage.view.PersonageViewCallback;

import java.util.ArrayList;

public class PersonageFragment extends BaseFragment implements PersonageViewCallback {

    /**
     * Order status codes passed to presenter.refresh; ALL is also the value a reset falls back to.
     */
    private static final int ORDER_STATUS_ALL = 0;
    /**
     * FINISHED and USELESS are one more than the grid child index highlightStatus uses for them:
     * status 1 highlights child 0, and status 2 highlights child 1.
     */
    private static final int ORDER_STATUS_FINISHED = 1;
    private static final int ORDER_STATUS_USELESS = 2;

    @BindView(R.id.tv_income)
    TextView mTvIncome;
    @BindView(R.id.iv_select_icon)
    ImageView mIvSelectIcon;
    @BindView(R.id.fl_select_bg_layout)
    FrameLayout mFLSelectLayout;
    @BindView(R.id.gl_select_content)
    GridLayout mGlSelectContent;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    PersonageAdapter adapter;
    IncomePresenter presenter;
    ArrayList<WalletIncomeBean> incomes;

    /**
     * selectExpanded mirrors whether the filter panel is showing; selectedStatus is the pending
     * filter, sent only when the query is confirmed.
     */
    private boolean selectExpanded;
    private int selectedStatus;
    /**
     * Set by onPause and consumed by onResume.
     */
    private boolean needsRefresh;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_income_personage, container, false);
        ButterKnife.bind(this, rootView);
        lazyLoad();
        return rootView;
    }

    @Override
    public void loadData() {
        adapter = new PersonageAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        mMultipleStatusView.showLoading();
        // presenter is assigned only further down in loadData, hence the null check; retry asks
        // again for whatever page the presenter is currently on.
        mMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.requestCurrentPage();
                }
            }
        });
        // Pull-to-refresh and automatic load-more are off, so more pages come only from the user
        // pulling up, which RefreshListener handles.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setEnableOverScrollBounce(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new RefreshListener(this));

        presenter = new IncomePresenter(getContext(), this);
        presenter.loadCachedIncome();
    }

    @OnClick({2131690058, 2131690061, 2131690059, 2131690072, 2131690073, 2131690070, 2131690071, 2131690062})
    public void onClick(View view) {
        // Clicks on either the toggle button or the dimmed background flip the panel. Reset clears
        // every highlight and returns to ALL without querying. Choosing a status only highlights
        // it until tv_query_sure sends it and closes the panel.
        switch (view.getId()) {
            case R.id.rl_income_layout:
                NavigationUtils.navigate(IncomeWebUrls.withdrawUrl(), getActivity());
                break;
            case R.id.fl_show_select_layout:
                setSelectVisible(!selectExpanded);
                break;
            case R.id.fl_select_bg_layout:
                setSelectVisible(!selectExpanded);
                break;
            case R.id.tv_reset:
                // -1 matches no grid index, so every option is drawn unselected.
                highlightStatus(-1);
                selectedStatus = ORDER_STATUS_ALL;
                break;

            case R.id.tv_query_sure:
                presenter.refresh(selectedStatus);
                setSelectVisible(false);
                break;
            case R.id.fl_finish_order:
                selectedStatus = ORDER_STATUS_FINISHED;
                highlightStatus(0);
                break;
            case R.id.fl_useless_order:
                selectedStatus = ORDER_STATUS_USELESS;
                highlightStatus(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list from the first page once after returning from a pause, then clears the
        // flag until the next pause.
        if (needsRefresh) {
            // page is reset directly on the presenter so the request fetches the first page
            // instead of whatever page it had reached.
            presenter.page = 1;
            presenter.requestCurrentPage();
            needsRefresh = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        needsRefresh = true;
    }

    private void setSelectVisible(boolean visible) {
        selectExpanded = visible;
        mIvSelectIcon.setBackgroundResource(visible ? R.mipmap.wallet_select_icon_up : R.mipmap.wallet_select_icon_down);
        mFLSelectLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean hasCachedData() {
        return false;
    }

    @Override
    public void onHide() {
        super.onHide();
        // Requests a page on hide only while a presenter exists and incomes is still null.
        if (presenter != null && incomes == null) {
            presenter.requestCurrentPage();
        }
    }

    @Override
    public void showIncomeList(int income, ArrayList<WalletIncomeBean> walletIncomeBeans) {
        // Presenter callbacks may arrive off the UI thread, so each one is wrapped together with
        // the fragment and forwarded through TaskRunner.runInUiThread rather than touching views
        // here.
        TaskRunner.runInUiThread(new UpdateIncomeRunnable(this, walletIncomeBeans, income));
    }

    @Override
    public void showEmpty() {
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

    private void highlightStatus(int position) {
        for (int i = 0; i < mGlSelectContent.getChildCount(); i++) {
            // Every grid child must be a FrameLayout or this cast throws. Within the chosen child,
            // TextViews become selected and take the first colour and ImageViews become visible;
            // in all other children, TextViews get #666666 and ImageViews are hidden.
            FrameLayout childAt = (FrameLayout) mGlSelectContent.getChildAt(i);
            for (int j = 0; j < childAt.getChildCount(); j++) {
                boolean selected = (i == position);

                View view = childAt.getChildAt(j);
                if (view instanceof TextView) {
                    ((TextView) view).setSelected(selected);
                    ((TextView) view).setTextColor(selected ? Color.parseColor("#C59F60") : Color.parseColor("#666666"));
                }
                if (view instanceof ImageView) {
                    ((ImageView) view).setVisibility(selected ? View.VISIBLE : View.GONE);
                }
            }
        }
    }
}
