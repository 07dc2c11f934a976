/*
 * Shows a full-page topic screen: a header image, a module list and a paged item list inside a
 * pull-to-refresh scroll view. initViews wires the refresh, load-more and scroll listeners, then
 * starts a cache-enabled first-page load through PinkagePresenter. Results come back through the
 * PinkageCallback methods onFirstPageLoaded and onNextPageLoaded. The page and infoList fields
 * carry the paging state, and the listener classes read them directly.
 */
package com.obraren.xmaili.module.topic.pinkage;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.StatusBarUtils;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.business.drawable.ImageLoader;
import com.obraren.xmaili.business.drawable.ImageOptions;
import com.obraren.xmaili.business.net.bean.topic.TopicResultNetBean;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.module.topic.pinkage.adapter.PinkageAdapter;
import com.obraren.xmaili.module.topic.pinkage.callback.PinkageCallback;
import com.obraren.xmaili.module.topic.pinkage.presenter.PinkagePresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/topic/TopicFullPage")
public class PinkageTopicActivity extends BaseActivity implements PinkageCallback {

    private String tag = getClass().getSimpleName();

    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.sfl_rebate_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.view_topic_pinkage)
    ImageView imgTopic;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private PinkageAdapter adapter;
    @BindView(R.id.ll_pinkage_title)
    LinearLayout llTitle;

    /**
     * Filled by the ARouter injector; 0 means none was passed.
     */
    @Autowired(name = "topicType")
    protected int topicType;

    PinkagePresenter topicLoader;
    /**
     * Next page to request on load-more; a successful first page sets it to 2, and each appended
     * page raises it by one.
     */
    int page = 1;
    @BindView(R.id.fl_view)
    FrameLayout mFl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_pinkage;
    }

    @Override
    protected void initViews() {
        // fall back to topic type 4 when none was passed in
        topicType = topicType == 0 ? 4 : topicType;
        topicLoader = new PinkagePresenter(getApplicationContext(), this);

        adjustTitleMargin();

        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        // Auto load-more is off, so more items come only from an explicit pull-up.
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new PinkageRefreshListener(this));
        mSmartRefreshLayout.setOnLoadMoreListener(new PinkageLoadMoreListener(this));

        // The title bar starts fully transparent, and PinkageScrollListener raises its alpha as
        // the page scrolls.
        llTitle.getBackground().setAlpha(0);

        mScrollview.setOnScrollChangeListener(new PinkageScrollListener(this));

        adapter = new PinkageAdapter(getApplicationContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mMultipleStatusView.showLoading();
        mMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMultipleStatusView.showLoading();
                topicLoader.requestPage(topicType, 1, 20, false);
            }
        });

        // The first load goes through loadPageAsync with the cache flag set, unlike refresh,
        // load-more and retry.
        topicLoader.loadPageAsync(topicType, 1, 20, true);
    }

    /**
     * Only when the screen is not immersive, pulls mFl up by the status bar height with a negative
     * top margin, copying its current size into new FrameLayout params.
     */
    private void adjustTitleMargin() {
        if (!StatusBarUtils.isImmersive(this)){
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mFl.getLayoutParams());
            params.setMargins(0, -getStatusBarHeight(), 0, 0);
            mFl.setLayoutParams(params);
        }
    }

    /**
     * On success, replaces infoList, loads the header from the first module's first entrance item
     * and resets page to 2. On failure, shows the error view only if nothing was ever shown. The
     * refresh spinner is stopped in every case.
     */
    @Override
    public void onFirstPageLoaded(boolean state, TopicResultNetBean result) {
        if (state) {
            infoList = result.getInfoList();
            if (imgTopic != null && result.getModuleVOList() != null && !result.getModuleVOList().isEmpty()) {
                List<TopicResultNetBean.ModuleVOListBean.MallEntranceItemsBean> beanList = result.getModuleVOList().get(0).getMallEntranceItems();
                if(null != beanList && !beanList.isEmpty()) {
                    ImageOptions imageOptions = new ImageOptions.Builder()
                            .setDiskCacheStrategy(8)
                            .setPriority(3)
                            .centerCrop()
                            .setThumbnailMultiplier(0.1f)
                            .build();

                    ImageLoader.loadImage(getApplicationContext(), imgTopic, beanList.get(0).getImg(), imageOptions);
                }
            }
            adapter.setModuleList(result.getModuleVOList());
            adapter.setInfoList(infoList);
            mMultipleStatusView.showContent();
            page = 2;
        } else {
            // A failure after any earlier success keeps the old list on screen, since infoList is
            // then non-null.
            if (result == null && infoList == null) {
                mMultipleStatusView.showError();
            }
        }

        mSmartRefreshLayout.finishRefresh();
    }

    /**
     * Shared by both callbacks: null until the first success, replaced by each first page and
     * appended to by each next page.
     */
    List<TopicResultNetBean.InfoListBean> infoList;

    @Override
    public void onNextPageLoaded(boolean state, TopicResultNetBean result) {
        if (state) {
            // A successful result with no info list leaves the list and page unchanged, so the
            // next pull-up asks for the same page again.
            if (result != null && result.getInfoList() != null) {
                if (infoList == null) {
                    infoList = new ArrayList<>();
                }
                infoList.addAll(result.getInfoList());
                adapter.setInfoList(infoList);
                page++;
            }
        }
        // The state flag tells the refresh layout whether the load-more succeeded, even when
        // nothing was appended.
        mSmartRefreshLayout.finishLoadMore(state);
    }

    /**
     * Called by ImgBackClickListener for the back image; any other view id is ignored.
     */
    @OnClick({R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

        }
    }

    /**
     * Reads the platform status_bar_height dimension in pixels, returning 0 when the resource id
     * lookup finds nothing.
     */
    public int getStatusBarHeight() {
        //获取status_bar_height资源的ID
        int statusBarHeight = 0;
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = this.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;

    }
}
