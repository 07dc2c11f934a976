/*
 * Loads the paged income list for the high-reward screen through IncomeApi and passes the results
 * to HighRewardView. page and incomeList are shared with IncomeResponseListener,
 * IncomeErrorListener and LoadCacheRunnable: those classes read page, step it back on failure, and
 * merge pages into incomeList. loadCache shows the cached data on a TaskRunner task and then
 * issues a request.
 */
package com.obraren.xmaili.module.wallet.highreward;

import android.content.Context;

import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.net.bean.income.WalletIncomeBean;
import com.obraren.xmaili.business.presenter.PresenterLifecycle;
import com.obraren.xmaili.module.wallet.cache.WalletDataCache;
import com.obraren.xmaili.module.wallet.highreward.view.HighRewardView;
import com.obraren.xmaili.business.net.api.IncomeApi;

import java.util.ArrayList;

/**
 * 全部奖励presenter
 *
 */
public class HighRewardPresenter implements PresenterLifecycle {

    private Context context;
    private IncomeApi incomeApi;
    HighRewardView view;
    ArrayList<WalletIncomeBean> incomeList;
    /**
     * The 1-based page of the current request. loadMore raises it before requesting, and the
     * failure paths step it back, never below 1.
     */
    int page = 1;
    private int pageSize = 20;
    /**
     * The type of the last request. retry and loadMore reuse it, so they stay on the type chosen
     * in refresh.
     */
    private int requestType = 0;
    final WalletDataCache walletDataCache;

    public HighRewardPresenter(Context context, HighRewardView view) {
        this.context = context;
        this.view = view;
        this.incomeApi = new IncomeApi(context);
        this.walletDataCache = new WalletDataCache(context);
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

    public void loadCache() {
        TaskRunner.execute(new LoadCacheRunnable(this));
    }

    /**
     * 重试
     */
    public void retry(){
        requestIncome(requestType);
    }

    /**
     * 刷新
     *
     * @param type 收益类型
     */
    public void refresh(int type){
        // Resetting page makes mergeIncomeList replace the list instead of appending to it.
        page = 1;
        requestIncome(type);
    }

    /**
     * 加载更多
     */
    public void loadMore(){
        // Raises page before the request. If the request fails or returns no rows, page is stepped
        // back: for example, a failure on page 3 returns it to 2, and the next loadMore asks for
        // page 3 again.
        page++;
        requestIncome(requestType);
    }

    /**
     * 获取收益列表数据
     *
     * @param type 收益类型
     */
    private void requestIncome(int  type){
        requestType = type;
        try {
            incomeApi.getPrizeList(type, page, pageSize,
                    new IncomeResponseListener(this, type), new IncomeErrorListener(this));
        } catch (Exception ex) {
            // A synchronous failure undoes loadMore's increment in the same way as
            // IncomeErrorListener.
            if (page != 1) {
                page -= 1;
            }
            if(view != null && incomeList == null){
                view.showError();
                view.hideLoading();
            }
        }
    }

    /**
     *  合并收益列表数据
     *
     * @param currentIncomeList 当前收益列表
     * @param page              页码
     */
     public ArrayList<WalletIncomeBean> mergeIncomeList(ArrayList<WalletIncomeBean> currentIncomeList, int page) {
        // Page 1 replaces incomeList with the received list object itself. Later pages append to
        // it, so 20 rows followed by 20 more gives 40. The returned reference is the same list the
        // presenter keeps.
        if(page == 1){
            incomeList = currentIncomeList;
        }else {
            incomeList.addAll(currentIncomeList);
        }
        return incomeList;
    }
}
