/*
 * Shows a keyword search screen for shops. The search bar hands keywords to a presenter, and the
 * presenter calls back onDataLoaded with a result list, which either fills the adapter or reveals
 * the empty-data panel. The search callbacks use the adapter, which initViews creates after
 * registering them, so they depend on input arriving only after initViews finishes. Each new
 * search clears the list first, so results from different keywords never mix.
 */
package com.obraren.xmaili.module.cooperation.shopSearch;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.base.view.search.SearchCallback;
import com.obraren.xmaili.base.view.search.SearchView;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.business.net.bean.cooperation.ShopSearchBean;
import com.obraren.xmaili.module.cooperation.shopSearch.adapter.ShopSearchAdapter;
import com.obraren.xmaili.module.cooperation.shopSearch.presenter.ShopSearchPresenter;
import com.obraren.xmaili.module.cooperation.shopSearch.callback.ShopSearchListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/cooperation/ShopSearchPage")
public class ShopSearchActivity extends BaseActivity implements ShopSearchListener {
    @BindView(R.id.rv_layout)
    RecyclerView mRecyclerView;

    @BindView(R.id.sfl_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.tv_empty_data_tip)
    TextView mTvEmptyTip;

    @BindView(R.id.rl_empty_data)
    RelativeLayout mRlEmptyDataView;

    @BindView(R.id.search_view)
    SearchView mSearchView;
 
    ShopSearchAdapter adapter;

    private ShopSearchPresenter presenter;

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_search;
    }

    @Override
    protected void initViews() {
        presenter = new ShopSearchPresenter(getApplicationContext(), this);
        mSearchView.setHint("请输入关键字");
        // onSearch empties the list before validating, so even a blank keyword clears old results;
        // onClear also hides the empty panel, leaving a blank screen.
        mSearchView.setCallback(new SearchCallback() {
            @Override
            public void onSearch(String keyword) {
                adapter.clearItems();
                search(keyword);
            }

            @Override
            public void onClear() {
                mRlEmptyDataView.setVisibility(View.GONE);
                adapter.clearItems();
            }
        });

        // Refresh and load-more are both off, so dragging past the ends only gives the elastic
        // over-scroll and never triggers a load.
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);

        adapter = new ShopSearchAdapter(getApplicationContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.btn_back})
    public void onClick(View view){
       switch (view.getId()){
           case R.id.btn_back:
               finish();
               break;
       }
    }

    /**
     * A blank keyword only shows a toast and sends no request; otherwise the empty panel is hidden
     * so it does not linger while the new request is out.
     */
    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show(getApplicationContext(),"请输入关键字");
        } else {
            mRlEmptyDataView.setVisibility(View.GONE);
            presenter.search(keyword);
        }

    }

    @Override
    public void onDataLoaded(List<ShopSearchBean.ListBean> results) {
        if (results == null) {
            results = new ArrayList<>();
        }

        mRlEmptyDataView.setVisibility(View.GONE);
        if(results.size() == 0){
            mRlEmptyDataView.setVisibility(View.VISIBLE);
        }else if (adapter != null) {
            adapter.setItems(results);
        }
    }

}
