/*
 * Turns countdown messages into updates on a VerifyCodeButton, running on the thread of the looper
 * it was given. Message 1 shows the seconds left and then lowers the count. Message 2 ends the
 * countdown: it re-enables the button, restores its label, resets the count to 60 and calls the
 * button's listener if one is set.
 */
package account;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import projectdemodick.administrator.example.com.account.R;

class CountdownHandler extends Handler {

    final VerifyCodeButton button;

    CountdownHandler(VerifyCodeButton button, Looper looper) {
        super(looper);
        this.button = button;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // one countdown tick
            case 1:
                // The post-decrement shows the current value and then lowers it, so with
                // secondsLeft at 60 the label shows 60 and the field becomes 59.
                button.setText(String.format(button.getContext().getString(R.string.account_resend_verify_code_time), button.secondsLeft--));
                break;
            // countdown finished
            case 2:
                button.codeSent = true;
                button.setEnabled(true);
                button.setText(R.string.account_get_verify_code);
                // The count resets here, so the next countdown starts from 60 again.
                button.secondsLeft =60;
                if (button.listener != null) {
                    button.listener.onFinish();
                }
                break;
        }
    }

}
