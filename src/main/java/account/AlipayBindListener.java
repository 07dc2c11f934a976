package account;

import android.text.TextUtils;

import com.android.volley.Response;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.account.model.CommonResult;
import com.obraren.xmaili.business.account.model.UserInfo;
import com.obraren.xmaili.business.c.AccountEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class AlipayBindListener implements Response.Listener<JSONObject> {
    final AccountManager accountManager;
    final String alipayId;
    final String alipayUsername;

    AlipayBindListener(AccountManager accountManager, String alipayId, String alipayUsername) {
        this.accountManager = accountManager;
        this.alipayId = alipayId;
        this.alipayUsername = alipayUsername;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        CommonResult result = com.alibaba.fastjson.JSONObject.parseObject(jsonObject.toString(), CommonResult.class);
        // Success needs code 100 and errCode 1. Only then are both Alipay fields written into the
        // cached user info, saved, and AccountEvent(17) posted.
        if (result != null && result.getCode() == 100) {
            CommonResult.ResultBean resultBean = result.getResult();
            if (resultBean != null) {
                if (resultBean.getErrCode() == 1) {
                    UserInfo info = AccountManager.getInstance(accountManager.context).getUserInfo();
                    info.setAlipayId(alipayId);
                    info.setAlipayUsername(alipayUsername);
                    accountManager.saveUserInfo(info);
                    EventBus.getDefault().post(new AccountEvent(17));
                } else {
                    // AccountEvent(18) is posted only with a non-empty errMsg. A null resultBean
                    // posts nothing at all.
                    if (!TextUtils.isEmpty(resultBean.getErrMsg())) {
                        EventBus.getDefault().post(new AccountEvent(18, resultBean.getErrMsg()));
                    }
                }
            }
        } else {
            ToastUtils.show(accountManager.context, result.getDesc());
        }
    }
}
