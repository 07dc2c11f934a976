package account;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.xmaili.business.c.AccountEvent;

import org.greenrobot.eventbus.EventBus;

class QiniuTokenErrorListener implements Response.ErrorListener {
    final AccountManager accountManager;

    QiniuTokenErrorListener(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("cpt", "获取七牛Token失败 " + volleyError.getMessage());
        volleyError.printStackTrace();
        // AccountEvent(11) is posted for every failure type. It is the same event fetchQiniuToken
        // posts when the request cannot be issued.
        EventBus.getDefault().post(new AccountEvent(11));
    }
}
