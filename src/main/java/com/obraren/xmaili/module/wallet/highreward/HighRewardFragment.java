/*
 * Shows the high-reward income list with a filter panel, acting as the view for
 * HighRewardPresenter. loadData sets up the list, the status view and a refresh layout that allows
 * only load-more, then creates the presenter and asks it for cached data. The presenter answers
 * through showIncomeList, showEmpty, showError and hideLoading, and each of these hands its work
 * to TaskRunner.runInUiThread as a runnable. The panel keeps a selectedType from 0 to 5 that
 * reaches the presenter only when the confirm button is tapped. Loads are retried from the status
 * view, on hide while walletIncomeList is null, and on each resume after a pause.
 */
package com.obraren.xmaili.module.wallet.highreward;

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
import com.obraren.xmaili.module.wallet.highreward.view.HighRewardView;

import java.util.ArrayList;

public class HighRewardFragment extends BaseFragment implements HighRewardView {

    /**
     * Filter code sent on confirm: 0 after reset, and 1 to 5 for the five reward options, each
     * being its highlighted grid position plus one.
     */
    private int selectedType;
    /**
     * Whether the filter panel is open; tapping the toggle or the dim background flips it.
     */
    private boolean selectOpen;
    private boolean needsRefresh;
    HighRewardPresenter presenter;
    ArrayList<WalletIncomeBean> walletIncomeList;
    HighRewardAdapter adapter;

    @BindView(R.id.iv_select_icon)
    ImageView mIvSelectIcon;
    @BindView(R.id.tv_income)
    TextView mTvIncome;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.fl_select_bg_layout)
    FrameLayout mFLSelectLayout;
    @BindView(R.id.gl_select_content)
    GridLayout mGlSelectContent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_income_high_reward, container, false);
        ButterKnife.bind(this, rootView);
        lazyLoad();
        return rootView;
    }

    @Override
    public void loadData() {
        adapter = new HighRewardAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        mMultipleStatusView.showLoading();
        mMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presenter != null) {
                    presenter.retry();
                }
            }
        });
        // Pull-to-refresh and automatic load-more are turned off, so more pages come only through
        // the load-more gesture handled by RefreshLoadMoreListener.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setEnableOverScrollBounce(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new RefreshLoadMoreListener(this));


        // Created after the list and status view are set up, because loadCache may report results
        // straight back through this view.
        presenter = new HighRewardPresenter(getContext(), this);
        presenter.loadCache();
    }

    @Override
    public boolean hasCachedData() {
        return false;
    }

    @Override
    public void onHide() {
        super.onHide();
        // While walletIncomeList is still null, hiding the page retries the load; a null presenter
        // means loadData has not run yet.
        if (presenter!=null && walletIncomeList == null){
            presenter.retry();
        }
    }

    /**
     * Clicks on any listed view arrive here; an id with no case in the switch is ignored.
     */
    @OnClick({2131690058, 2131690061, 2131690062, 2131690059, 2131690064, 2131690065, 2131690066, 2131690067,
            2131690068, 2131690070, 2131690071})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_income_layout:
                String url = IncomeWebUrls.withdrawTypeTwoUrl();
                NavigationUtils.navigate(url, getActivity());
                break;
            case R.id.fl_show_select_layout:
            case R.id.fl_select_bg_layout:
                // The toggle button and the background both flip the panel, so tapping outside the
                // options closes it.
                toggleSelectLayout(!selectOpen);
                break;
            case R.id.fl_generalize_reward:
                // Picking an option only records and highlights it: team reward, for example, sets
                // selectedType 2 and highlights grid child 1; nothing loads until confirm.
                selectedType = 1;
                highlightSelected(0);
                break;
            case R.id.fl_team_reward:
                selectedType = 2;
                highlightSelected(1);
                break;
            case R.id.fl_trans_reward:
                selectedType = 3;
                highlightSelected(2);
                break;
            case R.id.fl_association_order:
                selectedType = 4;
                highlightSelected(3);
                break;
            case R.id.fl_activity_reward:
                selectedType = 5;
                highlightSelected(4);
                break;
            case R.id.tv_reset:
                selectedType = 0;
                // Position -1 matches no grid child, so every option is shown unselected.
                highlightSelected(-1);
                break;
            case R.id.tv_query_sure:
                presenter.refresh(selectedType);
                toggleSelectLayout(false);
                break;
        }
    }

    @Override
    public void showIncomeList(int income, ArrayList<WalletIncomeBean> incomeList) {
        // Hands the income total and list to a runnable for TaskRunner.runInUiThread instead of
        // updating views here; showEmpty, showError and hideLoading follow the same pattern.
        TaskRunner.runInUiThread(new UpdateIncomeViewRunnable(this, incomeList,income));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume finds needsRefresh false; each later resume resets the presenter to
        // page 1 before retrying.
        if (needsRefresh){
            presenter.page = 1;
            presenter.retry();
            needsRefresh = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause marks the list for reload on the next resume.
        needsRefresh = true;
    }

    @Override
    public void showEmpty() {
        TaskRunner.runInUiThread(new ShowEmptyStateRunnable(this));
    }

    @Override
    public void showError() {
        TaskRunner.runInUiThread(new ShowErrorStateRunnable(this));
    }

    @Override
    public void hideLoading() {
        TaskRunner.runInUiThread(new FinishLoadMoreRunnable(this));
    }

    private void toggleSelectLayout(boolean open) {
        selectOpen = open;
        mIvSelectIcon.setBackgroundResource(open ? R.mipmap.wallet_select_icon_up : R.mipmap.wallet_select_icon_down);
        mFLSelectLayout.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    private void highlightSelected(int position) {
        // Each grid child is a FrameLayout: its TextViews get the selected state and highlight
        // colour, and its ImageViews are visible only on the selected option.
        for (int i = 0; i < mGlSelectContent.getChildCount(); i++) {
            FrameLayout flayout = (FrameLayout) mGlSelectContent.getChildAt(i);
            for (int j = 0; j < flayout.getChildCount(); j++) {
                boolean selected = i == position;
                View view = flayout.getChildAt(j);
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
