package account;

import com.android.volley.Response;
import com.orhanobut.logger.Logger;

import org.json.JSONObject;

class DeviceUploadListener implements Response.Listener<JSONObject> {
    final AccountManager accountManager;

    DeviceUploadListener(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    public void onResponse(JSONObject response) {
        // optInt gives 0 when "code" is absent, so a missing code is treated as a failure.
        // Failures are only logged.
        int status = response.optInt("code");
        if (status != 100) {
            String error = response.optString("desc");
            Logger.t("cpt").e("上传设备信息失败，服务器信息" + error);
        }
    }
}
