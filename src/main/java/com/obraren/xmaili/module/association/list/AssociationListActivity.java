/*
 * Shows the signed-in user's association summary in one of three layouts: a list of associations,
 * a single association with a member grid, or an empty layout. initViews wires the adapters, shows
 * the loading state and asks the presenter to load. The presenter answers through onListLoaded or
 * onListLoadedWithFriends, and both fill the shared header through showUserInfo.
 * onListLoadedWithFriends also stores the first association's id, which onClick later passes to
 * the member page. Taps on back, member count, arrow, "more" and the empty layout all go through
 * the single onClick switch.
 */
package com.obraren.xmaili.module.association.list;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.StatusBarUtils;
import com.obraren.xmaili.business.account.model.UserInfo;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.login.LoginManager;
import com.obraren.xmaili.business.net.bean.association.AssociationListBean;
import com.obraren.xmaili.business.net.bean.friend.FriendVosBean;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.business.view.RoundImageView;
import com.obraren.xmaili.business.view.WrapHeightGridView;
import com.obraren.xmaili.module.association.list.adapter.AssociationListAdapter;
import com.obraren.xmaili.module.association.list.adapter.AssociationMemberAdapter;
import com.obraren.xmaili.module.association.list.presenter.AssociationListPresenter;
import com.obraren.xmaili.module.association.list.view.AssociationListCallback;

/**
 *
 * @desc 协会列表界面
 */
@Route(path = "/team/TeamPage")
public class AssociationListActivity extends BaseActivity implements AssociationListCallback {

    private final String tag = getClass().getSimpleName();

    @BindView(R.id.bar_status)
    View mStatusBar;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;

    @BindView(R.id.img_avatar)
    RoundImageView mImgAvatar;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_life_index)
    TextView mTvLifeIndex;

    @BindView(R.id.tv_group_count)
    TextView mTvGroupCount;

    @BindView(R.id.tv_members_total)
    TextView mTvMembersTotal;

    @BindView(R.id.member_limit_total)
    TextView mTvMembersLimitTotal;

    @BindView(R.id.rl_association_only_one)
    RelativeLayout mOneAssociationLayout;

    @BindView(R.id.tx_association_members_count)
    TextView mTvCommunityMemberCount;

    @BindView(R.id.gridview)
    WrapHeightGridView mGridView;

    @BindView(R.id.rl_associations)
    RelativeLayout mAssociationsLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.more_association)
    RelativeLayout mClickToViewMoreAssociationMembersView;

    @BindView(R.id.no_association_layout)
    RelativeLayout mNoAssociationLayout;

    /**
     * Created in initViews with this activity as its AssociationListCallback, so load results come
     * back to the two callbacks below.
     */
    private AssociationListPresenter presenter;
    private AssociationMemberAdapter gridAdapter;
    private AssociationListAdapter listAdapter;
    /**
     * Set only by a successful onListLoadedWithFriends; until then it keeps its default of 0,
     * which is what the member-page click sends.
     */
    private int associationId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_association_list;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.fitStatusBar(getApplicationContext(), mStatusBar);

        presenter = new AssociationListPresenter(getApplicationContext(), this);

        gridAdapter = new AssociationMemberAdapter(AssociationListActivity.this);
        mGridView.setAdapter(gridAdapter);

        listAdapter = new AssociationListAdapter(getApplicationContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.setAdapter(listAdapter);
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter's rows change,
        // and disabling nested scrolling makes the list move with its enclosing scroll container
        // instead of scrolling on its own.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        // Loading stays on screen until a callback calls showContent; neither callback calls it
        // when success is false and list is null, so that case leaves loading showing.
        mMultipleStatusView.showLoading();
        presenter.loadList();
    }

    @Override
    public void onListLoaded(boolean success, AssociationListBean list) {
        // The list layout is shown first and then swapped for the empty layout when the count is
        // zero. For example, a count of 0 ends with mAssociationsLayout gone and
        // mNoAssociationLayout visible, while the header is still filled.
        if (success && list != null) {
            mOneAssociationLayout.setVisibility(View.GONE);
            mAssociationsLayout.setVisibility(View.VISIBLE);
            mMultipleStatusView.showContent();
            showUserInfo(list);
            // The decision uses the bean's association count, not the size of getList(), so the
            // two are expected to agree.
            if (list.getAssocationCount() == 0) {
                mAssociationsLayout.setVisibility(View.GONE);
                mNoAssociationLayout.setVisibility(View.VISIBLE);
            } else {
                listAdapter.setAssociations(list.getList());
                // The list shows 4 rows collapsed, so the "more" entry appears only for more than 4
                // entries. This method never hides it again; only its click does.
                if (list.getList().size() > 4) {
                    mClickToViewMoreAssociationMembersView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Avatar, nickname and life index come from the stored account, while the group, total and
     * limit numbers come from the loaded bean; the total is written to both mTvMembersTotal and
     * mTvCommunityMemberCount.
     */
    private void showUserInfo(AssociationListBean list) {
        // 显示用户信息
        UserInfo userInfo = LoginManager.getInstance().getAccountService().getUserInfo(AssociationListActivity.this);
        ImageLoader.loadImage(getApplicationContext(), mImgAvatar, userInfo.getAvatarUrl());
        mTvName.setText(userInfo.getNickname());
        mTvLifeIndex.setText("生活积分" + userInfo.getLifeIndex());
        // Each label is a fixed prefix, the number, and for some a suffix; a count of 3 gives the
        // prefix immediately followed by 3 and then the suffix.
        mTvGroupCount.setText("已有" + list.getAssocationCount() + "个群");
        mTvMembersTotal.setText("共有" + list.getTotalCount() + "人");
        mTvMembersLimitTotal.setText("(上限" + list.getUpCount() + "人)");
        mTvCommunityMemberCount.setText("共" + list.getTotalCount() + "人");
    }

    @Override
    public void onListLoadedWithFriends(boolean success, AssociationListBean list, FriendVosBean friendVosBean) {
        if (success && list != null && friendVosBean != null) {
            // Reads element 0 directly, so this path needs getList() to hold at least one
            // association.
            associationId = list.getList().get(0).getAssociationId();

            mOneAssociationLayout.setVisibility(View.VISIBLE);
            mAssociationsLayout.setVisibility(View.GONE);
            mMultipleStatusView.showContent();
            showUserInfo(list);
            // Fills the grid with the loaded friend members, passing 15 as the second argument of
            // setMembers.
            gridAdapter.setMembers(friendVosBean.getFriendVos(), 15);
        } else if (list != null) {
            // The members failed: the association still shows, as a list of one.
            onListLoaded(true, list);
        }
    }

    @OnClick({R.id.img_back, R.id.img_arrow, R.id.tx_association_members_count, R.id.more_association, R.id.no_association_layout})
    public void onClick(View view) {
        // The member-count text and the arrow share one case and open the member page with the
        // stored associationId. The empty layout opens the question list page.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tx_association_members_count:
            case R.id.img_arrow:
                ARouter.getInstance().build("/team/TeamMemberPage")
                        .withInt("associationId", associationId)
                        .navigation();
                break;
            case R.id.more_association:
                // Expands the list to all rows; hiding the entry afterwards keeps it from being
                // tapped again.
                listAdapter.setShowAll(true);
                mClickToViewMoreAssociationMembersView.setVisibility(View.GONE);
                break;
            case R.id.no_association_layout:
                ARouter.getInstance().build("/question/QuestionListPage").navigation();
                break;
        }
    }

}
