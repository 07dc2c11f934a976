/*
 * Screen for looking up people by phone number. The search view's SearchTextListener calls
 * searchByPhone, which picks the search type and asks FriendSearchRequester to query. The
 * requester's listeners call onFriendsLoaded, which hands the list to a FriendListUpdater on the
 * UI thread to fill the adapter and toggle the empty-data view. initViews creates the requester
 * and adapter that this path uses, so it must run before any search.
 */
package com.obraren.xmaili.module.friends.friendSearch;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.base.view.search.SearchView;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.business.net.bean.friend.FriendVoBean;
import com.obraren.xmaili.module.friends.friendSearch.adapter.FriendSearchAdapter;
import com.obraren.xmaili.module.friends.friendSearch.presenter.FriendSearchRequester;
import com.obraren.xmaili.module.friends.friendSearch.callback.FriendSearchCallback;

import java.util.ArrayList;

@Route(path = "/friend/FriendSearchPage")
public class FriendSearchActivity extends BaseActivity implements FriendSearchCallback {

    @BindView(R.id.rv_friends_layout)
    RecyclerView mRecyclerView;

    @BindView(R.id.sfl_friends_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.tv_friends_empty_data_tip)
    TextView mTvEmptyTip;

    @BindView(R.id.rl_friends_empty_data)
    RelativeLayout mRlEmptyDataView;

    @BindView(R.id.search_view)
    SearchView mSearchView;

    /**
     * Package-private so FriendListUpdater and SearchTextListener can reach it; created in
     * initViews with the application context.
     */
    FriendSearchAdapter mAdapter;
    private FriendSearchRequester mPresenter;

    /**
     * Filled by the ARouter injector from the intent extra of the same name; 0 when the caller
     * passed none.
     */
    @Autowired
    int searchType;

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_search;
    }

    @Override
    protected void initViews() {
        mPresenter = new FriendSearchRequester(this.getApplicationContext(), this);

        mSearchView.setHint("请输入你想要搜索的号码");
        mSearchView.setCallback(new SearchTextListener(this));

        // Refresh and load-more are both turned off below, so the layout only hosts the list and
        // offers no paging gestures.
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);

        mAdapter = new FriendSearchAdapter(this.getApplicationContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({
            R.id.btn_back
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    void searchByPhone(String phone) {
        // An empty query only shows a toast and sends no request.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(getApplicationContext(), "手机号码为空");
        } else {
            mRlEmptyDataView.setVisibility(View.GONE);
            // fall back to type 1 when no search type was passed in
            int searchType = this.searchType;
            if (searchType == 0) {
                searchType = 1;
            }
            mPresenter.search(phone, searchType);
        }
    }

    @Override
    public void onFriendsLoaded(final ArrayList<FriendVoBean> friends) {
        // The callback may arrive from a network listener, so the update is posted to the UI
        // thread; a null list is passed on for the updater to treat as empty.
        TaskRunner.runInUiThread(new FriendListUpdater(this, friends));
    }
}
