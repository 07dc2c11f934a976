package account.activity;

class VerifyButtonResetTask implements Runnable {
    final VerifyCodeSuccessListener parent;

    VerifyButtonResetTask(VerifyCodeSuccessListener parent) {
        this.parent = parent;
    }
    @Override
    public void run() {
        // Skip the countdown when the activity has no verify-code button.
        if (parent.activity.mVerifyCodeButton != null) {
            parent.activity.mVerifyCodeButton.startCountdown();
        }
    }
}
