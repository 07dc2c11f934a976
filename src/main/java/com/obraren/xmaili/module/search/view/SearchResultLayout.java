/*
 * Container for search results. The constructor inflates search_result_layout into itself. When
 * this view is inflated from XML, onFinishInflate then looks up the condition and "all" filter
 * text views, watches the condition text and creates a SearchRequest. setSearchParams stores the
 * keyword, tag and filter choice, and the request is dropped when the view is detached.
 */
package com.obraren.xmaili.module.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obraren.xmaili.R;
import com.obraren.xmaili.module.search.data.SearchRequest;

/**
 * 搜索结果布局
 */
public class SearchResultLayout extends RelativeLayout {


    public static final int TYPE_ALL = 13800;
    public static final int TYPE_TMALL = 13801;

    private FrameLayout emptyContainer;
    private FrameLayout contentContainer;
    private TextView conditionTextView;//筛选条件
    private TextView allTextView;//搜索筛选全部
    private TextView countTextView;
    private SearchRequest keywordPresenter; //搜索请求
    private View emptyView;
    private View loadingView;
    private String searchKeyword; //搜索关键字

    /**
     * After setSearchParams exactly one of isAll and isTmall is true.
     */
    private boolean isAll; //是否筛选全部
    private boolean isTmall; //是否筛选天猫


    private String searchTag;//搜索标记

    public SearchResultLayout(Context context) {
        this(context, null);
    }

    public SearchResultLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchResultLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //视图填充
        LayoutInflater.from(context).inflate(R.layout.search_result_layout, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both steps rely on the children inflated by the constructor.
        initViews();
        initPresenter();
    }

    private void initViews() {
        conditionTextView = findViewById(R.id.tv_search_condition);
        allTextView = findViewById(R.id.tv_all);
        conditionTextView.addTextChangedListener(new SearchConditionWatcher(this));
    }


    private void initPresenter() {
        keywordPresenter = new SearchRequest(getContext());
    }

    /**
     * 设置搜索参数，type 为 2 时筛选天猫，否则筛选全部
     */
    public void setSearchParams(String keyword , String tag ,int type ) {
        searchKeyword = keyword;
        searchTag = tag;
        // Both flags are reset so each call replaces the previous choice; for example, type 2
        // gives isTmall, while 1 or any other value gives isAll.
        isTmall = false;
        isAll = false;
        if(type == 2) {
            isTmall = true;
        } else {
            isAll = true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The request is created only in onFinishInflate, so after a detach it is not recreated on
        // reattach.
        keywordPresenter = null;
    }

}
