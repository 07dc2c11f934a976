/*
 * Shows the signed-in user's account figures, income, level badge and daily sign-in state, and
 * fills two grids of mall entrance items from a presenter. loadData creates the MinePresenter, so
 * it must run before onResume or onHide call loadMallTab on it. Account data comes in as
 * AccountEvent posts on the main thread and is drawn by bindUserInfo. refreshLoginState only asks
 * the account service to refresh, while grid data arrives through onResult and is applied on the
 * UI thread by MineDataUpdater. Taps are routed by view id to login, settings, income or web
 * pages.
 */
package com.obraren.xmaili.module.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.DialogUtils;
import com.obraren.xmaili.base.thread.TaskRunner;
import account.AccountManager;
import com.obraren.xmaili.business.account.model.UserInfo;
import com.obraren.xmaili.business.constants.IncomeRouter;
import com.obraren.xmaili.business.constants.IncomeWebUrls;
import com.obraren.xmaili.business.c.AccountEvent;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.fragment.BaseFragment;
import com.obraren.xmaili.business.login.LoginManager;
import com.obraren.xmaili.business.net.bean.tab.MallEntranceItem;
import com.obraren.xmaili.business.sensorsAnalytics.SensorsTracker;
import com.obraren.xmaili.business.utils.NavigationUtils;
import com.obraren.xmaili.module.mine.presenter.MinePresenter;
import com.obraren.xmaili.module.mine.view.DividerItemDecoration;
import com.obraren.xmaili.module.mine.view.MineResultCallback;
import com.obraren.xmaili.module.mine.provider.MineEntranceItemsBeanViewBinder;
import com.obraren.xmaili.module.mine.provider.MineResult;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * "Mine" tab: account summary, income, sign-in entry and entrance grids.
 */
public class MineFragment extends BaseFragment implements MineResultCallback {

	/**
	 * Adapters for the two entrance grids, created in loadData. Each wraps the matching Items list
	 * below and draws MallEntranceItem entries.
	 */
	MultiTypeAdapter mRightsAdapter;
	MultiTypeAdapter mAuthorityAdapter;

	@BindView(R.id.img_avatar)
	ImageView mAvatarImageView;
	@BindView(R.id.tv_login)
	TextView mNickNameTextView;
	@BindView(R.id.mint_level_tv)
	TextView mLevelTextView;
	@BindView(R.id.tv_life_index)
	TextView mIndexTextView;
	@BindView(R.id.mine_level_ll)
	LinearLayout mLevelLinearlayout;
	@BindView(R.id.mine_level_img)
	ImageView mLevelImag;
	@BindView(R.id.layout_scroll)
	NestedScrollView mScrollLayout;
	@BindView(R.id.tv_balance)
	TextView mBalanceTextView;
	@BindView(R.id.tv_rights)
	TextView mRightsTextView;
	@BindView(R.id.tv_authority)
	TextView mAuthorityTextView;
	@BindView(R.id.rights_recyclerview)
	RecyclerView mRightsRecyclerView;
	@BindView(R.id.authority_recyclerview)
	RecyclerView mAuthorityRecyclerview;
	@BindView(R.id.line_authority)
	View mAuthorityLineView;
	@BindView(R.id.tv_community_income)
	TextView mCommunityTextView;
	@BindView(R.id.tv_personal_income)
	TextView mPersonnalTextView;
	@BindView(R.id.tv_redpackage_income)
	TextView mRedPackageTextView;
	@BindView(R.id.iv_sing_icon)
	ImageView mIvSignIcon;
	@BindView(R.id.iv_sing_gif_icon)
	GifImageView mIvStartSignGif;
	@BindView(R.id.img_parttime_authenticated)
	ImageView mImageParttimeAuthenticated;
	@BindView(R.id.rl_sign_layout)
	RelativeLayout mRlSignLayout;
	@BindView(R.id.tv_sign_content)
	TextView mTvSignContent;
	@BindView(R.id.tv_sign_content_small)
	TextView mTvSignContentSmall;


	/**
	 * Backing lists for the rights and authority adapters. They are created with the fragment, so
	 * they exist before any adapter is built.
	 */
	Items rightsItems = new Items();
	Items authorityItems = new Items();
	private MinePresenter presenter;
	/**
	 * Last user bound by bindUserInfo, or null while logged out. The sign-in and life-index taps
	 * read their target URLs from it.
	 */
	private UserInfo userInfo;


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_mine, null);
		ButterKnife.bind(this, root);
		lazyLoad();
		return root;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered in onCreate and unregistered in onDestroy. Events can therefore arrive before
		// the views are bound or after they are gone, which is why the handler checks destroyed.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each return to the page asks for fresh user info and reloads the grids. This relies on
		// loadData having already set presenter.
		refreshLoginState();
		presenter.loadMallTab();
	}

	/**
	 * Runs on the main thread because every branch touches views. Codes 2 and 4 reset the page to
	 * its logged-out look, code 3 only asks for a refresh, and codes 6 and 8 rebind from the user
	 * info that AccountManager holds. Any other code is ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleLoginEvent(AccountEvent event) {
		if (event == null || destroyed) {
			return;
		}
		switch (event.getCode()) {

			case 2:
			case 4:
				bindUserInfo(null);
				break;
			case 3:
				refreshLoginState();
				break;
			case 6:
			case 8:
				bindUserInfo(AccountManager.getInstance(getActivity())
						.getUserInfo());
				break;
			default:
				break;
		}
	}

	@Override
	public void loadData() {
		presenter = new MinePresenter(getActivity(), this);

		// Both grids are set up the same way and differ only in layout manager class, item list
		// and adapter. Each registers the same view binder for MallEntranceItem and the same
		// one-unit divider in divider_color.
		mRightsAdapter = new MultiTypeAdapter(rightsItems);
		mRightsAdapter.register(MallEntranceItem.class, new MineEntranceItemsBeanViewBinder());
		mRightsRecyclerView.setLayoutManager(new NonScrollGridLayoutManager(this, getActivity(), 3));
		mRightsRecyclerView.setHasFixedSize(true);
		mRightsRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),
				1, getResources().getColor(R.color.divider_color)));
		mRightsRecyclerView.setAdapter(mRightsAdapter);


		mAuthorityAdapter = new MultiTypeAdapter(authorityItems);
		mAuthorityAdapter.register(MallEntranceItem.class, new MineEntranceItemsBeanViewBinder());
		mAuthorityRecyclerview.setLayoutManager(new NonScrollGridLayoutManagerTwo(this, getActivity(), 3));
		mAuthorityRecyclerview.setHasFixedSize(true);
		mAuthorityRecyclerview.addItemDecoration(new DividerItemDecoration(getActivity(),
				1, getResources().getColor(R.color.divider_color)));
		mAuthorityRecyclerview.setAdapter(mAuthorityAdapter);


		// Grid contents come back later through onResult, not from this call.
		presenter.loadMallTab();
		refreshLoginState();
	}

	@OnClick({R.id.rl_info_layout, R.id.set_top, R.id.linearlayout1, R.id.linearlayout2, R.id.linearlayout3,
			R.id.tv_setting, R.id.img_avatar,
			R.id.tv_draw_money, R.id.layout_draw_money, R.id.rl_sign_layout})
	public void onClick(View view) {
		int viewId = view.getId();
		// Each id is tested in its own if, but every id can match only one branch, so a tap
		// triggers one action. Avatar and info-area taps send logged-out users to login first.
		if (viewId == R.id.rl_info_layout) {
			if (!LoginManager.getInstance().getAccountService().isLoggedIn(getActivity())) {
				navigateToLogin();
			} else {
				openLifeIndex();
			}
		}

		if (viewId == R.id.layout_draw_money || viewId == R.id.tv_draw_money) {
			trackClick("查看明细");
			// The checkLogin=true query is part of the route passed to NavigationUtils.
			NavigationUtils.navigate("xmaili://com.obraren.xmaili" + "/order/OrderExpectedPage"
					+ "?checkLogin=true", getActivity());

		}

		if (viewId == R.id.img_avatar) {
			if (!LoginManager.getInstance().getAccountService().isLoggedIn(getActivity())) {
				navigateToLogin();
			} else {
				ARouter.getInstance().build("/setting/UserInfoPage")
						.navigation();
			}
		}
		if (viewId == R.id.linearlayout1) {
			trackClick("个人收益");
			NavigationUtils.navigate(IncomeRouter.personalIncomeUrl(), getContext());
		}
		if (viewId == R.id.linearlayout2) {
			trackClick("高级收益");
			NavigationUtils.navigate(IncomeRouter.advancedIncomeUrl(), getContext());
		}
		if (viewId == R.id.linearlayout3) {
			trackClick("福利红包");
			NavigationUtils.navigate(IncomeWebUrls.rewardUrl(), getActivity());
		}
		if (viewId == R.id.tv_setting) {
			trackClick("设置");
			NavigationUtils.navigateToPath("/mine/SettingPage");
		}
		if (viewId == R.id.rl_sign_layout) {
			// Navigates only when a user is bound and has a non-empty sign-in URL. The click is
			// tracked in every case.
			if (null != userInfo && !TextUtils.isEmpty(userInfo.getSignInUrl())) {
				NavigationUtils.navigate(userInfo.getSignInUrl(), getContext());
			}
			SensorsTracker.trackAllClick("我的", "我的签到入口", "专题", "客户端签到入口", null, null);
		}
	}

	private void openLifeIndex() {
		// Does nothing when no user is bound or the life-index URL is empty.
		if (null != userInfo && !TextUtils.isEmpty(userInfo.getLifeIndexUrl())) {
			NavigationUtils.navigate(userInfo.getLifeIndexUrl(), getContext());
		}
	}

	private void bindUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
		// Null draws placeholders ("--" amounts, "点击登录" nickname, default avatar). The sign row
		// becomes INVISIBLE, which keeps its space. The level row becomes GONE, which removes its
		// space.
		if (userInfo == null) {
			mRlSignLayout.setVisibility(View.INVISIBLE);
			mPersonnalTextView.setText("--");
			mCommunityTextView.setText("--");
			mRedPackageTextView.setText("--");
			mBalanceTextView.setText(" --");
			mNickNameTextView.setText("点击登录");
			mIndexTextView.setText("生活积分 --");
			ImageLoader.loadResource(getContext(), mAvatarImageView, R.mipmap.icon_avatar);
			mLevelLinearlayout.setVisibility(View.GONE);
			mImageParttimeAuthenticated.setVisibility(View.INVISIBLE);
		} else {
			mPersonnalTextView.setText(String.valueOf(userInfo.getPersonalIncome()));
			mCommunityTextView.setText(String.valueOf(userInfo.getCommunityIncome()));
			mRedPackageTextView.setText(String.valueOf(userInfo.getRedpackageIncome()));

			mBalanceTextView.setText(String.valueOf(userInfo.getTotalRebateAmount()));
			mNickNameTextView.setText(userInfo.getNickname());
			mIndexTextView.setText(String.format("生活积分 %s", userInfo.getLifeIndex()));
			// An empty avatar URL leaves whatever image is already shown.
			if (!TextUtils.isEmpty(userInfo.getAvatarUrl())) {
				ImageLoader.loadImage(getContext(), mAvatarImageView, userInfo.getAvatarUrl());
			}
			int userLevel = userInfo.getUserLevel();
			// Only levels 1 through 5 are drawn, each with the mipmap named by its number, so
			// level 3 loads icon_level3. For any other level the level row's visibility is left as
			// it was.
			if (userLevel >= 1 && userLevel <= 5) {
				mLevelLinearlayout.setVisibility(View.VISIBLE);
				try {
					int resId = getResources().getIdentifier("icon_level" + userLevel, "mipmap",
							getActivity().getPackageName());
					mLevelImag.setImageResource(resId);
					mLevelTextView.setText(userInfo.getLevelDesc());
				} catch (Exception e) {
					// If looking up or setting the level icon throws, icon_level1 is used instead
					// and the description is still shown.
					mLevelImag.setImageResource(getResources().getIdentifier("icon_level1", "mipmap",
							getActivity().getPackageName()));
					mLevelTextView.setText(userInfo.getLevelDesc());
				}
			}

			// All four sign-in views are hidden first, so exactly one pair ends up visible. A
			// count of 0 shows the animated GIF with the large text. A count of 5 shows the static
			// icon with the small text "已签到5天".
			mRlSignLayout.setVisibility(View.VISIBLE);
			mIvStartSignGif.setVisibility(View.INVISIBLE);
			mIvSignIcon.setVisibility(View.INVISIBLE);
			mTvSignContent.setVisibility(View.GONE);
			mTvSignContentSmall.setVisibility(View.GONE);
			if (userInfo.getContinueSignInCount() == 0) {
				mIvStartSignGif.setVisibility(View.VISIBLE);
				mTvSignContent.setVisibility(View.VISIBLE);
			} else {
				mIvSignIcon.setVisibility(View.VISIBLE);
				mTvSignContentSmall.setVisibility(View.VISIBLE);
				mTvSignContentSmall.setText(String.format("已签到%d天", userInfo.getContinueSignInCount()));
			}

			// The certified badge shows only when getIsCertified() is exactly 1. It stays
			// INVISIBLE otherwise, keeping its space.
			mImageParttimeAuthenticated.setVisibility(userInfo.getIsCertified() == 1 ? TextView.VISIBLE : TextView.INVISIBLE);

		}
	}

	private void refreshLoginState() {
		// Nothing is drawn here. The page changes only when a later AccountEvent reaches
		// handleLoginEvent, and no refresh is asked for while logged out.
		if (LoginManager.getInstance().getAccountService().isLoggedIn(getActivity())) {
			LoginManager.getInstance().getAccountService().refreshUserInfo(getActivity());
		}
	}

	private void navigateToLogin() {
		// Opens the login page with the checkInvite flag set to true.
		ARouter.getInstance().build("/account/LoginPage")
				.withBoolean("checkInvite", true)
				.navigation();
	}

	@Override
	public boolean hasCachedData() {
		return false;
	}

	@Override
	public void onResult(MineResult result) {
		final MineResult res = result;
		// Drawing the result is posted to the UI thread, so this callback may be called from any
		// thread.
		TaskRunner.runInUiThread(new MineDataUpdater(this, res));

	}

	private void trackClick(String value) {
		// Every tracked tap on this page shares the same page and category labels and differs only
		// in the value.
		SensorsTracker.trackAllClick("我的", value, "专题", "我的页面", null, null);
	}

	@Override
	public void onHide() {
		super.onHide();
		// Turns dark mode off for the activity, then refreshes user info and grids the same way
		// onResume does.
		DialogUtils.setDarkMode(getActivity(), false);
		refreshLoginState();
		presenter.loadMallTab();
	}

	@Override
	public void onPageInit() {
		super.onPageInit();
		// Each page init scrolls the content back to the top.
		mScrollLayout.scrollTo(0, 0);
	}
}
