package account.activity;

class StartCountdownTask implements Runnable {
    final VerifyCodeSuccessListener parent;

    StartCountdownTask(VerifyCodeSuccessListener parent) {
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
