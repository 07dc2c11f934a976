/*
 * Holds the search screen's input, shop-type tabs, history list and suggestion list, and switches
 * between a guide state and a results state. Taps, editor actions and text changes arrive through
 * small listener classes that read this layout's package-private views. A SearchRecommendPresenter
 * loads and saves history and reports back through the SearchSuggestionView callbacks. Each search
 * path ends in search(), which checks the keyword and login, builds a SearchRequestBean from
 * keyword, page, page size, shop type and tmallOnly, and hands it to the SearchListener. Paging
 * state lives here, but callers move the page with nextPage or previousPage before loadMore.
 */
package com.obraren.xmaili.module.search.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.login.LoginManager;
import com.obraren.xmaili.business.sensorsAnalytics.SensorsTracker;
import com.obraren.xmaili.business.utils.NavigationUtils;
import com.obraren.xmaili.module.search.adapter.SearchHistoryAdapter;
import com.obraren.xmaili.module.search.adapter.SearchKeyAdapter;
import com.obraren.xmaili.module.search.presenter.SearchRecommendPresenter;
import com.obraren.xmaili.module.search.provider.SearchRequestBean;

import java.util.ArrayList;
import java.util.List;

public class SearchKeyLayout extends RelativeLayout implements SearchSuggestionView {

    /**
     * Shop filter sent with each request: 0 for all shops, 1 for Tmall only, set by the tab
     * handlers in OnClick; starts at 0 to match the preselected all tab.
     */
    private int shopType;
    /**
     * Never changed here, so every request asks for 20 items.
     */
    private int pageSize = 20;
    /**
     * One-based page number; resetPage sets it to 1 and previousPage never takes it below 1.
     */
    private int currentPage = 1;
    private SearchHistoryAdapter historyAdapter;
    /**
     * Last keyword accepted by search or setKeyword; it starts empty, so a Tmall tab tap before
     * any search ends at the empty-key toast.
     */
    String keyword = "";
    SearchKeyAdapter keywordAdapter;
    @BindView(R.id.iv_delete_search_history)
    ImageView mIvDeleteHistory;
    @BindView(R.id.ll_coupon_visible)
    LinearLayout llCouponVisible;
    @BindView(R.id.edittext_search)
    EditText mInputKey;
    @BindView(R.id.tv_is_tmall)
    TextView mTvIsTmall;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.switch_button)
    Switch mSwitchButton;
    @BindView(R.id.rv_search_record)
    RecyclerView mHistoryRecyclerView;
    @BindView(R.id.recycler_view_blurry_keyword)
    RecyclerView mKeywordRecyclerView;
    @BindView(R.id.tv_search_history_title)
    TextView mTvSearchHistoryTitle;
    @BindView(R.id.view_title_line)
    View mViewTitleLine;
    @BindView(R.id.fl_search_empty_data)
    FrameLayout mNoDataView;
    @BindView(R.id.search_btn_search)
    TextView mSearchTextView;
    @BindView(R.id.rl_content)
    RelativeLayout mContent;

    @BindView(R.id.rl_guideview)
    RelativeLayout mGuideView;
    SearchRecommendPresenter presenter;

    /**
     * Set true once a search is sent, cleared again by setKeyword.
     */
    boolean hasSearched;
    SearchListener searchListener;
    boolean tmallOnly;

    public interface SearchListener {
        void onBackClicked();
        void onSearchRequested(SearchRequestBean searchBean);
        void onListScrolled();
    }

    public SearchKeyLayout(Context context) {
        this(context, null);
    }

    public SearchKeyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchKeyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first: every @BindView field is null until then, and initViews uses
        // them.
        ButterKnife.bind(this, this);
        initViews();

        // Created after initViews so historyAdapter already exists when any showHistory callback
        // arrives.
        presenter = new SearchRecommendPresenter(getContext().getApplicationContext(), this);
        presenter.loadHistory();
    }

    private void initViews() {
        initListeners();
        initHistoryList();
        initKeywordList();
        // The all tab starts selected, matching the default shopType of 0.
        mTvAll.setSelected(true);
    }

    private void initHistoryList() {
        Context context = getContext().getApplicationContext();
        historyAdapter = new SearchHistoryAdapter(context);
        mHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mHistoryRecyclerView.setAdapter(historyAdapter);
    }


    private void initKeywordList() {
        Context context = getContext().getApplicationContext();
        keywordAdapter = new SearchKeyAdapter(context);
        mKeywordRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mKeywordRecyclerView.setAdapter(keywordAdapter);
        mKeywordRecyclerView.addOnScrollListener(new SearchKeyScrollListener(this));
    }



    private void initListeners() {
        // Each listener gets this layout and reads its package-private views, such as mContent,
        // directly.
        mInputKey.setOnEditorActionListener( new SearchKeyEditorActionListener(this));
        mInputKey.addTextChangedListener(new SearchKeyTextWatcher(this));
        mInputKey.setOnClickListener(new ContentToggleClickListener(this));

        mSwitchButton.setOnCheckedChangeListener(new SearchKeyCheckedListener(this));
        llCouponVisible.setOnClickListener(new SwitchToggleClickListener(this));
    }

    public void setSearchListener(SearchListener listener) {
        this.searchListener = listener;
    }

    /*
     * fromPage: true keeps the current page (paging), false starts again from page 1
     */
    public void search(String key,boolean fromPage) {

        // The presenter is disabled first, even when the checks below then reject the search.
        presenter.setEnabled(false);
        if(TextUtils.isEmpty(key)) {
            ToastUtils.show(getContext().getApplicationContext(), "请先输入搜索关键字");
            return;
        }

        // Without a login the keyword is not stored and the user is sent to the login page
        // instead.
        if(!LoginManager.getInstance().getAccountService().isLoggedIn(getContext().getApplicationContext())) {
            NavigationUtils.navigateToPath("/account/LoginPage");
            return;
        }

        keyword = key;

        // A paging call keeps currentPage while a new search restarts at 1; for example, after
        // nextPage moves 1 to 2, loadMore requests page 2, but a tab tap requests page 1.
        if(!fromPage) {
            resetPage();
        }

        // Switch to the results state: hide the search button, guide and suggestions, and show the
        // content area.
        mSearchTextView.setVisibility(GONE);
        mGuideView.setVisibility(View.INVISIBLE);

        mKeywordRecyclerView.setVisibility(INVISIBLE);
        mViewTitleLine.setVisibility(INVISIBLE);
        mContent.setVisibility(VISIBLE);

        // searchListener is used without a null check, so setSearchListener must be called before
        // any search gets past the checks above.
        searchListener.onSearchRequested(new SearchRequestBean(keyword, currentPage, pageSize, shopType, tmallOnly));
        hasSearched = true;
        // Passes false with the keyword; the delete-history icon in OnClick passes true with null.
        presenter.saveHistory(false,keyword);

        // ShowKeyboardRunnable is posted to this view's queue to run 100 ms later.
        postDelayed(new ShowKeyboardRunnable(this), 100);
    }

    /**
     * Back to the guide, as a tap on the input does: the search button and the history show, the
     * results and the no-data view hide.
     */
    public void refresh() {
        mSearchTextView.setVisibility(VISIBLE);
        mGuideView.setVisibility(VISIBLE);
        mNoDataView.setVisibility(GONE);
        mContent.setVisibility(INVISIBLE);
    }

    public void reloadData() {
       presenter.loadHistory();
    }

    public void searchKeyword(String keyword) {
        setKeyword(keyword);
        search(this.keyword,false);
    }

    public void searchFromInput() {
        String input = mInputKey.getText().toString().trim();
        // Unlike search, an empty or whitespace-only input is ignored here with no toast.
        if (!TextUtils.isEmpty(input)) {
            search(input,false);
        }
    }


    public void setKeyword(String keyword) {
        hasSearched = false;
        this.keyword = keyword;
        mInputKey.setText(keyword);
        // keyword must be non-null, since its length puts the cursor at the end of the text.
        mInputKey.setSelection(keyword.length());
        resetPage();
    }

    private void resetPage() {
        currentPage = 1;
    }

    public void loadMore() {
        // Repeats the current keyword without resetting the page, so the caller advances it with
        // nextPage first.
        search(keyword,true);
    }



    public void previousPage() {
        // From page 1 nothing changes.
        if (currentPage > 1) {
            --currentPage;
        }
    }

    public void nextPage() {
        ++currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isFirstPage() {
        return currentPage == 1;
    }



    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Leaves exactly one of the two tabs selected: the chosen one on, the other off.
     */
    private void updateTabSelection(boolean isAll) {
        if(isAll) {
            if(!mTvAll.isSelected()) {
                mTvAll.setSelected(true);
            }
            mTvIsTmall.setSelected(false);
        } else {
            if(!mTvIsTmall.isSelected()) {
                mTvIsTmall.setSelected(true);
            }
            mTvAll.setSelected(false);
        }
    }

    @OnClick({R.id.all_btn, R.id.search_btn_search, R.id.ff_is_tmall, R.id.search_btn_clear, R.id.search_ll_back, R.id.iv_delete_search_history})
    public void OnClick(View view){
        // The ids are distinct, so only one of the separate if blocks runs per click.
        int viewId = view.getId();
        if (viewId == R.id.ff_is_tmall) { // 各种按钮事件
            updateTabSelection(false);
            // shop type 1: Tmall only
            shopType = 1;
            // Searches the stored keyword, not the current input text, and restarts from page 1.
            search(keyword, false);
        }
        if (viewId == R.id.search_btn_search) { //搜索
            search(mInputKey.getText().toString().trim(), false);
            SensorsTracker.trackAllClick("搜索","点击搜索框","搜索","底部tab","4",null);
        }
        if (viewId == R.id.all_btn) {
            updateTabSelection(true);
            // Uses the untrimmed input; with an empty box the tab still changes but shopType and
            // the page stay as they were.
            String keyword = mInputKey.getText().toString();
            if(!TextUtils.isEmpty(keyword)) {
                this.keyword = keyword;
                // shop type 0: all shops
                shopType = 0;
                resetPage();
                search(this.keyword, false);
            }

        }

        if (viewId == R.id.search_btn_clear) { //清除输入框
            mInputKey.setText("");
        }
        if (viewId == R.id.search_ll_back) {
            searchListener.onBackClicked();
        }
        if (viewId == R.id.iv_delete_search_history) {
            presenter.saveHistory(true, null);
        }
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    public void showHistory(ArrayList<String> history) {
        // The title and delete icon show only when there is history; history must be non-null
        // since its size is read.
        int visible = history.size() != 0? View.VISIBLE : View.GONE;
        mTvSearchHistoryTitle.setVisibility(visible);
        mIvDeleteHistory.setVisibility(visible);
        historyAdapter.setItems(history);
    }

    @Override
    public void showKeywords(String keyword, List<String> keywords) {
        // The update is wrapped in a runnable and handed to TaskRunner.runInUiThread instead of
        // touching the keyword list here.
        TaskRunner.runInUiThread(new UpdateKeywordsRunnable(this, keyword, keywords));
    }

    @Override
    public void clearSuggestions() {
        TaskRunner.runInUiThread(new HideKeywordsRunnable(this));
    }
}
