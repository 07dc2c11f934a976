package account;

class RefreshTask implements Runnable {
    final UserInfoRefreshListener listener;

    RefreshTask(UserInfoRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Runs 2 s after a successful user info refresh. It stops the module service held by
        // AccountManager, which is null without the push module.
        if (listener.accountManager.sessionHelper != null) {
            listener.accountManager.sessionHelper.stop();
        }
    }
}
