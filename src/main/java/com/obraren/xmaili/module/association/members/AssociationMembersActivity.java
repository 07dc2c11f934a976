/*
 * Shows a paged member list for one association, read from the launching intent's "associationId"
 * extra. initViews builds a FriendListLoader with this activity as its callback, wires the
 * load-more and refresh listeners to it and requests page 1 with 20 rows. onFirstPageLoaded sets
 * up the list and moves pageIndex to 2, and onNextPageLoaded appends each later page and advances
 * pageIndex. The list, the adapter and pageIndex are shared state that the load-more listener
 * reads when it asks for the next page.
 */
package com.obraren.xmaili.module.association.members;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.StatusBarUtils;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.business.net.bean.friend.FriendVoBean;
import com.obraren.xmaili.business.net.bean.friend.FriendVosBean;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.module.association.members.friendcallback.FriendListCallback;
import com.obraren.xmaili.module.association.members.friendloader.FriendListLoader;
import com.obraren.xmaili.module.association.members.adapter.FriendListAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/team/TeamMemberPage")
public class AssociationMembersActivity extends BaseActivity implements FriendListCallback {
    private final String tag = getClass().getSimpleName();

    @BindView(R.id.bar_status)
    View mStatusBar;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.sfl_rebate_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private FriendListAdapter adapter;

    /**
     * Next page to request on load-more; package-visible so MembersLoadMoreListener can read it.
     */
    int pageIndex = 1;
    /**
     * The list the adapter displays; later pages are appended to this same list.
     */
    private List<FriendVoBean> friendVos;
    /**
     * Stays 0 if the intent carries no "associationId" extra.
     */
    int associationId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_association_members;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.fitStatusBar(getApplicationContext(), mStatusBar);
        FriendListLoader loader = new FriendListLoader(getApplicationContext(), this);
        if (getIntent() != null) {
            this.associationId = getIntent().getIntExtra("associationId", 0);
        }
        // Pull-to-refresh is off and only load-more is active, though a refresh listener is still
        // registered.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshListener(new MembersRefreshListener(this, loader));
        mSmartRefreshLayout.setOnLoadMoreListener(new MembersLoadMoreListener(this, loader));
        adapter = new FriendListAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.setAdapter(adapter);
        // The loading state stays visible until the first-page callback switches to content or
        // error.
        mMultipleStatusView.showLoading();
        loader.loadFriends(associationId, 1, 20);
    }

    @Override
    public void onFirstPageLoaded(boolean success, FriendVosBean bean){
        if (success && bean != null) {
            // save friend vos
            // An empty first page may come without a list; later pages are added to this one.
            friendVos = bean.getFriendVos() != null ? bean.getFriendVos() : new ArrayList<FriendVoBean>();

            mMultipleStatusView.showContent();
            adapter.setFriends(friendVos);
            // Page 1 is loaded, so the next load-more asks for page 2.
            pageIndex = 2;
        } else {
            mMultipleStatusView.showError();
        }
        // finishRefresh is called only during an active refresh, with zero delay and the success
        // flag.
        if(mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh(0, success, null);
        }
    }

    @Override
    public void onNextPageLoaded(boolean success, FriendVosBean bean){
        // A failed or empty next page leaves the list and pageIndex as they were, so the next
        // load-more retries the same page.
        if (success && bean != null && bean.getFriendVos() != null) {
            friendVos.addAll(bean.getFriendVos());
            adapter.setFriends(friendVos);
            // Example: after page 2 arrives, pageIndex goes from 2 to 3.
            pageIndex++;
        }
        // Called on every outcome so the load-more footer always stops spinning.
        mSmartRefreshLayout.finishLoadMore(success);
    }

    @OnClick({R.id.img_back, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.search:
                // Opens the friend search page with searchType 3.
                ARouter.getInstance().build("/friend/FriendSearchPage").withInt("searchType", 3).navigation();
                break;
        }
    }
}
