/*
 * Receives the UMeng social-login callbacks for LoginActivity and, on a completed authorization,
 * turns the returned profile map into a WeChat login body sent through UserApi. A blank or missing
 * id in the map stops with an authorization-error toast before any request. The body object is
 * also handed to WechatLoginResponseListener, which forwards it to the phone login screen when the
 * server answers with errCode -1.
 */
package account.activity;

import android.text.TextUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.net.api.UserApi;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import projectdemodick.administrator.example.com.account.R;

class WechatAuthListener implements UMAuthListener {
    /**
     * Package-visible so the login listeners can reach the activity through this object.
     */
    final LoginActivity loginActivity;

    WechatAuthListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

        // The id key depends on the platform: "openid" for SHARE_MEDIA.WEIXIN and "uid" for any
        // other.
        String openId = map.get(share_media == SHARE_MEDIA.WEIXIN ? "openid" : "uid");

        if (!(openId != null && !TextUtils.isEmpty(openId.trim()))) {
            ToastUtils.show(loginActivity, loginActivity.getString(R.string.account_authorization__error_tips));
            return;
        }

        String gender = map.get("gender");

        // The gender text maps to 1 for "男", 2 for "女" and 0 for anything else, including a
        // missing key.
        int sexNum = 0;
        if ("男".equals(gender)) {
            sexNum = 1;
        } else if ("女".equals(gender)) {
            sexNum = 2;
        }

        JSONObject object = new JSONObject();
        try {
            object.put("loginType", "wechat");
            object.put("unionId", map.get("unionid"));
            object.put("openId", map.get("openid"));
            object.put("nickname", map.get("name"));
            object.put("sex", sexNum);
            object.put("province", map.get("province"));
            object.put("city", map.get("city"));
            object.put("country", map.get("country"));
            object.put("headimgurl", map.get("iconurl"));
            object.put("inviteCode", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        UserApi userApi = new UserApi(loginActivity);
        try {
            // The same object is passed along so a phone-registration redirect can carry the full
            // WeChat profile.
            userApi.login(object, new WechatLoginResponseListener(this, object),
                    new WechatLoginErrorListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // The error's message is shown as is in a toast.
        ToastUtils.show(loginActivity, throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {

    }
}
