/*
 * Wraps a single UserOrderRedpackHistoryBean under the field userOrderRedpackHistoryResponse, so
 * the pop flag and redpack amount sit one level down; the field stays null until its setter is
 * called.
 */
package com.obraren.xmaili.business.net.bean.commitorder;

public class UserOrderRedpackHistoryResultBean {

    private UserOrderRedpackHistoryBean userOrderRedpackHistoryResponse;

    public UserOrderRedpackHistoryBean getUserOrderRedpackHistoryResponse() {
        return userOrderRedpackHistoryResponse;
    }

    public void setUserOrderRedpackHistoryResponse(UserOrderRedpackHistoryBean userOrderRedpackHistoryResponse) {
        this.userOrderRedpackHistoryResponse = userOrderRedpackHistoryResponse;
    }
}
