package com.obraren.xmaili.base.view.search;

import android.os.AsyncTask;
import android.util.Log;

/**
 * Debounces automatic search. The task sleeps half a second off the main thread, then on the main
 * thread searches with the SearchView's latest query. It then clears refreshScheduled so the next
 * text change can schedule another run.
 */
class SearchRefreshTask extends AsyncTask<Object, Object, Object>
{
    SearchRefreshTask(SearchView searchView)
    {
        super();
        this.searchView = searchView;
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        try {
            Thread.sleep(500);
            return null;
        } catch (InterruptedException e) {
            Log.e(searchView.tag, e.getMessage());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result)
    {
        // query is read only now, so all typing during the delay is folded into one search.
        this.searchView.callback.onSearch(this.searchView.query);
        this.searchView.refreshScheduled = false;
        Log.d(searchView.tag, "refresh performed");
    }

    final SearchView searchView;
}
