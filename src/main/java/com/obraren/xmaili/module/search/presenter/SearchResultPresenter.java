/*
 * Runs product searches for a list view along two paths. search sends a paged request whose
 * replies go to SearchResponseListener and SearchErrorListener, which replace the list for page
 * one and append for later pages. searchFromClipboard takes the clipboard text and, only if
 * SearchRateLimiter allows it, searches it and shows any hits for that text. onDestroy nulls the
 * context and view, after which search does nothing.
 */
package com.obraren.xmaili.module.search.presenter;

import android.content.ClipboardManager;
import android.content.Context;

import com.obraren.xmaili.business.presenter.PresenterLifecycle;
import com.obraren.xmaili.module.search.data.SearchRateLimiter;
import com.obraren.xmaili.module.search.data.SearchRequest;
import com.obraren.xmaili.module.search.provider.SearchRequestBean;
import com.obraren.xmaili.module.search.view.ProductListView;

public class SearchResultPresenter implements PresenterLifecycle {

    Context context;
    ProductListView view;
    private SearchRequest request;
    boolean loadingMore;

    public SearchResultPresenter(Context context, ProductListView view) {
        this.context = context;
        this.request = new SearchRequest(context.getApplicationContext());
        this.view = view;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        this.context = null;
        this.view = null;
    }

    public void searchFromClipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        CharSequence text = clipboard.getText();
        // A fresh limiter on each call is enough, because its counters live in preferences.
        SearchRateLimiter rateLimiter = new SearchRateLimiter();
        if (text != null && rateLimiter.shouldSearch(text.toString(), context)) {
            try {
                request.searchProducts(new SearchRequestBean(text.toString()), new SearchResultResponseListener(this, text), new SearchResultErrorListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void search(SearchRequestBean requestInfo) {
        if (view == null || context == null) {
            return;
        }
        // Must be set before the listeners are built, since they copy it: pageNo 1 replaces the
        // list, and pageNo 2 appends to it.
        loadingMore = requestInfo.getPageNo() > 1;
        try {
            request.searchProducts(requestInfo, new SearchResponseListener(this, requestInfo), new SearchErrorListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            // A send that throws gives the same result as a network error.
            if (view != null) {
                if (!loadingMore) {
                    view.showProducts(null);
                    view.setLoading(true);
                } else {
                    view.appendProducts(null);
                }
            }
        }
    }

}
