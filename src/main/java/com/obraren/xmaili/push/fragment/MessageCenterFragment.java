/*
 * Shows a paged list of push messages with pull-to-refresh, load-more and a slide-down panel of
 * six filter categories. onCreateView binds the views and calls lazyLoad. loadData creates
 * PushDataManager with this fragment as its MessageLoadCallback, sets up the list and title bar,
 * and asks for page 1 of the current filter. Results come back through onMessagesLoaded, which
 * replaces the list, and onMoreMessagesLoaded, which appends to it, and both move pageIndex
 * forward. Picking a filter only changes selectedFilter and the highlight; the list is fetched
 * again on the confirm button or in onHide.
 */
package com.obraren.xmaili.push.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.base.utils.DialogUtils;
import com.obraren.xmaili.business.account.AccountProvider;
import com.obraren.xmaili.business.fragment.BaseFragment;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.business.view.QuanLinearLayoutManager;
import com.obraren.xmaili.business.view.SuperCommonActionbar;
import com.obraren.xmaili.business.view.XmailiHeader;
import com.obraren.xmaili.push.R;
import com.obraren.xmaili.push.R2;
import com.obraren.xmaili.push.activity.SectionHeaderDecoration;
import com.obraren.xmaili.push.adapter.PushCenterAdapter;
import com.obraren.xmaili.push.data.MessageInfo;
import com.obraren.xmaili.push.listener.MessageLoadCallback;
import com.obraren.xmaili.push.manager.PushDataManager;

import java.util.List;

/**
 * Implements MessageLoadCallback so PushDataManager can hand each page result back to this
 * fragment.
 */
public class MessageCenterFragment extends BaseFragment implements MessageLoadCallback {
    /**
     * Looked up through ARouter by route path in loadData.
     */
    AccountProvider accountService;

    @BindView(R2.id.mTitleBar)
    SuperCommonActionbar mTitleBar;
    @BindView(R2.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R2.id.filter_layout)
    RelativeLayout mFilterLayout;
    @BindView(R2.id.filter_layout_bg_view)
    View mFilterBgView;
    @BindView(R2.id.filter_view)
    LinearLayout mFilterView;

    @BindView(R2.id.select_all_layout)
    FrameLayout mSelectAllLayout;
    @BindView(R2.id.select_all)
    ImageView mIvSelectAll;
    @BindView(R2.id.tv_select_all)
    TextView mTvSelectAll;

    @BindView(R2.id.select_order_layout)
    FrameLayout mSelectOrderLayout;
    @BindView(R2.id.iv_select_order)
    ImageView mIvSelectOrder;
    @BindView(R2.id.tv_select_order)
    TextView mTvSelectOrder;

    @BindView(R2.id.select_shopping_layout)
    FrameLayout mSelectShoppingLayout;
    @BindView(R2.id.iv_select_shopping)
    ImageView mIvSelectShopping;
    @BindView(R2.id.tv_select_shopping)
    TextView mTvSelectShopping;

    @BindView(R2.id.select_team_layout)
    FrameLayout mSelectTeamLayout;
    @BindView(R2.id.iv_select_team)
    ImageView mIvSelectTeam;
    @BindView(R2.id.tv_select_team)
    TextView mTvSelectTeam;

    @BindView(R2.id.select_invite_layout)
    FrameLayout mSelectInviteLayout;
    @BindView(R2.id.iv_select_invite)
    ImageView mIvSelectInvite;
    @BindView(R2.id.tv_select_invite)
    TextView mTvSelectInvite;

    @BindView(R2.id.select_association_layout)
    FrameLayout mSelectAssociationLayout;
    @BindView(R2.id.iv_select_association)
    ImageView mIvSelectAssociation;
    @BindView(R2.id.tv_select_association)
    TextView mTvSelectAssociation;

    /**
     * True while the filter panel is meant to be open; the title-bar toggle flips it, and
     * showFilter and hideFilter set it.
     */
    boolean filterShowing = false;
    /**
     * While true, the title-bar toggle, showFilter and hideFilter all do nothing.
     */
    boolean filterLocked = false;

    /**
     * Three parallel arrays indexed by filter code 0 to 5, in the same order as the codes onClick
     * passes to selectFilter.
     */
    private ImageView[] filterIcons;
    private TextView[] filterTexts;
    private FrameLayout[] filterLayouts;

    /**
     * Created on the first show or hide and reused after that, so their listeners are attached
     * only once.
     */
    private AlphaAnimation fadeInAnimation, fadeOutAnimation;
    private TranslateAnimation slideInAnimation, slideOutAnimation;

    /**
     * Null until loadData runs; reloadMessages checks for this before it sends a request.
     */
    PushDataManager presenter;
    private PushCenterAdapter messageAdapter;
    private QuanLinearLayoutManager layoutManager;

    /**
     * Replaced by each first-page result and appended to by later pages, so the first page's list
     * must be mutable.
     */
    private List<MessageInfo> messages;

    /**
     * Filter code sent with every request; it defaults to 0, the first entry in the filter arrays.
     */
    int selectedFilter;

    /**
     * Also the load-more threshold: a first page with 30 or more items turns load-more on, and a
     * shorter one turns it off.
     */
    int pageSize = 30;
    /**
     * Next page to request: reset to 1 on reload, set to 2 after a successful first page, and
     * raised by one after each successful extra page.
     */
    int pageIndex = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_center, container, false);
        ButterKnife.bind(this, view);
        // Called after binding, so the views that loadData uses are already set.
        lazyLoad();
        return view;
    }

    @Override
    public void loadData() {
        accountService = (AccountProvider) ARouter.getInstance().build("/acount/AccountProviderImpl").navigation();
        // Passes this fragment as the callback that receives the results.
        presenter = new PushDataManager(getContext(),this);

        // Built here because the bound views exist only after ButterKnife.bind; their order fixes
        // what each filter code means.
        filterIcons = new ImageView[]{mIvSelectAll, mIvSelectOrder, mIvSelectShopping, mIvSelectTeam, mIvSelectInvite, mIvSelectAssociation};
        filterTexts = new TextView[]{mTvSelectAll, mTvSelectOrder, mTvSelectShopping, mTvSelectTeam, mTvSelectInvite, mTvSelectAssociation};
        filterLayouts = new FrameLayout[]{mSelectAllLayout, mSelectOrderLayout, mSelectShoppingLayout, mSelectTeamLayout, mSelectInviteLayout, mSelectAssociationLayout};

        mTitleBar.setTitle("消息中心");
        // The back control stays hidden unless showBackButton is called.
        mTitleBar.getBackLayout().setVisibility(View.GONE);
        mTitleBar.getRightTextLayout().setVisibility(View.VISIBLE);
        mTitleBar.getRightTextView().setText("筛选");
        bindListeners();

        messageAdapter = new PushCenterAdapter();
        layoutManager = new QuanLinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        SectionHeaderDecoration itemDecoration = new SectionHeaderDecoration(getContext());
        itemDecoration.setTitleProvider(new MessageCenterTitle(this));
        mRecyclerView.addItemDecoration(itemDecoration);

        mRecyclerView.setAdapter(messageAdapter);

        // The loading state stays until onMessagesLoaded switches to content or to the empty
        // layout.
        mMultipleStatusView.showLoading();

        mSmartRefreshLayout.setRefreshHeader(new XmailiHeader(getContext().getApplicationContext()));

        // First request: filter 0, page 1, 30 items.
        presenter.requestPushList(selectedFilter,pageIndex,pageSize);
    }

    private void bindListeners() {
        mTitleBar.setOnLongClickListener(new UserInfoLongClickListener(this));
        mTitleBar.getRightTextLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while filterLocked is set is ignored, and filterShowing does not flip.
                if (!filterLocked) {
                    filterShowing = !filterShowing;
                    if (filterShowing) {
                        showFilter();
                    } else {
                        hideFilter();
                    }
                }
            }
        });

        mSmartRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        mSmartRefreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));

        mSmartRefreshLayout.setEnableRefresh(true);
        // Load-more starts off; onMessagesLoaded turns it on only when a full page arrives.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
    }

    @Override
    public boolean hasCachedData() {
        return false;
    }

    @Override
    public void onHide() {
        super.onHide();
        DialogUtils.setDarkMode(getActivity(), false);
        // Resets dark mode, then fetches page 1 again so the list is fresh the next time it is
        // seen.
        reloadMessages();
    }

    @Override
    public void onPageInit() {
        super.onPageInit();
        // Scrolls to the top only when the list is the visible view.
        if (mRecyclerView.getVisibility() == View.VISIBLE) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onPageReady() {
        super.onPageReady();
    }

    final void reloadMessages() {
        // Any paging progress is dropped and page 1 is fetched again with the current filter.
        pageIndex = 1;
        if (presenter != null) {
            presenter.requestPushList(selectedFilter,pageIndex,pageSize);
        }
    }

    @Override
    public void onMessagesLoaded(boolean success, List<MessageInfo> messages) {
        // On failure the no-authority empty layout is shown, and the list, pageIndex and load-more
        // state stay as they were.
        if (!success) {
            mMultipleStatusView.showEmpty(R.layout.message_center_no_authority_layout);
        } else {
            this.messages = messages;
            messageAdapter.setMessages(this.messages);
            // For example, 30 items turn load-more on and 12 items turn it off.
            mSmartRefreshLayout.setEnableLoadMore(this.messages.size() >= pageSize);
            // An empty successful page shows the same empty layout that a failure shows.
            if (this.messages != null && this.messages.size() == 0) {
                mMultipleStatusView.showEmpty(R.layout.message_center_no_authority_layout);
            } else {
                mMultipleStatusView.showContent();
            }
            // The next load-more asks for page 2 whatever pageIndex was before.
            pageIndex = 2;
        }

        // Only the indicator that is running is finished, with the success flag, so
        // pull-to-refresh and load-more each end correctly.
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh(success);
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore(success);
        }
    }

    @Override
    public void onMoreMessagesLoaded(boolean success, List<MessageInfo> messages) {
        // A failure or a null list leaves messages and pageIndex unchanged, so the next attempt
        // asks for the same page. For example, pageIndex goes from 2 to 3 after a successful page
        // 2.
        if (success && messages != null) {
            this.messages.addAll(messages);
            messageAdapter.setMessages(this.messages);
            pageIndex += 1;
        }
        // The load-more indicator is finished on both success and failure.
        mSmartRefreshLayout.finishLoadMore(success);
    }

    @OnClick({R2.id.yes_btn, R2.id.reset_btn, R2.id.filter_layout_bg_view, R2.id.select_all_layout, R2.id.select_order_layout, R2.id.select_shopping_layout,
            R2.id.select_team_layout, R2.id.select_invite_layout, R2.id.select_association_layout, R2.id.back_img})
    public void onClick(View view) {
        int id = view.getId();
        // The bound ids use R2 for the annotation and are compared here against R.
        if (id == R.id.filter_layout_bg_view) {
            hideFilter();
        } else if (id == R.id.yes_btn) {
            // The reload is sent before the panel closes, using the filter chosen in the panel.
            reloadMessages();
            hideFilter();
        } else if (id == R.id.reset_btn) {
            // Reset only highlights filter 0; nothing is fetched until confirm is pressed.
            selectFilter(0);
        } else if (id == R.id.select_all_layout) {
            selectFilter(0);
        } else if (id == R.id.select_order_layout) {
            selectFilter(1);
        } else if (id == R.id.select_shopping_layout) {
            selectFilter(2);
        } else if (id == R.id.select_team_layout) {
            selectFilter(3);
        } else if (id == R.id.select_invite_layout) {
            selectFilter(4);
        } else if (id == R.id.select_association_layout) {
            selectFilter(5);
        } else if (id == R.id.back_img) {
            // Closes the activity that hosts this fragment.
            getActivity().finish();
        }
    }

    private void selectFilter(int filter) {
        selectedFilter = filter;
        // Exactly one entry ends up highlighted. The others get an INVISIBLE icon, which keeps the
        // layout from shifting.
        for (int i = 0; i < filterIcons.length; i++) {
            filterIcons[i].setVisibility(i == filter ? View.VISIBLE : View.INVISIBLE);
            filterTexts[i].setTextColor(i == filter ? 0xffc59f60 : 0xff666666);
            filterLayouts[i].setBackgroundResource(i == filter ? R.drawable.message_filter_select_bg : R.drawable.message_filter_normal_bg);
        }
    }

    final void showFilter() {
        if (!filterLocked) {
            filterShowing = true;

            if (fadeInAnimation == null) {
                fadeInAnimation = new AlphaAnimation(0, 1);
                fadeInAnimation.setDuration(300);
                fadeInAnimation.setAnimationListener(new AnimationStateListener(this));
            }
            if (slideInAnimation == null) {
                // Slides the panel from one of its own heights above into place.
                slideInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
                slideInAnimation.setDuration(300);
            }
            // All three views are made visible before the in-animations start. hideFilter does not
            // hide them itself; it only attaches listeners to the out-animations.
            mFilterLayout.setVisibility(View.VISIBLE);
            mFilterBgView.setVisibility(View.VISIBLE);
            mFilterView.setVisibility(View.VISIBLE);
            mFilterBgView.startAnimation(fadeInAnimation);
            mFilterView.startAnimation(slideInAnimation);
        }
    }

    final void hideFilter() {
        // Does nothing while filterLocked is set, so a hide cannot cut into a locked state.
        if (!filterLocked) {
            filterShowing = false;

            if (fadeOutAnimation == null) {
                fadeOutAnimation = new AlphaAnimation(1, 0);
                fadeOutAnimation.setDuration(300);
                fadeOutAnimation.setAnimationListener(new FilterHideAnimationListener(this));
            }
            if (slideOutAnimation == null) {
                // The reverse of the slide-in: from its place to one of its own heights above.
                slideOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
                slideOutAnimation.setDuration(300);
                slideOutAnimation.setAnimationListener(new FilterViewHideAnimationListener(this));
            }
            mFilterBgView.startAnimation(fadeOutAnimation);
            mFilterView.startAnimation(slideOutAnimation);
        }
    }

    public void showBackButton() {
        // mTitleBar is bound only in onCreateView, so a call before that is skipped.
        if (mTitleBar != null) {
            mTitleBar.getBackLayout().setVisibility(View.VISIBLE);
        }
    }
}
