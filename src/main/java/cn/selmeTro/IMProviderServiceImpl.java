/*
 * Implements the IM action provider on top of the Udesk SDK. init must run first, because it
 * stores the application context that both initSdk and openChat pass to the SDK. openChat builds a
 * user-info map from the logged-in account when one exists, and otherwise from guest defaults. It
 * then enters the chat with the same token it put in that map.
 */
package cn.selmeTro;

import android.content.Context;

import cn.udesk.UdeskSDKManager;
import cn.udesk.config.UdeskConfig;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.business.account.AccountProvider;
import com.obraren.xmaili.business.account.model.UserInfo;
import com.obraren.xmaili.business.provider.ActionProvider;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/im/IMProviderService")
public class IMProviderServiceImpl implements ActionProvider {
    private Context appContext;

    @Override
    public void initSdk() {
        // 初始化sdk配置
        UdeskSDKManager.getInstance().initApiKey(appContext, "", "",
                "");
    }

    @Override
    public void openChat() {
        // 进入聊天页面
        // UdeskSDKManager.getInstance().entryChat(Context, UdeskConfig,
        // String)来进入聊天页面需要指定个性化配置参数 UdeskConfig,以及用户标识 Token
        AccountProvider accountProvider = (AccountProvider) ARouter.getInstance().build("/acount/AccountProviderImpl").navigation();
        UserInfo userInfo = accountProvider.getUserInfo(appContext);

        // The guest token is unique per call, for example no_login_user_ followed by the current
        // millisecond count, so each anonymous visit gets a fresh identity.
        String sdkToken = "no_login_user_" + System.currentTimeMillis();
        String nick = "小麦粒无名用户";

        Map<String, String> info = new HashMap<String, String>();
        // The account identity is used only when both the user info and the token are present, and
        // only then is the cellphone entry added.
        if (userInfo != null && accountProvider.getToken(appContext) != null) {
            sdkToken = accountProvider.getToken(appContext);
            nick = userInfo.getNickname();
            info.put("cellphone", userInfo.getPhone());
        }

        info.put("sdk_token", sdkToken);
        info.put("nick_name", nick);

        UdeskConfig.Builder udeskConfig = new UdeskConfig.Builder();
        udeskConfig.setDefualtUserInfo(info);
        // 进入聊天页面的方法
        UdeskSDKManager.getInstance().entryChat(appContext, udeskConfig.build(), sdkToken);
    }


    @Override
    public void init(Context context) {
        // Keeping the application context instead of the caller's context avoids holding an
        // activity beyond its lifetime.
        appContext = context.getApplicationContext();
    }
}
