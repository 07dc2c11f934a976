package account;

class CountdownTask implements Runnable {
    final VerifyCodeButton button;

    CountdownTask(VerifyCodeButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        // Polls once per second. counting is volatile, so reset() or release() on the UI thread
        // ends the loop after the current sleep.
        while (button.counting) {
            // This task never changes secondsLeft. Ticks repeat until the tick handler lowers it
            // to 0.
            if (button.secondsLeft > 0) {
                // The literals 1 and 2 mirror MSG_TICK and MSG_FINISH.
                if (button.handler != null) {
                    // 读秒消息
                    button.handler.sendEmptyMessage(1);
                }
            } else {
                // Cleared before sending, so finish is sent once and the loop exits after the
                // sleep.
                button.counting = false;
                if (button.handler != null) {
                    // 读秒完成消息
                    button.handler.sendEmptyMessage(2);
                }
            }
            // An interrupt is only printed. The loop continues while counting stays true.
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
