/*
 * Wraps a single ReceiveSpreeResultBean, which stays null until setResult is called.
 */
package com.obraren.xmaili.business.net.bean.reward;

public class ReceiveSpreeBean {

    private ReceiveSpreeResultBean result;

    public ReceiveSpreeResultBean getResult() {
        return result;
    }

    public void setResult(ReceiveSpreeResultBean result) {
        this.result = result;
    }
}
