package account;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.account.model.UserInfo;
import com.obraren.xmaili.business.account.model.UserInfoResult;
import com.obraren.xmaili.business.c.AccountEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class SaveProfileListener implements Response.Listener<JSONObject> {
    final AccountManager accountManager;
    final String nickname;
    final String avatarUrl;

    SaveProfileListener(AccountManager accountManager, String nickname, String avatarUrl) {
        this.accountManager = accountManager;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        Log.e("AccountManager", "保存用户信息成功");
        UserInfoResult result = com.alibaba.fastjson.JSONObject.parseObject(jsonObject.toString(), UserInfoResult.class);
        // The nickname is always overwritten, even with an empty value. The avatar changes only
        // when avatarUrl is non-empty, so an empty one keeps the existing avatar.
        if (result.getCode() == 100) {
            UserInfo info = AccountManager.getInstance(accountManager.context).getUserInfo();
            info.setNickname(nickname);
            if (!TextUtils.isEmpty(avatarUrl)) {
                info.setAvatarUrl(avatarUrl);
            }
            accountManager.saveUserInfo(info);
            // AccountEvent(8) is posted only on code 100. Other codes show the server desc.
            EventBus.getDefault().post(new AccountEvent(8));
        } else {
            ToastUtils.show(accountManager.context, result.getDesc());
        }
    }
}
