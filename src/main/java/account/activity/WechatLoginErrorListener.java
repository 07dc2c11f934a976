/*
 * Volley error callback for the WeChat login request that toasts the server's description followed
 * by "错误代码" and the code, but only when the error is a CommonServerError; any other failure shows
 * nothing.
 */
package account.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.net.CommonServerError;

class WechatLoginErrorListener implements Response.ErrorListener {
    private final WechatAuthListener wechatListener;

    WechatLoginErrorListener(WechatAuthListener wechatListener) {
        this.wechatListener = wechatListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        if (error instanceof CommonServerError) {
            ToastUtils.show(wechatListener.loginActivity, ((CommonServerError) error).getDesc() + "错误代码" + ((CommonServerError) error).getCode());
        }
    }
}
