/*
 * Hosts a two-page wallet screen at router path "/money/IncomePage": a ViewPager holding personage
 * and high-reward fragments, linked to a TabLayout that uses custom tab views. initViews wires the
 * title bar, builds the pages and tabs, and installs WalletTabListener. It then opens the page
 * given by subTabId, which the router's injector fills from the intent.
 */
package com.obraren.xmaili.module.wallet;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.business.constants.IncomeWebUrls;
import com.obraren.xmaili.business.fragment.BaseFragment;
import com.obraren.xmaili.business.utils.NavigationUtils;
import com.obraren.xmaili.business.view.SuperCommonActionbar;
import com.obraren.xmaili.module.common.view.CommonTabItemView;
import com.obraren.xmaili.module.community.community.adapter.CommunityPagerAdapter;
import com.obraren.xmaili.module.wallet.highreward.HighRewardFragment;
import com.obraren.xmaili.module.wallet.personage.PersonageFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/money/IncomePage")
public class MyWalletActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    SuperCommonActionbar mTitleBar;

    @BindView(R.id.viewpager_order)
    ViewPager mViewPager;

    @BindView(R.id.tablayout_order)
    TabLayout mTabLayout;
    private ArrayList<BaseFragment> fragments;
    private CommunityPagerAdapter pagerAdapter;

    /**
     * Index of the page to open first; 0 when the extra is missing.
     */
    @Autowired(name = "subTabId")
    int subTabId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initViews() {
        mTitleBar.getBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The right-hand title text opens the profile web page built by IncomeWebUrls.
        mTitleBar.getRightTextLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationUtils.navigate(IncomeWebUrls.profileUrl(), getApplicationContext());
            }
        });
        pagerAdapter = new CommunityPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // The loop below assumes one tab per adapter page in createFragments order, with index 0
        // personal and index 1 high reward.
        pagerAdapter.setFragments(createFragments());
        for (int i=0; i<pagerAdapter.getCount(); i++){
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            CommonTabItemView view;
            if (i == 0){
                view = createTabView("个人入账");
                // The first tab is marked selected by hand because the selection listener is added
                // only after this loop.
                view.showSelected();
            }else {
                view = createTabView("高级奖励");
            }

            tab.setCustomView(view);
        }
        mTabLayout.addOnTabSelectedListener(new WalletTabListener(this));

        // Runs last so that WalletTabListener is already registered: with subTabId 1 the pager
        // moves to page 1, and the listener marks tab 1 selected and tab 0 unselected.
        mViewPager.setCurrentItem(subTabId);
    }

    /**
     * Also keeps the list in the fragments field; its order sets both the page order and the tab
     * order.
     */
    public List<BaseFragment> createFragments(){
        fragments = new ArrayList<>();
        fragments.add(new PersonageFragment());
        fragments.add(new HighRewardFragment());
        return fragments;
    }

    /**
     * Builds one tab view with the given title, created from the application context.
     */
    public CommonTabItemView createTabView(String title) {
        CommonTabItemView tabView = new CommonTabItemView(getApplicationContext());
        tabView.setTabText(title);
        return tabView;
    }
}
