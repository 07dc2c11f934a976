/*
 * A fragment that shows a paged list of courses in a pull-to-refresh RecyclerView and acts as the
 * CourseView that CoursePresenter reports back to. Requests reach the presenter from loadData, the
 * retry button, CourseRefreshListener and the page visibility hooks, all using the shared mPage
 * and mPageSize. Results come back through showCourses, showEmpty and showTitle, which hand the
 * view work to ShowCoursesTask or ShowEmptyTask through TaskRunner.runInUiThread. mCourseList
 * stays null until a result is stored, and the hooks test that null to decide whether to load
 * again.
 */
package com.obraren.xmaili.module.community.course;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.c.CommunityEvent;
import com.obraren.xmaili.business.fragment.BaseFragment;
import com.obraren.xmaili.business.net.bean.college.CourseInfoBean;
import com.obraren.xmaili.business.sensorsAnalytics.SensorsTracker;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.business.view.XmailiHeader;
import com.obraren.xmaili.module.community.community.bean.TabItem;
import com.obraren.xmaili.module.community.course.adapter.CourseAdapter;
import com.obraren.xmaili.module.community.course.presenter.CoursePresenter;
import com.obraren.xmaili.module.community.course.view.CourseView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CourseFragment extends BaseFragment implements CourseView {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created in loadData. ShowCoursesTask skips the adapter while this is still null.
     */
    CourseAdapter mAdapter;

    CoursePresenter mPresenter;

    /**
     * Null until showCourses stores a list. An empty list also counts as loaded, which stops the
     * reloads in the page hooks.
     */
    ArrayList<CourseInfoBean> mCourseList;

    /**
     * 每页条数
     */
    int mPageSize = 10;

    /**
     * 当前页
     */
    int mPage = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_course, container, false);
        ButterKnife.bind(this, root);
        // Called after ButterKnife.bind, so the bound views exist if loading starts from here.
        lazyLoad();
        return root;
    }

    /**
     * 加载布局
     */
    @Override
    public void loadData() {
        // 获取application Context
        Context context = getContext().getApplicationContext();
        // 初始化Adapter
        mAdapter = new CourseAdapter(getActivity());
        // Load-more runs only on an explicit pull, not on reaching the end of the list, and each
        // pull goes to CourseRefreshListener.onLoadMore.
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        // 设置头部
        mSmartRefreshLayout.setRefreshHeader(new XmailiHeader(context));
        // 刷新事件
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new CourseRefreshListener(this));
        // The loading page stays until ShowCoursesTask calls showContent or ShowEmptyTask calls
        // showEmpty.
        mMultipleStatusView.showLoading();
        // 点击重新加载
        mMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry requests the current page from the network, unlike the loadInBackground
                // calls elsewhere, which show the cache first.
                mPresenter.requestCourses(mPage, mPageSize);
            }
        });
        // 设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 设置Adapter
        mRecyclerView.setAdapter(mAdapter);
        // Created last. Until here mPresenter is null, which onPageReady, onHide and
        // onPageHide check before loading.
        mPresenter = new CoursePresenter(getContext(), this);
        // With the field defaults, this first request asks for page 1 with 10 items per page.
        mPresenter.loadInBackground(mPage, mPageSize);
    }

    @Override
    public boolean hasCachedData() {
        // Reports no cached data, whatever mCourseList holds.
        return false;
    }

    /**
     * 还没有数据时重新加载
     */
    @Override
    public void onPageReady() {
        super.onPageReady();
        // Reloads only while no list has arrived and loadData has already created the presenter.
        // Once showCourses has stored a list, this does nothing.
        if (mCourseList == null && mPresenter != null) {
            mPresenter.loadInBackground(mPage, mPageSize);
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        // Same reload rule as onPageReady.
        if (mCourseList == null && mPresenter != null) {
            mPresenter.loadInBackground(mPage, mPageSize);
        }
    }

    @Override
    public void onPageHide() {
        super.onPageHide();
        // Same reload rule again. Only when a list is already present is the analytics click
        // recorded instead.
        if (mCourseList == null && mPresenter != null) {
            mPresenter.loadInBackground(mPage, mPageSize);
        } else {
            // 埋点
            SensorsTracker.trackAllClick("麦讲堂", "麦讲堂", "专题", "麦讲堂顶部tab", null, null);
        }
    }

    @Override
    public void showTitle(String s) {
        // Wraps s with 0 in a TabItem under message code 3: CommunityFragment renames tab 0.
        EventBus.getDefault().post(new CommunityEvent(CommunityEvent.TAB_TITLE_CHANGED, new TabItem(s, 0)));
    }

    /**
     * 更新数据
     */
    @Override
    public void showCourses(final ArrayList<CourseInfoBean> data) {
        // The list is stored on the calling thread before the task is handed on, so the null
        // checks in the page hooks and in ShowEmptyTask see it at once.
        mCourseList = data;
        TaskRunner.runInUiThread(new ShowCoursesTask(this, data));
    }

    /**
     * 返回顶部
     */
    @Override
    public void onPageInit() {
        super.onPageInit();
        // The views are bound in onCreateView, so mRecyclerView can still be null before that.
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * 加载失败，还没有数据时显示空页面
     */
    @Override
    public void showEmpty() {
        // Unlike showCourses, this leaves mCourseList untouched, so after a failed first load the
        // page hooks keep retrying.
        TaskRunner.runInUiThread(new ShowEmptyTask(this));
    }

}
