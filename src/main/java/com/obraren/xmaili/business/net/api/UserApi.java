/*
 * Account calls: verification code, login, profile read and update, logout, upload token, payment
 * and WeChat id updates, invite code entry, bind check and device info upload. Several methods
 * take a JSON body built by the caller and send it unchanged, so for those calls the caller alone
 * decides the keys. The rest send an empty object or a single phone field. Every call is queued
 * through BaseApi.send.
 */
package com.obraren.xmaili.business.net.api;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 用户相关Api
 */
public class UserApi extends BaseApi {

    public static final String PHONE = "phone";
    public static final String WECHAT = "wechat";

    private Context appContext;

    public UserApi(Context context) {
        super(context);
        this.appContext = context.getApplicationContext();
    }

    public UserApi(Context context, boolean isAppQueue) {
        super(context, isAppQueue);
    }

    /**
     * 发送验证码
     */
    public void sendVerificationCode(String phone,Response.Listener<JSONObject> listener,
                                     Response.ErrorListener errorListener) throws Exception{
        JSONObject jsonObject = new JSONObject();
        // phone is sent as given; a null phone removes the key, and the body goes out empty.
        jsonObject.put("phone", phone);
        String url = "maixgo-app/userLogin/SendVerificationCode";
        send(url, jsonObject, listener, errorListener);
    }

    /**
     * 根据不同的登陆 方式发起接口调用
     */
    public void login(JSONObject jsonObject,Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener) throws Exception{
        // The caller builds the whole body, so its keys decide which login method is used; this
        // method adds nothing to it.
        String url = "maixgo-app/userLogin/login";
        send(url, jsonObject, listener, errorListener);
    }

    public void getUserInfo(Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) throws Exception{
        JSONObject jsonObject = new JSONObject();
        // An empty object is sent, so the request relies on what ApiRequest adds from the context.
        String url = "maixgo-app/userInfo";
        send(url, jsonObject, listener, errorListener);
    }
    
    /**
     * 更新用户信息
     */
    public void updateUserInfo(JSONObject jsonObject,Response.Listener<JSONObject> listener,
                               Response.ErrorListener errorListener) throws Exception{
        // As with login, the caller's object is sent as it stands; a null object becomes {} in
        // enqueue.
        String url = "maixgo-app/userInfo/update";
        send(url, jsonObject, listener, errorListener);
    }
    
    /**
     * 退出登录
     */
    public void logout(Response.Listener<JSONObject> listener,
                       Response.ErrorListener errorListener) throws Exception{
        JSONObject jsonObject = new JSONObject();
        // The body is empty; after the call, any result is known only from the listeners.
        String url = "maixgo-app/userLogin/logout";
        send(url, jsonObject, listener, errorListener);
    }


    /**
     * 获取七牛云token
     */
    public void getQiniuToken(Response.Listener<JSONObject> listener,
                              Response.ErrorListener errorListener) throws Exception{
        JSONObject jsonObject = new JSONObject();
        // This path ends with a slash, unlike the others, and is appended to the base URL as it
        // is.
        String url = "maixgo-app/utils/getQiniu/";
        send(url, jsonObject, listener, errorListener);
    }

    public void updateAlipayInfo(JSONObject jsonObject, Response.Listener<JSONObject> listener,
                                 Response.ErrorListener errorListener) throws Exception{
        // The caller's object is sent as it stands, with no field added or checked here.
        String url = "maixgo-app/userInfo/updateAlipayInfo";
        send(url, jsonObject, listener, errorListener);
    }

    public void enterInviteCode(JSONObject jsonObject, Response.Listener<JSONObject> listener,
                                Response.ErrorListener errorListener) throws Exception{
        // The invite code has to be in the caller's object, because this method takes no separate
        // code argument.
        String url = "maixgo-app/relation/enterInviteCode";
        send(url, jsonObject, listener, errorListener);
    }

    /**
     * 检查绑定关系
     */
    public void checkBind(JSONObject jsonObject, Response.Listener<JSONObject> listener,
                                Response.ErrorListener errorListener) throws Exception{
        // The body comes whole from the caller, like enterInviteCode, which posts to the same
        // relation prefix.
        String url = "maixgo-app/relation/checkBind";
        send(url, jsonObject, listener, errorListener);
    }

    /**
     * 设备信息上传
     */
    public void uploadDeviceInfo(JSONObject jsonObject, Response.Listener<JSONObject> listener,
                          Response.ErrorListener errorListener) throws Exception{
        // The caller supplies all device fields; nothing is gathered here.
        String url = "maixgo-app/userDevice/uploadDeviceInfo";
        send(url, jsonObject, listener, errorListener);
    }

    public void updateWxIdInfo(JSONObject jsonObject, Response.Listener<JSONObject> listener,
                               Response.ErrorListener errorListener) throws Exception{
        // The caller's object is passed straight to send, and a null object becomes an empty one.
        String url = "maixgo-app/userInfo/updateWxIdInfo";
        send(url, jsonObject, listener, errorListener);
    }
}
