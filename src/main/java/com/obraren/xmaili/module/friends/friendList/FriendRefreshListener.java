/*
 * Load-more handler for the friend list. It advances the visible tab's page and asks the presenter
 * for that page, with the tab type and the tab's time filter.
 */
package com.obraren.xmaili.module.friends.friendList;

import android.text.TextUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.obraren.xmaili.business.net.bean.friend.FriendRequestBean;
import com.obraren.xmaili.module.friends.friendList.provider.FriendListFilter;

class FriendRefreshListener implements OnRefreshLoadMoreListener {

    final FriendListActivity activity;

    FriendRefreshListener(FriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        FriendListFilter filter = activity.currentProvider();

        //加载更多
        if (filter.isHasMore()) {
            // The page is bumped before the request, e.g. 1 becomes 2, and nothing here rolls it
            // back.
            filter.setPage(filter.getPage() + 1);

            int type = activity.isFriendTab ? FriendRequestBean.TYPE_FRIENDS : FriendRequestBean.TYPE_TEAM;

            // The all-time label means no filter and is sent as an empty string; any other label
            // is sent unchanged.
            String time = TextUtils.equals(filter.getTimeText(), "全部时间") ? "" : filter.getTimeText();


            activity.friendPresenter.requestFriends(
                    new FriendRequestBean(type, filter.getPage(), time));
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }
}
