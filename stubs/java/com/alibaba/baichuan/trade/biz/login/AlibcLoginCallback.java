// Stand-in for the Alibaba Baichuan SDK: the login callback this app implements.
package com.alibaba.baichuan.trade.biz.login;

/**
 * Receives the outcome of a Taobao login or logout.
 */
public interface AlibcLoginCallback {

    void onSuccess(int code);

    void onFailure(int code, String msg);
}
