/*
 * Loads the article screen's two sections, mall modules and the article list, and hands both to
 * the view together. loadInBackground runs a task that shows cached data and then calls reload,
 * which requests both sections; the response listeners call updateMallModules and updateArticles.
 * Each update changes one slot of sections and passes the whole list to view.onDataLoaded, with
 * null in a slot not yet loaded.
 */
package com.obraren.xmaili.module.community.article.presenter;

import android.content.Context;

import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.business.net.api.CollegeApi;
import com.obraren.xmaili.business.net.bean.college.ArticleInfoBean;
import com.obraren.xmaili.business.net.bean.tab.MallModuleBean;
import com.obraren.xmaili.business.presenter.PresenterLifecycle;
import com.obraren.xmaili.module.community.article.callback.ArticleCallback;
import com.obraren.xmaili.module.community.community.cache.CommunityCache;

import java.util.ArrayList;

import org.json.JSONException;

public class ArticlePresenter implements PresenterLifecycle {

    private Context appContext;
    ArticleCallback view;
    private CollegeApi api;
    CommunityCache cache;

    // 0: 商城模块列表, 1: 文章列表
    private ArrayList<ArrayList> sections = new ArrayList<ArrayList>() {{
        // Two null slots are added up front so set(0) and set(1) never go out of bounds; a slot
        // stays null until its section first arrives.
        add(null);
        add(null);
    }};

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    public ArticlePresenter(Context appContext, ArticleCallback view) {
        this.appContext = appContext.getApplicationContext();
        this.view = view;

        this.api = new CollegeApi(appContext);
        this.cache = new CommunityCache(appContext);
    }

    public void loadInBackground(final int strategy, final int page) {
        TaskRunner.execute(new LoadArticlesTask(this, strategy, page));
    }

    public void reload(final int strategy, final int page) {
        loadBanners();
        loadArticles(strategy, page);
    }

    private void loadBanners() {
        try {
            api.getMallTabModule(new BannerResponseListener(this), new BannerErrorListener(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * strategy is both the request parameter and the listeners' mode: with mode 1 the result
     * replaces the list and is cached, and a failure shows the empty view.
     */
    public void loadArticles(final int strategy, final int page) {
        try {
            api.getArticleList(strategy, page, new ArticleResponseListener(this, strategy), new ArticleErrorListener(this,
                    strategy));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    final void updateArticles(ArrayList<ArticleInfoBean> list, final boolean append) {
        // Appending needs a list already held; otherwise slot 1 is replaced. Example: 10 held
        // articles plus an appended page of 10 give 20.
        if(append && sections.get(1) != null){
            ArrayList list1 = sections.get(1);
            list1.addAll(list);
            sections.set(1, list1);

            view.onDataLoaded(sections);
        } else {
            sections.set(1, list);
            view.onDataLoaded(sections);
        }
    }

    final void updateMallModules(ArrayList<MallModuleBean> list) {
        sections.set(0, list);
        view.onDataLoaded(sections);
    }

}
