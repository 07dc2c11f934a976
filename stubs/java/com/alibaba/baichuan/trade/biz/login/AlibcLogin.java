// Stand-in for the Alibaba Baichuan SDK's Taobao login: only the members this app calls. showLogin
// signs in as the user named by the system properties "stub.taobao.nick" and "stub.taobao.avatar"
// (read at call time) and reports failure when no nick is set; logout always succeeds.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ali.auth.third.core.model.Session;

/**
 * The Taobao session of this app.
 */
public class AlibcLogin {
    private static final String NICK_PROPERTY = "stub.taobao.nick";
    private static final String AVATAR_PROPERTY = "stub.taobao.avatar";
    private static final int CODE_SUCCESS = 0;
    private static final int CODE_LOGIN_FAILED = -1;
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private volatile Session session;

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    /**
     * The signed-in user, or null before a login and after a logout.
     */
    public Session getSession() {
        return session;
    }

    /**
     * Signs in and reports on the main thread, as the SDK does when its login page closes.
     */
    public void showLogin(final AlibcLoginCallback callback) {
        final String nick = System.getProperty(NICK_PROPERTY);
        final String avatarUrl = System.getProperty(AVATAR_PROPERTY, "");
        post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(nick)) {
                    if (callback != null) {
                        callback.onFailure(CODE_LOGIN_FAILED, "淘宝授权失败");
                    }
                    return;
                }
                Session signedIn = new Session();
                signedIn.nick = nick;
                signedIn.avatarUrl = avatarUrl;
                session = signedIn;
                if (callback != null) {
                    callback.onSuccess(CODE_SUCCESS);
                }
            }
        });
    }

    public void logout(final AlibcLoginCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                session = null;
                if (callback != null) {
                    callback.onSuccess(CODE_SUCCESS);
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
