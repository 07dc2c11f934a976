package account;

import com.android.volley.Response;
import com.obraren.xmaili.base.thread.TaskRunner;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.account.model.UserInfoResult;
import com.obraren.xmaili.business.c.AccountEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class UserInfoRefreshListener implements Response.Listener<JSONObject> {
    final AccountManager accountManager;

    UserInfoRefreshListener(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        try {
            UserInfoResult result = com.alibaba.fastjson.JSONObject.parseObject(jsonObject.toString(), UserInfoResult.class);
            // On code 100 the result is saved and AccountEvent(6) is posted. StopModuleServiceTask
            // then runs 2000 ms later. Any parse failure is caught and only printed.
            if (result.getCode() == 100) {
                accountManager.saveUserInfoJson(com.alibaba.fastjson.JSONObject.toJSONString(result.getResult()));
                EventBus.getDefault().post(new AccountEvent(6));
                TaskRunner.postDelayed(new StopModuleServiceTask(this), 2000L);
            } else {
                ToastUtils.show(accountManager.context, result.getDesc());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
