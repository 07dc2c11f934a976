/*
 * Builds the two-page community screen: a TabLayout over a ViewPager holding a course page and an
 * article page, each tab showing a CommunityTabItemView. Views are bound in onCreateView, and
 * loadData fits the status bar, builds the pager and wires the back button. Page-visibility and
 * scroll-state callbacks are passed on to both child fragments, and selectedIndex records the page
 * the pager last settled on. Events from the event bus either open the share page for a course, as
 * a route URL carrying the course as encoded JSON, or rename one tab.
 */
package com.obraren.xmaili.module.community;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.DialogUtils;
import com.obraren.xmaili.base.utils.StatusBarUtils;
import com.obraren.xmaili.base.utils.TextFormatter;
import com.obraren.xmaili.business.c.CommunityEvent;
import com.obraren.xmaili.business.fragment.BaseFragment;
import com.obraren.xmaili.business.net.bean.college.CourseInfoBean;
import com.obraren.xmaili.business.sensorsAnalytics.SensorsTracker;
import com.obraren.xmaili.business.utils.NavigationUtils;
import com.obraren.xmaili.module.community.article.ArticleFragment;
import com.obraren.xmaili.module.community.community.adapter.CommunityPagerAdapter;
import com.obraren.xmaili.module.community.community.bean.TabItem;
import com.obraren.xmaili.module.community.community.holder.CommunityTabItemView;
import com.obraren.xmaili.module.community.course.CourseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 麦粒社区
 */
public class CommunityFragment extends BaseFragment {

    /**
     * These views are assigned by CommunityFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView, and cleared again when it unbinds.
     */
    @BindView(R.id.tablayout_community)
    TabLayout mTabLayout;

    @BindView(R.id.viewpager_community)
    ViewPager mViewPager;

    private CommunityPagerAdapter pagerAdapter;

    @BindView(R.id.bar_status)
    View mStatusBar;

    @BindView(R.id.rl_share_layout)
    RelativeLayout mRlShareLayout;

    @BindView(R.id.img_back)
    FrameLayout mFlImgBack;

    /**
     * Stays null until setupViewPager calls createFragments; its order is the page and tab order,
     * with the course page at 0 and the article page at 1.
     */
    ArrayList<BaseFragment> fragments;

    private CourseInfoBean courseInfo;

    /**
     * Starts at 0, the first page, and changes only when scrolling comes to rest on a different
     * page.
     */
    int selectedIndex;

    /**
     * Applied only once, at the end of setupViewPager, so it must be set before the view is built;
     * for example, 1 opens the article page.
     */
    private int subTabId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community, container, false);
        ButterKnife.bind(this, view);
        // Binding comes first, so whatever lazyLoad starts can already use the bound views.
        lazyLoad();
        return view;
    }

    @Override
    public void loadData() {
        StatusBarUtils.fitStatusBar(getContext(), mStatusBar);
        setupViewPager();
        mFlImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onPageReady() {
        if(fragments!=null){
            for(int i=0;i<fragments.size();i++){
                fragments.get(i).onPageReady();
            }
        }

    }

    private void setupViewPager() {
        pagerAdapter = new CommunityPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The destroyed flag stops this late scroll callback from reaching children after
                // teardown; every state change is passed to each child together with the current
                // page index.
                if (fragments != null && !destroyed) {
                    int viewpagerSelectItem = mViewPager.getCurrentItem();
                    int fragmentSize = fragments.size();
                    for(int i=0;i<fragmentSize;i++){
                        fragments.get(i).onSizeChanged(state,viewpagerSelectItem);
                    }
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {

                    } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                        // Settling back on the same page, for example after a drag that springs
                        // back, changes nothing.
                        if (viewpagerSelectItem == selectedIndex) {
                            return;
                        }
                        BaseFragment fragment = getFragment(selectedIndex);
                        if (fragment != null) {
                            fragment.onShow();
                        }
                        selectedIndex = viewpagerSelectItem;
                        getCurrentFragment().onPageHide();
                    }
                }
            }
        });

        // Pages are set before setupWithViewPager so that one tab exists per page; the loop below
        // then replaces each tab's view, titling tab 0 "麦讲堂" and every later tab "商学院".
        pagerAdapter.setFragments(createFragments());
        mTabLayout.setupWithViewPager(mViewPager);

        for (int i = 0; i < pagerAdapter.getCount(); i ++){
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            CommunityTabItemView mTabItemView;
            if( i == 0){
                mTabItemView = createTabView("麦讲堂");
                mTabItemView.select();
            } else {
                mTabItemView = createTabView("商学院");
            }
            tabAt.setCustomView(mTabItemView);
        }
        mTabLayout.addOnTabSelectedListener(new CommunityTabSelectListener(this));
        // This runs last, after tabs and listeners exist, so the tab row follows the page chosen
        // through setSubTabId.
        mViewPager.setCurrentItem(subTabId);
    }

    public CommunityTabItemView createTabView(String title){
        CommunityTabItemView mTabItemView = new CommunityTabItemView(getContext());
        mTabItemView.setTabTitle(title);
        return mTabItemView;
    }

    @Override
    public boolean hasCachedData() {
        return false;
    }

    @Override
    public void onHide() {
        super.onHide();
        DialogUtils.setDarkMode(getActivity(), false);
        SensorsTracker.trackAllClick("麦粒学堂", "麦粒学堂",
                "专题", "麦粒学堂底部tab", null, null);
        if(fragments!=null){
            for(int i=0;i<fragments.size();i++){
                fragments.get(i).onHide();
            }
        }

    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onPageInit() {
        super.onPageInit();
        // This needs setupViewPager to have run, because getCurrentFragment looks the page up in
        // fragments.
        getCurrentFragment().onPageInit();
    }

    public BaseFragment getCurrentFragment() {
        return getFragment(selectedIndex);
    }

    /**
     * Returns null when the list is missing or empty; otherwise it indexes directly, so position
     * must lie between 0 and size - 1.
     */
    final BaseFragment getFragment(int position) {
        if (fragments == null || fragments.size() <= 0) {
            return null;
        }
        return fragments.get(position);
    }
    /**
     * Each call replaces the fragments field with a new list, which is also the list the adapter
     * receives.
     */
    public List<BaseFragment> createFragments() {
        fragments = new ArrayList<>();
        fragments.add(new CourseFragment());
        fragments.add(new ArticleFragment());
        return fragments;
    }

    /**
     * Delivered on the main thread, so tab views can be changed directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityEvent(CommunityEvent wrapper) {
        if (wrapper == null || destroyed) {
            return;
        }
        if (wrapper.getCode() == CommunityEvent.SHARE_CLICKED) {
            if (wrapper.getPayload() instanceof CourseInfoBean) {
                // The course is kept in a field because shareCourse reads it from there.
                courseInfo = (CourseInfoBean) wrapper.getPayload();
                shareCourse();
            }
        }else if(wrapper.getCode()==CommunityEvent.TAB_TITLE_CHANGED){

            if (wrapper.getPayload() instanceof TabItem) {
                TabItem tabItem = (TabItem) wrapper.getPayload();
               if(pagerAdapter!=null&&mTabLayout!=null){
                   for (int i = 0; i < pagerAdapter.getCount(); i ++){
                       // The payload's count is used as a tab index: a count of 1 renames the
                       // second tab, and a count outside the pages renames nothing.
                       if(tabItem.getCount()==i){
                           // This cast depends on setupViewPager having set a CommunityTabItemView
                           // on every tab.
                           CommunityTabItemView tabAt =(CommunityTabItemView) mTabLayout.getTabAt(i).getCustomView();
                           tabAt.setTabTitle(tabItem.getName());
                       }
                   }
               }

            }

        }
    }

    private void shareCourse() {
        if (courseInfo == null) {
            return;
        }
        try {
            String courseParam;
            // A copy is escaped: the event carried the bean the course list still shows.
            CourseInfoBean course = JSON.parseObject(JSON.toJSONString(courseInfo), CourseInfoBean.class);
            course.setContent(TextFormatter.escape(course.getContent()));
            course.setAuthor(TextFormatter.escape(course.getAuthor()));
            courseParam = JSON.toJSONString(course);
            // The JSON is encoded, so an '&' in an image URL does not end the parameter. The router
            // decodes it once and CommunityShareActivity once more (ParamCodec.decode), which turns
            // the escaped content and author back as well.
            String url = "xmaili://com.obraren.xmaili/main/share/CommunityShareActivity" + "?" + "checkLogin" + "=" + "true" + "&" + "courseParams" + "=" + TextFormatter.encode(courseParam);
            NavigationUtils.navigate(url, getContext());

        } catch (Exception e) {
            // If copying, escaping, encoding or navigating fails, the error is printed and no
            // share page opens.
            e.printStackTrace();
        }

    }

    /**
     * NewsCommunityActivity calls this before adding the fragment, which is early enough for
     * setupViewPager to apply it.
     */
    public void setSubTabId(int subTabId) {
        this.subTabId = subTabId;
    }
    public void showBackButton() {
        // Before onCreateView has bound the views this field is null, and the call does nothing.
        if(mFlImgBack!=null){
            mFlImgBack.setVisibility(View.VISIBLE);
        }
    }


}
