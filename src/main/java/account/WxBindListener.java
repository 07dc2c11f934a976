package account;

import android.text.TextUtils;

import com.android.volley.Response;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.account.model.CommonResult;
import com.obraren.xmaili.business.account.model.UserInfo;
import com.obraren.xmaili.business.c.AccountEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class WxBindListener implements Response.Listener<JSONObject> {
    final AccountManager accountManager;
    final String wxId;
    WxBindListener(AccountManager accountManager, String wxId) {
        this.accountManager = accountManager;
        this.wxId = wxId;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
            CommonResult result = com.alibaba.fastjson.JSONObject.parseObject(jsonObject.toString(), CommonResult.class);
            // Success needs code 100 and errCode 1. Only then is wxId written into the cached user
            // info and AccountEvent(19) posted.
            if (result != null && result.getCode() == 100) {
                CommonResult.ResultBean resultBean = result.getResult();
                if (resultBean != null) {
                    if (resultBean.getErrCode() == 1) {
                        UserInfo info = AccountManager.getInstance(accountManager.context).getUserInfo();
                        info.setWxId(wxId);
                        accountManager.saveUserInfo(info);
                        EventBus.getDefault().post(new AccountEvent(19));
                    } else {
                        if (!TextUtils.isEmpty(resultBean.getErrMsg())) {
                            EventBus.getDefault().post(new AccountEvent(20, resultBean.getErrMsg()));
                        }
                    }
                }
            } else {
                ToastUtils.show(accountManager.context, result.getDesc());
            }
    }
}
