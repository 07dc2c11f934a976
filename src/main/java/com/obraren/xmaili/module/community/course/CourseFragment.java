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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.c.TriStateWrapper;
import com.obraren.xmaili.business.fragment.BaseFragment;
import com.obraren.xmaili.business.net.bean.college.CourseInfoBean;
import com.obraren.xmaili.business.sensorsAnalytics.SensorsTracker;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.business.view.XmailiHeader;
import com.obraren.xmaili.module.community.community.bean.CommunityEventData;
import com.obraren.xmaili.module.community.course.adapter.CourseFragmentAdapter;
import com.obraren.xmaili.module.community.course.presenter.CoursePresenter;
import com.obraren.xmaili.module.community.course.view.CourseView;

import java.util.ArrayList;

/**
 * Course list page. It keeps trying to load on visibility, reload and tab selection while no list
 * has arrived.
 */
public class CourseFragment extends BaseFragment implements CourseView {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    CourseFragmentAdapter mAdapter;

    CoursePresenter mPresenter;

    /**
     * Null until the first successful load. Null is what triggers reloads and allows the empty
     * view.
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
        onViewPrepared();
        return root;
    }

    /**
     * 加载布局
     */
    @Override
    public void initView() {
        // 获取application Context
        Context context = getContext().getApplicationContext();
        // 初始化Adapter
        mAdapter = new CourseFragmentAdapter(getActivity());
        mSmartRefreshLayout.f(false);
        mSmartRefreshLayout.b(true);
        mSmartRefreshLayout.a(true);
        // 设置头部
        mSmartRefreshLayout.a(new XmailiHeader(context));
        // 刷新事件
        mSmartRefreshLayout.a(new CourseRefreshListener(this));
        // The loading view stays until ShowCoursesTask or ShowEmptyTask replaces it.
        mMultipleStatusView.showLoading();
        // 点击重新加载
        mMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry calls requestData with the current page, unlike the loadData calls
                // elsewhere.
                mPresenter.requestData(mPage, mPageSize);
            }
        });
        // 设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 设置Adapter
        mRecyclerView.setAdapter(mAdapter);
        // Created last. Until here mPresenter is null, which onUserVisible, onReload and
        // onTabSelected check before loading.
        mPresenter = new CoursePresenter(getContext(), this);
        mPresenter.loadData(mPage, mPageSize);
    }

    /**
     * 还没有数据时重新加载
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Loads only when nothing has arrived yet; once a list exists this does nothing.
        if (mCourseList == null && mPresenter != null) {
            mPresenter.loadData(mPage, mPageSize);
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        if (mCourseList == null && mPresenter != null) {
            mPresenter.loadData(mPage, mPageSize);
        }
    }

    @Override
    public void onTabSelected() {
        super.onTabSelected();
        // A first selection only loads; tracking fires only when a list is already there.
        if (mCourseList == null && mPresenter != null) {
            mPresenter.loadData(mPage, mPageSize);
        } else {
            // 埋点
            SensorsTracker.trackAllClick("麦讲堂", "麦讲堂", "专题", "麦讲堂顶部tab", null, null);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Never consumes the back press.
        return false;
    }

    @Override
    public void postCommunityEvent(String s) {
        // Wraps s with 0 in CommunityEventData under message code 3; receivers must expect that
        // pair.
        org.greenrobot.eventbus.c.a().d(new TriStateWrapper(3, new CommunityEventData(s, 0)));
    }

    /**
     * 更新数据
     */
    @Override
    public void onLoadSuccess(final ArrayList<CourseInfoBean> data) {
        // Stored before the UI task is queued, so the reload checks stop at once. A null data
        // leaves reloading on.
        mCourseList = data;
        TaskRunner.runInUiThread(new ShowCoursesTask(this, data));
    }

    /**
     * 返回顶部
     */
    @Override
    public void scrollToTop() {
        super.scrollToTop();
        // Null after unbinding, when scrolling is skipped.
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * 加载失败，还没有数据时显示空页面
     */
    @Override
    public void onLoadFail() {
        // ShowEmptyTask checks mCourseList, so a failed load after a success keeps the earlier
        // content.
        TaskRunner.runInUiThread(new ShowEmptyTask(this));
    }

}
