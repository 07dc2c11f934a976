package com.obraren.xmaili.business.web;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.obraren.xmaili.business.download.DownloadTaskManager;
import com.obraren.xmaili.business.view.ObservableWebView;

/**
 * The JS bridge a page reaches as window.xmaili (see ObservableWebView). The page calls these
 * methods on the bridge thread; each is passed on to the host on the main thread.
 */
public class BaseWebInterface {

    private final Context context;
    private final ObservableWebView webView;
    private final WebViewHost host;

    public BaseWebInterface(Context context, ObservableWebView webView, WebViewHost host) {
        this.context = context.getApplicationContext();
        this.webView = webView;
        this.host = host;
    }

    @JavascriptInterface
    public void setRefreshEnabled(final boolean enabled) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                host.setRefreshEnabled(enabled);
            }
        });
    }

    @JavascriptInterface
    public void setNeedRefreshOnLogin(final boolean flag) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                host.setNeedRefreshOnLogin(flag);
            }
        });
    }

    @JavascriptInterface
    public void setJsResumeEnabled(final boolean enabled) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                host.setJsResumeEnabled(enabled);
            }
        });
    }

    @JavascriptInterface
    public void setJsBackHandled(final boolean enabled) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                host.setJsBackHandled(enabled);
            }
        });
    }

    /**
     * json: an ActionBarButtonList, e.g. {"buttons":[{"title":"规则","callback":"showRules"}]}.
     */
    @JavascriptInterface
    public void setActionBarButtons(final String json) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                host.setActionBarButtons(json);
            }
        });
    }

    @JavascriptInterface
    public void reloadPage() {
        webView.post(new Runnable() {
            @Override
            public void run() {
                host.reloadPage();
            }
        });
    }

    @JavascriptInterface
    public void closePage() {
        webView.post(new Runnable() {
            @Override
            public void run() {
                host.closePage();
            }
        });
    }

    /**
     * Downloads an apk through the system download manager and opens the installer when it is
     * done. The url is the task's key. Not on the bridge: only a download link the user has
     * confirmed (DownloadListenerImpl, DownloadConfirmListener) calls it.
     */
    public void downloadFile(String name, String url) {
        DownloadTaskManager.getInstance(context).startDownload(name, url, url, true);
    }
}
