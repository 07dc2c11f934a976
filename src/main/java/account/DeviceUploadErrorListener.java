package account;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;
import com.obraren.xmaili.business.net.CommonServerError;

class DeviceUploadErrorListener implements Response.ErrorListener {
    final AccountManager accountManager;

    DeviceUploadErrorListener(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only a CommonServerError is logged and printed. Any other Volley error leaves no trace.
        if (error instanceof CommonServerError) {
            CommonServerError cse = (CommonServerError) error;
            Logger.t("cpt").e("上传设备信息失败" + cse.getDesc());
            error.printStackTrace();
        }
    }
}
