/*
 * Screen with two tabs, friends and teams, that share one RecyclerView and adapter; each tab keeps
 * its own FriendListFilter with its rows, page, has-more flag and time text. FriendListPresenter
 * delivers data through the FriendListView callbacks, and each callback posts a task to the UI
 * thread. That task updates the matching filter and calls refreshList only if its tab is showing.
 * isFriendTab selects the filter that currentProvider returns, so tab switches, load-more and
 * clearing the time filter all act on the visible tab.
 */
package com.obraren.xmaili.module.friends.friendList;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.ScreenUtils;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.business.net.bean.friend.FriendRequestBean;
import com.obraren.xmaili.business.net.bean.friend.FriendVoBean;
import com.obraren.xmaili.module.friends.friendList.adapter.FriendListAdapter;
import com.obraren.xmaili.module.friends.friendList.presenter.FriendListPresenter;
import com.obraren.xmaili.module.friends.friendList.view.FriendListView;
import com.obraren.xmaili.module.friends.friendList.provider.FriendListFilter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Registered with ARouter under this path; the int extra named type reaches tabType through the
 * generated injector.
 */
@Route(path = "/friend/FriendPage")
public class FriendListActivity extends BaseActivity implements FriendListView {

    @BindView(R.id.rv_friends_layout)
    RecyclerView mRecyclerView;
    @BindView(R.id.sfl_friends_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_friends_my_friends)
    TextView mTvMyFriends;
    @BindView(R.id.view_friends_my_friends)
    View mViewMyFriendsClickIndex;
    @BindView(R.id.tv_friends_my_teams)
    TextView mTvMyTeams;
    @BindView(R.id.view_friends_my_teams)
    View mViewMyTeamsClickIndex;
    @BindView(R.id.tv_friends_select_time)
    TextView mTvSelectTime;
    @BindView(R.id.tv_friends_empty_data_tip)
    TextView mTvEmptyTip;
    @BindView(R.id.rl_friends_empty_data)
    RelativeLayout mRlEmptyDataView;
    @BindView(R.id.tv_friends_search)
    TextView mTvFriendSearch;
    @BindView(R.id.fl_friends_select_time_clear)
    FrameLayout mFlSelectTimeClear;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.view_title_bottom_line)
    View mViewTitleLine;

    /**
     * 1 opens the teams tab; any other value, including the default 0, opens the friends tab.
     */
    @Autowired(name = "type")
    protected int tabType;



    /**
     * Label for "no time filter". refreshList compares the shown time against it to hide the clear
     * button, and FriendRefreshListener turns the same text into an empty time in requests.
     */
    private final String allTimeText = "全部时间";
    /**
     * Package-visible so FriendRefreshListener can request further pages.
     */
    FriendListPresenter friendPresenter;
    private FriendListAdapter friendAdapter;

    /**
     * 列表数据中转器
     */
    FriendListFilter friendsProvider = new FriendListFilter();
    /**
     * Teams-tab counterpart of friendsProvider. The two never share rows, so switching tabs shows
     * each tab's last loaded rows without a new request.
     */
    FriendListFilter teamsProvider = new FriendListFilter();


    /**
     * The update tasks also read this to decide whether their rows are on screen.
     */
    boolean isFriendTab = true; //当前是否显示好友列表

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_list;
    }

    @Override
    protected void initViews() {
        // Built with the application context; the presenter still gets this activity as its view.
        friendPresenter = new FriendListPresenter(getApplicationContext(), this);
        mTvTitle.setText("好友列表");

        mViewTitleLine.setVisibility(View.GONE);

        // Initial friends-tab styling. updateTabStyles below overwrites it once tabType has been
        // applied.
        mTvMyFriends.setTextSize(ScreenUtils.toSp(getResources().getDimension(R.dimen.cpt_16sp)));
        mTvMyFriends.getPaint().setFakeBoldText(true);
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        // Only load-more is used: refresh is off, and auto load-more asks FriendRefreshListener
        // for the next page when the list end is reached.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new FriendRefreshListener(this));

        friendAdapter = new FriendListAdapter(getApplicationContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.setAdapter(friendAdapter);

        // Starts the presenter's initial load; results arrive later through the FriendListView
        // callbacks.
        friendPresenter.loadAll();
        // Must come after injection has set tabType.
        isFriendTab = (tabType != 1);

        updateTabStyles();
        // Shows whatever the chosen filter already holds; the update tasks replace it when data
        // arrives.
        refreshList(currentProvider().getFriends());
    }

    @OnClick({R.id.img_back, R.id.fl_friends_my_friends, R.id.fl_friends_my_teams, R.id.fl_friends_select_time_clear,
            R.id.fl_friends_select_time,R.id.fl_friends_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.fl_friends_my_friends:
            case R.id.fl_friends_my_teams:
                // Both tab cells share this branch. The clicked id picks the tab, and the list is
                // swapped from the cached filter without a network request.
                isFriendTab = view.getId() == R.id.fl_friends_my_friends;
                updateTabStyles();
                refreshList(currentProvider().getFriends());
                break;
            case R.id.fl_friends_select_time_clear:
                // Resets the current tab to no time filter and requests it again: TYPE_FRIENDS for
                // friends, TYPE_TEAM for teams.
                currentProvider().setTimeText(allTimeText);
                // With page back at 1 and has-more true, the next load-more bumps the page and
                // asks for page 2.
                currentProvider().setPage(1);
                currentProvider().setHasMore(true);
                mTvSelectTime.setText(allTimeText);
                mFlSelectTimeClear.setVisibility(View.GONE);
                friendPresenter.requestFriends(new FriendRequestBean(isFriendTab ? FriendRequestBean.TYPE_FRIENDS : FriendRequestBean.TYPE_TEAM));
                break;
            case R.id.fl_friends_select_time:
                showTimePicker();
                break;
            case R.id.fl_friends_search:
                // searchType is 1 on the friends tab and 2 on the teams tab.
                ARouter.getInstance().build("/friend/FriendSearchPage").withInt("searchType",isFriendTab ? 1 : 2).navigation();
                break;
        }

    }


    private void updateTabStyles() {
        // The selected tab gets cpt_16sp, bold text and a visible indicator; the other gets
        // cpt_15sp, normal weight and a hidden indicator. getDimension returns pixels while
        // setTextSize(float) takes sp, hence toSp.
        mTvMyFriends.setTextSize(ScreenUtils.toSp(getResources().getDimension(isFriendTab ? R.dimen.cpt_16sp : R.dimen.cpt_15sp)));
        mTvMyFriends.getPaint().setFakeBoldText(isFriendTab ? true : false);
        mViewMyFriendsClickIndex.setVisibility(isFriendTab ? View.VISIBLE : View.GONE);

        mTvMyTeams.setTextSize(ScreenUtils.toSp(getResources().getDimension(isFriendTab ? R.dimen.cpt_15sp : R.dimen.cpt_16sp)));
        mTvMyTeams.getPaint().setFakeBoldText(!isFriendTab ? true : false);
        mViewMyTeamsClickIndex.setVisibility(!isFriendTab ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onFriendsLoaded(ArrayList<FriendVoBean> friends, boolean append) {
        // The task touches views and filter state, and refreshList must run on the UI thread, so
        // the update is posted there.
        TaskRunner.runInUiThread(new FriendsUpdateTask(this, friends, append));
    }

    @Override
    public void onTeamsLoaded(ArrayList<FriendVoBean> teams, boolean append) {
        TaskRunner.runInUiThread(new TeamsUpdateTask(this, teams, append));
    }

    @Override
    public void onTabCountsLoaded(int friendCount, int teamCount) {
        // Posted to the UI thread in the same way; TabCountUpdater receives both counts.
        TaskRunner.runInUiThread(new TabCountUpdater(this, friendCount, teamCount));
    }

    /**
     * 此方法只可运行在UI线程
     */
    void refreshList(ArrayList<FriendVoBean> list) {

        // A null list leaves everything untouched, including the load-more switch and the time
        // label.
        if (list == null) {

            return;
        }

        // The load-more switch and time label always follow the visible tab's filter; the shown
        // callers pass that filter's own rows.
        FriendListFilter filter = currentProvider();

        //有更多
        mSmartRefreshLayout.setEnableLoadMore(filter.isHasMore());

        //筛选时间
        String time = filter.getTimeText();
        mTvSelectTime.setText(time);
        // The clear button shows only while the label differs from allTimeText.
        mFlSelectTimeClear.setVisibility(
                TextUtils.equals(time, allTimeText)
                        ? View.GONE
                        : View.VISIBLE);

        // Hidden first, so an earlier empty result cannot leave the empty view over a non-empty
        // list.
        mRlEmptyDataView.setVisibility(View.GONE);

        if (list.size() == 0) {

            // The adapter is given the empty list as well, so earlier rows are cleared.
            if (friendAdapter != null) {
                friendAdapter.setFriends(list);
            }
            mRlEmptyDataView.setVisibility(View.VISIBLE);
            mTvEmptyTip.setText(isFriendTab ? "暂无好友" : "暂无团队");
        } else {
            if (friendAdapter != null) {
                friendAdapter.setFriends(list);
            }
        }

    }

    /**
     * 显示日期选择器
     */
    private void showTimePicker() {
        WeakReference<Context> mContextWeakReference = new WeakReference<>(this);
        // The picker reports the chosen date to DateSelectListener, which is given this activity.
        new com.bigkoo.pickerview.builder.TimePickerBuilder(mContextWeakReference.get(), new DateSelectListener(this)).build().show();
    }

    /**
     * @return 当前好友列表或团队列表
     */
    final FriendListFilter currentProvider() {
        // Every tab-dependent action goes through this, so flipping isFriendTab is enough to
        // redirect paging, filtering and redraws.
        return isFriendTab ? friendsProvider : teamsProvider;
    }
}
