/*
 * Watches the phone field of LoginByPhoneActivity and switches the verify and confirm buttons
 * between full and half alpha with 500 ms animations, while showing or hiding the clear icon. It
 * reads and writes the activity's buttonsDimmed flag, so the fade-in starts only on the change
 * from empty to non-empty text. The fade-out and icon hiding run on every change that leaves the
 * field empty.
 */
package account.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class PhoneTextWatcher implements TextWatcher {
    private final LoginByPhoneActivity loginByPhoneActivity;

    PhoneTextWatcher(LoginByPhoneActivity loginByPhoneActivity) {
        this.loginByPhoneActivity = loginByPhoneActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        //只要输入框内容不为空，按钮符合点击条件；输入框为空，按钮变为背景
        if (!TextUtils.isEmpty(charSequence)) {
            if (loginByPhoneActivity.buttonsDimmed) {
                loginByPhoneActivity.buttonsDimmed = false;
                loginByPhoneActivity.mVerifyCodeButton.animate().alpha(1f).setDuration(500);
                loginByPhoneActivity.mConfirmTextView.animate().alpha(1f).setDuration(500);
            }
            // The clear icon is set visible on every non-empty change, not only the first one.
            loginByPhoneActivity.mIvPhoneRecovery.setVisibility(View.VISIBLE);
        } else {
            loginByPhoneActivity.buttonsDimmed = true;
            loginByPhoneActivity.mVerifyCodeButton.animate().alpha(0.5f).setDuration(500);
            loginByPhoneActivity.mConfirmTextView.animate().alpha(0.5f).setDuration(500);
            loginByPhoneActivity.mIvPhoneRecovery.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
