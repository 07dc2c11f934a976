/*
 * Wraps the update info found under the reply's result key; no code or desc field is kept.
 */
package com.obraren.xmaili.business.net.bean.app;

/**
 * The whole update check response.
 */
public class AppUpdateResultBean {

    private AppUpdateInfoResultBean result;

    public AppUpdateInfoResultBean getResult() {
        return result;
    }

    public void setResult(AppUpdateInfoResultBean result) {
        this.result = result;
    }
}
