package account;

class StopModuleServiceTask implements Runnable {
    final UserInfoRefreshListener listener;

    StopModuleServiceTask(UserInfoRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Runs 2 s after a successful user info refresh. It stops the module service held by
        // AccountManager.
        listener.accountManager.moduleService.stop();
    }
}
