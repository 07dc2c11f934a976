/*
 * Two-level category menu, with a first list of top-level categories and a second list of the
 * chosen category's second-level items. loadData sets up both adapters and starts the presenter,
 * and results arrive through onCategoryResult. updateCategories applies them on the UI thread. Row
 * taps arrive as ShopCategoryEvent over EventBus and go to selectCategory, which records
 * selectedPosition and refills both lists from the shared categories field.
 */
package com.obraren.xmaili.module.cooperation.shop.fragment;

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

import com.obraren.xmaili.R;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.c.ShopCategoryEvent;
import com.obraren.xmaili.business.fragment.BaseFragment;
import com.obraren.xmaili.business.net.bean.cooperation.ShopCategoryNetBean;
import com.obraren.xmaili.business.net.bean.cooperation.ShopCategoryResultNetBean;
import com.obraren.xmaili.module.cooperation.shop.adapter.CategoryItemAdapter;
import com.obraren.xmaili.module.cooperation.shop.adapter.ShopCategoryAdapter;
import com.obraren.xmaili.module.cooperation.shop.presenter.ShopCategoryPresenter;
import com.obraren.xmaili.module.cooperation.shop.callback.ShopCategoryResultListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：分类菜单
 *
 */

public class ShopCategoryFragment extends BaseFragment implements ShopCategoryResultListener {
    
    /**
     * Adapter for the first-level list. It is null until loadData runs, which is why every use
     * checks it first.
     */
    ShopCategoryAdapter firstTableAdapter;
    /**
     * Latest non-empty category list. updateCategories writes it, and selectCategory and
     * releasePresenter read it.
     */
    ArrayList<ShopCategoryNetBean> categories;
    private CategoryItemAdapter secondTableAdapter;
    private ShopCategoryPresenter presenter;
    @BindView(R.id.recycler_view_first_table)
    RecyclerView mFirstTableRecyclerView;
    @BindView(R.id.recycler_view_second_table)
    RecyclerView mSecondTableRecyclerView;
    
    /**
     * Index of the chosen first-level category. It starts at 0 and survives reloads, so a new
     * result reopens the same position.
     */
    int selectedPosition = 0;
    
    public ShopCategoryFragment() {
    
    }
    
    public static ShopCategoryFragment newInstance() {
        ShopCategoryFragment fragment = new ShopCategoryFragment();
        return fragment;
    }
    
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_category, container, false);
        ButterKnife.bind(this, view);
        lazyLoad();
        return view;
    }
    
    @Override
    public void loadData() {
        // The application context, not the hosting activity, is passed to both layout managers and
        // to the presenter.
        Context context = getContext().getApplicationContext();
        firstTableAdapter = new ShopCategoryAdapter();
        mFirstTableRecyclerView.setAdapter(firstTableAdapter);
        mFirstTableRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    
        secondTableAdapter = new CategoryItemAdapter();
        mSecondTableRecyclerView.setAdapter(secondTableAdapter);
        mSecondTableRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        presenter = new ShopCategoryPresenter(getContext().getApplicationContext(), this);
        // Both adapters are set before loading starts, because updateCategories and selectCategory
        // only fill adapters that are non-null.
        presenter.loadData();
    }
    
    @Override
    public boolean hasCachedData() {
        return false;
    }
    
    @Override
    public void onPageInit() {
        super.onPageInit();
        // Both lists return to the top, but selectedPosition is not reset, so the chosen category
        // stays highlighted.
        mFirstTableRecyclerView.scrollToPosition(0);
        mSecondTableRecyclerView.scrollToPosition(0);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    /**
     * 更新商品的分类数据
     * */
    public void updateCategories(final ShopCategoryResultNetBean resultBean) {
        // Posting to the UI thread lets this be called from any thread, since the body touches
        // adapters.
        TaskRunner.runInUiThread(new Runnable() {
            @Override
            public void run() {
                // A null bean, a null list or an empty list leaves the stored categories and both
                // lists as they are.
                if (resultBean == null || resultBean.getResult() == null || resultBean.getResult().size() == 0) {
                    return;
                }
                categories = resultBean.getResult();
                if (firstTableAdapter != null) {
                    firstTableAdapter.setCategories(categories, selectedPosition);
                }
    
                // This refills the second list for the kept selection. For example, if position 2
                // was chosen before a reload, the new list's third category is shown.
                selectCategory(selectedPosition);
            }
        });
    }
    
    /**
     * The position is stored before the empty check, so a position chosen before any data arrives
     * is applied once updateCategories runs.
     */
    private void selectCategory(int postion) {
        selectedPosition = postion;
        ArrayList<ShopCategoryNetBean> categoryNetBeans = categories;
        if (categoryNetBeans == null || categoryNetBeans.size() <= 0) {
            return ;
        }
        if (firstTableAdapter != null) {
            firstTableAdapter.setCategories(categoryNetBeans, postion);
        }
        //取出二級
        ArrayList<ShopCategoryNetBean.CategoryBean> twoLevelCategories = null;
        // The loop only matches an index inside the list. A negative or too-large position leaves
        // twoLevelCategories null and the second list keeps its old rows; for example, position 5
        // with 3 categories changes nothing on the right.
        for (int i = 0; i < categoryNetBeans.size(); i++) {
            if (i == postion) {
                ShopCategoryNetBean shopCategoryNetBean = categoryNetBeans.get(postion);
                twoLevelCategories = shopCategoryNetBean.getCooperationList();
            }
        }
    
        // A category whose cooperation list is null also leaves the second list unchanged.
        if(secondTableAdapter != null && twoLevelCategories != null){
            secondTableAdapter.setCategories(twoLevelCategories);
        }
     
        
    }
    
    /**
     * FirstTableHolder posts CATEGORY_SELECTED with the tapped row's index, and this handler runs
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleShopEvent(ShopCategoryEvent event) {
        // destroyed is inherited from the base fragment. Events that arrive after destruction are
        // dropped, so the adapters are not touched.
        if (event == null || destroyed) {
            return ;
        }
        switch (event.getCode()) {
          
            case ShopCategoryEvent.CATEGORY_SELECTED: {
                // The payload is cast to int, so it must be an Integer index into categories.
                int postion = (int) event.getPayload();
                selectCategory(postion);
                break;
            }
        }
    }
    
    @Override
    public void onCategoryResult(ShopCategoryResultNetBean resultBean) {
        updateCategories(resultBean);
    }
    
    // 重新请求分类数据
    public void releasePresenter() {
        // A refetch is requested only after a first result has been stored and loadData has
        // created the presenter.
        if (categories != null && presenter != null) {
            presenter.fetchFromNetwork();
        }
    }
}
