/*
 * Drives paged loading of wallet income into the personage view. loadCachedIncome shows the cached
 * first page and then requests the current page, while refresh and loadNextPage set page before
 * requestPage sends it with the stored type. The listeners read and change the package-private
 * page, view, cache and incomeList fields. updateIncomeList replaces the list for page 1 and
 * extends it for later pages.
 */
package com.obraren.xmaili.module.wallet.personage;

import android.content.Context;

import com.obraren.xmaili.business.net.api.IncomeApi;
import com.obraren.xmaili.business.net.bean.income.WalletIncomeBean;
import com.obraren.xmaili.business.presenter.PresenterLifecycle;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.module.wallet.cache.WalletDataCache;
import com.obraren.xmaili.module.wallet.personage.view.PersonageViewCallback;

import java.util.ArrayList;

/**
 * 钱包列表数据
 */
public class IncomePresenter implements PresenterLifecycle {
    PersonageViewCallback view;
    private Context context;

    private IncomeApi incomeApi;
    WalletDataCache cache;

    int page = 1;
    private int pageSize = 20;
    /**
     * Holds the last type passed to requestPage, which requestCurrentPage and loadNextPage reuse.
     */
    private int offset = 0;
    ArrayList<WalletIncomeBean> incomeList;   // 钱包列表

    public IncomePresenter(Context context, PersonageViewCallback view){
        this.context = context;
        this.view = view;
        incomeApi = new IncomeApi(context);
        cache = new WalletDataCache(context);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * 加载缓存的数据
     */
    public void loadCachedIncome() {
        TaskRunner.execute(new LoadCacheRunnable(this));
    }

    public void requestCurrentPage() {
        requestPage(offset);
    }

    /**
     * 刷新数据
     */
    public void refresh(int type) {
        page = 1;
        requestPage(type);
    }

    /**
     * 加载下一页数据
     */
    public void loadNextPage() {
        // Raised before the request; the error path and an empty later page lower it again.
        page++;

        requestPage(offset);
    }


    /**
     * 获取对应页的数据
     */
    private void requestPage(int type) {
        offset = type;
        try {
            incomeApi.getIncomeList(type, page, pageSize, new IncomeResponseListener(this, type), new IncomeErrorListener(this));
        } catch (Exception e) {
            // Same rollback as IncomeErrorListener, for exceptions thrown while the request is
            // being built or sent.
            if(page != 1) {
                page--;
            }
            // 请求过程中出错，显示接口错误页面
            if(view != null && incomeList == null) {
                view.showError();
                view.hideLoading();
            }
        }
    }

    /**
     * 第一页时替换列表，否则追加到列表
     */
    public ArrayList<WalletIncomeBean> updateIncomeList(ArrayList<WalletIncomeBean> list, int page) {
        if(page == 1) {
            incomeList = list;
        } else {
            // Requires an earlier page 1 call to have set incomeList; while it is null, addAll
            // throws NullPointerException.
            incomeList.addAll(list);
        }

        return incomeList;
    }

}
