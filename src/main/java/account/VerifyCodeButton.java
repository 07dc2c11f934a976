package account;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * 验证码倒计时按钮
 */
public class VerifyCodeButton extends AppCompatButton {

    /**
     * 读秒消息
     */
    private static final int MSG_TICK = 1;
    /**
     * 读秒完成消息
     */
    private static final int MSG_FINISH = 2;
    /**
     * 默认读秒数
     */
    private static final int DEFAULT_SECONDS = 60;
    /**
     * 正在读秒中
     */
    volatile boolean counting;
    /**
     * 剩余秒数
     */
    volatile int secondsLeft = DEFAULT_SECONDS;
    /**
     * 完成状态监听
     */
    OnFinishListener listener;
    /**
     * 是否已经发送
     */
    boolean codeSent = false;
    /**
     * 倒计时任务
     */
    private Runnable countdownTask = new CountdownTask(this);
    /**
     * Receives tick and finish messages from the CountdownTask thread. It is set to null by
     * release(), and the task checks for null before each send.
     */
    Handler handler;

    public VerifyCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Bound to the main looper, so the messages sent from the countdown thread are handled on
        // the UI thread.
        handler = new CountdownHandler(this, Looper.getMainLooper());
    }

    public VerifyCodeButton(Context context) {
        this(context, null);
    }

    public VerifyCodeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * counting is set before the thread starts, so the task's loop condition holds on its first
     * check. The button stays disabled until reset() is called.
     */
    public void startCountdown() {
        setEnabled(false);
        this.counting = true;
        this.codeSent = false;
        this.secondsLeft = DEFAULT_SECONDS;
        new Thread(countdownTask).start();
    }

    public boolean isCodeSent() {
        return codeSent;
    }

    public void setCodeSent(boolean codeSent) {
        this.codeSent = codeSent;
    }

    public OnFinishListener getListener() {
        return listener;
    }

    public void setListener(OnFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Clearing counting ends the task loop after its current one-second sleep. No finish message
     * is sent on this path.
     */
    public void reset(String title) {
        this.counting = false;
        this.secondsLeft = DEFAULT_SECONDS;
        setEnabled(true);
        setText(title);
        codeSent = false;
    }

    /**
     * After release the task keeps polling until counting is seen false. It sends nothing once
     * handler is null.
     */
    public void release(){
        counting = false;
        listener = null;
        handler = null;
    }

    /**
     * 读秒完成监听
     */
    public interface OnFinishListener {
        void onFinish();
    }
}
