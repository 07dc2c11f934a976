/*
 * Static helpers over the AlibcLogin singleton for login state, login, logout, and the session's
 * nick and avatar.
 */
package com.obraren.xmaili.mall.login;

import android.text.TextUtils;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;

/**
 * 本类用来集中处理三方的sdk的对外接口
 */
public class MallApi {
    /**
     * 判断是否已经登录
     */
    public static boolean isLoggedIn(){
        // Logged in means a session exists and its nick is non-empty.
        return AlibcLogin.getInstance().getSession() != null && !TextUtils.isEmpty(AlibcLogin.getInstance().getSession().nick);
    }

    /**
     * 淘宝登录
     */
    public static void login(MallCallback callback){
        // When already logged in, nothing happens and the callback is never called.
        if(!isLoggedIn()){
            AlibcLogin.getInstance().showLogin(new LoginCallback(callback));
        }
    }

    /**
     * 退出登录
     */
    public static void logout(MallCallback callback){
        AlibcLogin.getInstance().logout(new LogoutCallback(callback));
    }

    /**
     * 获取昵称
     */
    public static String getNick(){
        // Returns "" when there is no session; with a session it returns the session's own nick,
        // which may be null.
        return AlibcLogin.getInstance().getSession() != null ? AlibcLogin.getInstance().getSession().nick : "";
    }

    /**
     * 获取头像url
     */
    public static String getAvatarUrl(){
        return AlibcLogin.getInstance().getSession() != null ? AlibcLogin.getInstance().getSession().avatarUrl : "";
    }

    /**
     * 获取session
     */
    public static Session getSession() {
        return AlibcLogin.getInstance().getSession();
    }
}
