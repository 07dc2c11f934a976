/*
 * Result callback for mall login and logout, with a code and message on failure.
 */
package com.obraren.xmaili.mall.login;

public interface MallCallback{
    void onSuccess(int code);
    void onFailure(int code, String msg);
}
