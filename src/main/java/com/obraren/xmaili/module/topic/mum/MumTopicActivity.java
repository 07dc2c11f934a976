/*
 * Shows a paged topic feed. A loader fetches page 1 on start, and results come back through one of
 * two callbacks: onTopicLoaded, which replaces the list and shows content or an error, or
 * onTopicLoadedMore, which appends a page. The refresh and load-more listeners reach back into
 * presenter, topicType and currentPage, which is why those fields are package-visible. currentPage
 * holds the next page to ask for: a first-page success sets it to 2, and each appended page adds
 * one. The status view starts in loading, and its retry button asks for page 1 again.
 */
package com.obraren.xmaili.module.topic.mum;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.StatusBarUtils;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.module.topic.mum.adapter.TopicAdapter;
import com.obraren.xmaili.module.topic.mum.callback.TopicResultCallback;
import com.obraren.xmaili.module.topic.mum.presenter.MumTopicLoader;

import java.util.List;

@Route(path = "/topic/TopicPage")
public class MumTopicActivity extends BaseActivity implements TopicResultCallback {

    private String simpleName = getClass().getSimpleName();

    @BindView(R.id.rv_mum_layout)
    RecyclerView mRecyclerView;
    @BindView(R.id.sfl_mum_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.bar_status)
    View mStatusBar;

    MumTopicLoader presenter;
    private TopicAdapter adapter;

    @Autowired(name = "topicType")
    protected int topicType;

    /**
     * Next page the load-more listener requests; it changes only after a successful result.
     */
    int currentPage = 1;
    /**
     * This is the same list object the adapter holds after setInfoList, so later pages are
     * appended to it in place.
     */
    private List<TopicResultNetBean.InfoListBean> infoList;

    @Override
    protected void initViews() {
        StatusBarUtils.fitStatusBar(getApplicationContext(), mStatusBar);
        presenter = new MumTopicLoader(getApplicationContext(), this);

        //刷新与加载更多的开关设置
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        // Load more runs only when the user pulls up, not merely when the list is scrolled to its
        // end.
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new TopicRefreshListener(this));
        mSmartRefreshLayout.setOnLoadMoreListener(new TopicLoadMoreListener(this));

        adapter = new TopicAdapter(getApplicationContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.setAdapter(adapter);

        mMultipleStatusView.showLoading();//显示加载中页面
        mMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMultipleStatusView.showLoading();
                presenter.requestTopic(topicType, 1, 20, false);
            }
        });
        // Page 1 with 20 items; the same page size is used by refresh, retry and load-more.
        presenter.loadTopicAsync(topicType, 1, 20, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_mum;
    }


    @OnClick(R.id.img_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back://返回
                finish();
                break;

            default:
                break;
        }

    }

    @Override
    public void onTopicLoaded(boolean success, TopicResultNetBean result) {
        if (success && result != null && result.getInfoList() != null) {
            infoList = result.getInfoList();
            adapter.setModuleList(result.getModuleVOList());
            adapter.setInfoList(infoList);
            mMultipleStatusView.showContent();
            // Page 1 is now in place, so the next load-more asks for page 2, whatever page count
            // came before.
            currentPage = 2;
        } else {
            mMultipleStatusView.showError();
        }

        // Stops the refresh header only while a pull-to-refresh is in progress; the first load and
        // a retry have no header to stop.
        if(mSmartRefreshLayout.isRefreshing()){
            mSmartRefreshLayout.finishRefresh(0, success, null);
        }
    }

    @Override
    public void onTopicLoadedMore(boolean success, TopicResultNetBean result) {
        // A failed page leaves the list and currentPage unchanged, so the next pull-up asks for
        // the same page again.
        if (success && result != null && result.getInfoList() != null) {
            infoList.addAll(result.getInfoList());
            adapter.setInfoList(infoList);
            currentPage++;
        }

        // Called whatever the outcome so the footer stops spinning; a false success lets it show
        // the failure.
        mSmartRefreshLayout.finishLoadMore(success);
    }
}
