package account;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.obraren.xmaili.base.utils.DeviceUtils;
import com.obraren.xmaili.business.account.model.UserInfo;
import com.obraren.xmaili.business.c.AccountEvent;
import com.obraren.xmaili.business.login.LoginManager;
import com.obraren.xmaili.business.net.api.UserApi;
import com.obraren.xmaili.business.sensorsAnalytics.SensorsManager;
import com.obraren.xmaili.business.service.ModuleService;
import com.obraren.xmaili.business.utils.SharedPrefs;

import org.greenrobot.eventbus.EventBus;

import projectdemodick.administrator.example.com.account.R;

/**
 * 账户管理类，所有账户请求的封装
 */
public class AccountManager {

    private final String TAG = "AccountManager";

    /**
     * volatile is needed so the unsynchronized first null check in getInstance sees a fully
     * constructed instance.
     */
    private static volatile AccountManager instance = null;

    //用户资料
    UserInfo userInfo;
    private String token;
    /**
     * Guards token and userInfo in the getters, saveUserInfoJson and updateToken.
     */
    private Object lock = new Object();

    private UserApi requestClient;

    final ModuleService moduleService;
    Context context;

    /**
     * Only the application context is kept, so the singleton does not hold on to an Activity.
     */
    private AccountManager(Context context) {
        this.context = context.getApplicationContext();
        requestClient = new UserApi(context.getApplicationContext());
        moduleService = LoginManager.getInstance().getModuleService();
    }

    /**
     * Double-checked locking. The context is used only on the first call; later calls ignore it.
     */
    public static AccountManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * userInfo ends up as the copy parsed back from the JSON in saveUserInfoJson, not the object
     * passed in.
     */
    public void saveUserInfo(UserInfo info) {
        synchronized (UserInfo.class) {
            userInfo = info;
            String userJsonStr = JSONObject.toJSONString(info);
            saveUserInfoJson(userJsonStr);
        }
    }


    /**
     * The raw JSON is stored under "account_user_info". The in-memory userInfo is replaced by
     * whatever this string parses to.
     */
    public void saveUserInfoJson(String data) {
        synchronized (lock) {
            userInfo = JSONObject.parseObject(data, UserInfo.class);
            SharedPrefs sp = SharedPrefs.getPrivatePrefs(context);
            sp.putString("account_user_info", data);
            sp.apply();
        }
    }

    /**
     * Local state is cleared only when LogoutListener sees code 100. Request failures are ignored
     * by SilentLogoutErrorListener.
     */
    public void logout() {
        try {
            requestClient.logout(new LogoutListener(this), new SilentLogoutErrorListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A loaded userInfo is kept while there is a token, in memory or in prefs (getToken()), and
     * dropped once the token is gone.
     */
    public UserInfo getUserInfo() {
        synchronized (lock) {
            if (userInfo == null) {
                userInfo = loadUserInfoFromCache();
                if (userInfo != null) {
                    // The phone number is passed to SensorsManager only when userInfo is loaded
                    // from the cache.
                    SensorsManager.setPhoneNumberOnce(userInfo.getPhone());
                }
            } else {
                if (TextUtils.isEmpty(getToken())) {
                    userInfo = null;
                }
            }
            return userInfo;
        }
    }

    /**
     * Local nickname and avatar are updated only after the server answers with code 100. See
     * SaveProfileListener.
     */
    public void updateProfile(final String nickname, final String avatarUrl, int fileType) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("nickname", nickname);
            jsonObject.put("avatarUrl", avatarUrl);
            requestClient.updateUserInfo(jsonObject, new SaveProfileListener(this, nickname, avatarUrl), new SilentProfileErrorListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The outcome is reported only as events: AccountEvent(10, token) on success, AccountEvent(11)
     * when the call throws here or Volley reports an error.
     */
    public void fetchQiniuToken() {
        try {
            requestClient.getQiniuToken(new QiniuTokenListener(this), new QiniuTokenErrorListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("cpt", "获取七牛Token请求出错");
            EventBus.getDefault().post(new AccountEvent(11));
        }
    }

    public void bindAlipay(final String alipayId, final String alipayUsername) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("alipayId", alipayId);
            jsonObject.put("alipayUsername", alipayUsername);
            requestClient.updateAlipayInfo(jsonObject, new AlipayBindListener(this, alipayId, alipayUsername), new AlipayBindErrorListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("cpt", "绑定支付宝失败请求出错");
        }
    }

    public void bindInviteCode(final String inviteCode) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("inviteCode", inviteCode);
            requestClient.enterInviteCode(jsonObject, new InviteBindListener(this), new InviteBindErrorListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("cpt", "绑定邀请码失败请求出错");
        }
    }

    /**
     * Unlike the other request methods, exceptions reach the caller. Only the error listener is
     * fixed here.
     */
    public void sendRequest(Response.Listener<org.json.JSONObject> jsonObjectListener) throws Exception {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        requestClient.checkBind(jsonObject, jsonObjectListener, new InviteCheckErrorListener(this));
    }

    public void uploadDeviceInfo() {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            // getToken() gives "" when nothing is stored, so this may send an empty token.
            jsonObject.put("access_token", getToken());
            jsonObject.put("phoneid", DeviceUtils.getPhoneId(context));
            requestClient.uploadDeviceInfo(jsonObject, new DeviceUploadListener(this), new DeviceUploadErrorListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no token no request is made. A 999 server error then clears the session in
     * LoginExpiredListener.
     */
    public void refreshUserInfo() {
        final String token = getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        try {
            requestClient.getUserInfo(new UserInfoRefreshListener(this), new LoginExpiredListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no stored token this returns null and wipes the stored info. With a token but no stored
     * JSON it returns a blank UserInfo, not null.
     */
    private UserInfo loadUserInfoFromCache() {
        SharedPrefs sp = SharedPrefs.getPrivatePrefs(context);
        String userInfoJson = sp.getString("account_user_info", "");
        UserInfo info = new UserInfo();
        if (TextUtils.isEmpty(sp.getString("account_token", ""))) {
            Log.e(TAG, "token为空清空用户信息");
            // The caller already holds lock. Java monitors are reentrant, so saveUserInfoJson can
            // take it again.
            clearUserInfo();
            info = null;
        } else if (!userInfoJson.isEmpty()) {
            info = JSONObject.parseObject(userInfoJson, UserInfo.class);
        }
        return info;
    }

    private void clearUserInfo() {
        synchronized (lock) {
            userInfo = null;
            // fastjson writes null as the text "null", which is stored and parses back to a null
            // userInfo.
            String userJsonStr = JSONObject.toJSONString(userInfo);
            saveUserInfoJson(userJsonStr);
        }
    }

    /**
     * Reloads from prefs whenever the in-memory token is null or empty. The "" default is returned
     * when none is stored.
     */
    public String getToken() {
        synchronized (lock) {
            if (token == null || token.isEmpty()) {
                token = loadToken();
            }
            return token;
        }
    }

    public void setToken(String token) {
        updateToken(token, false);
    }

    /**
     * Persists only on a real change. Null to null, or an equal string, writes nothing.
     */
    public void updateToken(String newToken, boolean forceUpdate) {
        synchronized (lock) {
            if (((token == null && newToken != null) || (token != null && !token.equals(newToken)))) {
                String oldToken = token;
                token = newToken;
                saveToken(token);
            }
        }
    }


    /**
     * Written at once (commit), not on a worker: getToken() reloads from prefs whenever the field is
     * empty, so a cleared token must already be gone from prefs.
     */
    private void saveToken(String token) {
        SharedPrefs sp = SharedPrefs.getPrivatePrefs(context);
        sp.putString("account_token", token);
        sp.commit();
    }

    private String loadToken() {
        SharedPrefs sp = SharedPrefs.getPrivatePrefs(context);
        return sp.getString("account_token", "");
    }

    /**
     * Checks in this order: empty phone, phone format, empty code. Only the first failure is
     * toasted, and false is returned.
     */
    public static boolean checkLoginInput(Context context, String verifyCode, String phoneNumber) {
        if (phoneNumber == null || TextUtils.isEmpty(phoneNumber.trim())) {
            showToast(context, R.string.account_empty_phone_number_tips);
            return false;
        }
        if (!isValidPhone(phoneNumber)) {
            showToast(context, R.string.account_wrong_phone_number_tips);
            return false;
        }
        if (verifyCode == null || TextUtils.isEmpty(verifyCode.trim())) {
            showToast(context, R.string.account_verifycode_empty_tips);
            return false;
        }
        return true;
    }

    public static boolean isValidPhone(String num) {
        // Only the length and the first digit are checked. For example "1abcdefghij" passes. A
        // null num throws, so callers check for null first, as checkLoginInput does.
        return num.length() == 11 && num.charAt(0) == '1';
    }

    public static void showToast(Context context, @NonNull int stringResId) {
        Toast.makeText(context, stringResId, Toast.LENGTH_SHORT).show();
    }

    public void bindWx(final String wxId) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("wxId", wxId);
            requestClient.updateWxIdInfo(jsonObject, new WxBindListener(this, wxId), new WxBindErrorListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
