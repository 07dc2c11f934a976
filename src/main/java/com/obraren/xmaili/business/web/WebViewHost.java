package com.obraren.xmaili.business.web;

import android.app.Activity;

/**
 * A screen that shows a web page with the JS bridge. BaseWebInterface forwards the page's calls
 * here, on the main thread.
 */
public interface WebViewHost {

    /**
     * Pull-to-refresh stays off until the page turns it on; a pull then calls the page's
     * refresh().
     */
    void setRefreshEnabled(boolean enabled);

    /**
     * True makes the host reload the page after a login.
     */
    void setNeedRefreshOnLogin(boolean flag);

    /**
     * True makes the host call the page's onResume() and onPause() as the screen shows and hides.
     */
    void setJsResumeEnabled(boolean enabled);

    /**
     * True hands the back key to the page's onBackPressed().
     */
    void setJsBackHandled(boolean enabled);

    /**
     * Shows the buttons described by the JSON (an ActionBarButtonList) in the title bar.
     */
    void setActionBarButtons(String json);

    void reloadPage();

    Activity getHostActivity();

    /**
     * Closes the screen. A tab has nothing to close, so by default nothing happens.
     */
    default void closePage() {
    }

    /**
     * Called when a pull-to-refresh starts; nothing by default.
     */
    default void onRefreshStart() {
    }
}
