/*
 * Phone-number login screen, reached through the /account/LoginByPhonePage route, that first
 * requests a verification code and then logs in with the phone and code through UserApi. An
 * optional "wechatuser" JSON string from the launching intent is kept and used as the base of the
 * login body, so when WechatLoginResponseListener sends a WeChat user here, the phone fields are
 * merged into that user's profile. PhoneTextWatcher fades the buttons as the phone field fills or
 * empties, sharing the buttonsDimmed flag and the bound views. PhoneLoginResponseListener closes
 * the screen after a login it accepts.
 */
package account.activity;

import account.AccountManager;
import account.VerifyCodeButton;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.xmaili.base.utils.KeyboardUtils;
import com.obraren.xmaili.base.utils.ToastUtils;
import com.obraren.xmaili.business.activity.BaseActivity;
import com.obraren.xmaili.business.net.api.UserApi;

import org.json.JSONException;
import org.json.JSONObject;

import projectdemodick.administrator.example.com.account.R;

@Route(path = "/account/LoginByPhonePage")
public class LoginByPhoneActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText mPhoneEditText;
    @BindView(R.id.et_verify)
    EditText mVerifyEditText;
    @BindView(R.id.btn_verifycode)
    VerifyCodeButton mVerifyCodeButton;
    @BindView(R.id.tv_confirm)
    TextView mConfirmTextView;
    @BindView(R.id.iv_phone_recovery)
    ImageView mIvPhoneRecovery;

    /**
     * Starts true and is flipped by PhoneTextWatcher, so the fade-in animation runs only on the
     * change from empty to non-empty text.
     */
    boolean buttonsDimmed = true;//按钮背景不可点击true

    /**
     * Base JSON for the login body; it stays empty unless the intent carries "wechatuser", and
     * getStringExtra sets it to null when the extra is absent, which TextUtils.isEmpty treats like
     * empty.
     */
    private String wechatUserJson = "";

    /**
     * Declared as AlertDialog but holds a ProgressDialog, its subclass, created on first use in
     * showProgressDialog.
     */
    protected AlertDialog progressDialog;

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    protected void initViews() {

        if (getIntent() != null) {
            wechatUserJson = getIntent().getStringExtra("wechatuser");
        }

        // The watcher keeps a reference to this activity so it can toggle buttonsDimmed and the
        // bound buttons and clear icon.
        mPhoneEditText.addTextChangedListener(new PhoneTextWatcher(this));
    }

    /**
     * One handler serves four views; the branches are separate ifs, and since the ids differ each
     * click runs at most one of them.
     */
    @OnClick({R.id.tv_confirm, R.id.btn_verifycode, R.id.img_back, R.id.iv_phone_recovery})
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.tv_confirm) {
            KeyboardUtils.hideKeyboard(this);

            Editable et_phone = mPhoneEditText.getText();
            String phonenumber = null;
            if (et_phone != null) {
                phonenumber = et_phone.toString();
            }
            Editable et_verify = mVerifyEditText.getText();
            String code = null;
            if (et_verify != null) {
                code = et_verify.toString();
            }

            // A request is sent only when AccountManager.checkLoginInput returns true; a null
            // phone or code from an empty field is passed to it as is.
            if (AccountManager.checkLoginInput(LoginByPhoneActivity.this, code, phonenumber)) {
                UserApi userApi = new UserApi(LoginByPhoneActivity.this);

                try {
                    JSONObject object;

                    // Starting from the WeChat profile keeps its fields in the request, and
                    // loginType is then overwritten: {"loginType":"wechat","openId":...} becomes
                    // {"loginType":"phone","openId":...,"phone":...,"verificationCode":...}.
                    if (!TextUtils.isEmpty(wechatUserJson)) {
                        object = new JSONObject(wechatUserJson);
                    } else {
                        object = new JSONObject();
                    }

                    object.put("loginType", "phone");
                    object.put("phone", phonenumber);
                    object.put("verificationCode", code);

                    userApi.login(object, new PhoneLoginResponseListener(this),
                            new PhoneLoginErrorListener(this));

                } catch (Exception e) {
                    // A malformed wechatUserJson throws JSONException from the JSONObject
                    // constructor and ends up here, so no login request is sent.
                    e.printStackTrace();
                }
            }
        }

        // Checks run in order: an empty or blank phone shows one toast and returns, an invalid
        // phone shows another; only a valid number tracks the analytics event, shows the progress
        // dialog and requests the code.
        if (view.getId() == R.id.btn_verifycode) {//获取验证码

            KeyboardUtils.hideKeyboard(this);

            Editable et = mPhoneEditText.getText();
            String phonenumber = null;
            if (et != null) {
                phonenumber = et.toString();
            }

            if (phonenumber == null || TextUtils.isEmpty(phonenumber.trim())) {
                ToastUtils.show(this, getResources().getString(R.string.account_empty_phone_number_tips));
                return;
            }

            if (AccountManager.isValidPhone(phonenumber)) {

                JSONObject object = new JSONObject();
                try {
                    object.put("code_action", "获取验证码");
                    object.put("code_login", "验证码");
                    // Analytics failures are caught here so the verification-code request below
                    // still goes out.
                    SensorsDataAPI.sharedInstance().track("new_login", object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The dialog is not cancelable, so the screen stays blocked until
                // dismissProgressDialog is called.
                showProgressDialog();

                UserApi userApi = new UserApi(LoginByPhoneActivity.this);

                try {
                    userApi.sendVerificationCode(phonenumber,
                            new VerifyCodeSuccessListener(this), new VerifyCodeErrorListener(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                ToastUtils.show(this, getResources().getString(R.string.account_wrong_phone_number_tips));
            }
        }

        if (view.getId() == R.id.img_back) {
            finish();
        }

        if (view.getId() == R.id.iv_phone_recovery) {
            // Clearing the text triggers PhoneTextWatcher, which dims both buttons and hides this
            // clear icon again.
            mPhoneEditText.setText("");
        }
    }

    /**
     * Creates the dialog lazily once and reuses it afterwards; the showing check avoids calling
     * show on a dialog that is already visible.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.operation_loading_tips));
            progressDialog.setCancelable(false);
        }
        if (!isProgressDialogShowing()) {
            progressDialog.show();
        }
    }

    protected boolean isProgressDialogShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    /**
     * Public so callbacks outside this class can close the dialog; it does nothing when the dialog
     * was never created or is already hidden.
     */
    public void dismissProgressDialog() {
        if (isProgressDialogShowing()) {
            progressDialog.dismiss();
        }
    }
}
