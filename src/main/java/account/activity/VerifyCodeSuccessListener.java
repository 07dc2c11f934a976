/*
 * Handles the verify-code send response. It closes the progress dialog and parses the JSON into a
 * VerifyResultBean. On code 100 it starts the button countdown on the UI thread and toasts a sent
 * tip; otherwise it toasts the server's description.
 */
package account.activity;

import com.android.volley.Response;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.account.model.VerifyResultBean;

import org.json.JSONObject;

import projectdemodick.administrator.example.com.account.R;

class VerifyCodeSuccessListener implements Response.Listener<JSONObject> {
    final LoginByPhoneActivity activity;

    VerifyCodeSuccessListener(LoginByPhoneActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(JSONObject response) {
        // The dialog closes before parsing, whatever the result.
        activity.dismissProgressDialog();
        // fastjson reparses the org.json object's string form to map it onto the bean.
        VerifyResultBean verifyResultBean = com.alibaba.fastjson.JSONObject.parseObject(response.toString(), VerifyResultBean.class);
        // Only code 100 counts as success; any other code goes to the else branch.
        if (verifyResultBean != null && verifyResultBean.getCode() == 100) {
            // The 60 s countdown starts on the UI thread because it changes the button's view.
            activity.runOnUiThread(new StartCountdownTask(this));
            ToastUtils.show(activity, activity.getString(R.string.account_verifycode_success_to_send_tips));
        } else {
            ToastUtils.show(activity, verifyResultBean.getDesc());
        }
    }
}
