package com.obraren.xmaili.push.provider;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.igexin.sdk.PushManager;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.obraren.xmaili.base.utils.StatusBarUtils;
import com.obraren.xmaili.business.constants.AppKeys;
import com.obraren.xmaili.business.service.ModuleService;
import com.obraren.xmaili.business.utils.SharedPrefs;
import com.obraren.xmaili.push.HuaweiPushHelper;
import com.obraren.xmaili.push.PushMessageManager;
import com.obraren.xmaili.push.service.PushReceiverIntentService;
import com.obraren.xmaili.push.service.PushSupportService;

/**
 * Callers find this provider by this ARouter path string, so renaming the path breaks the lookup.
 */
@Route(path = "/push/provider/PushProviderService")
public class PushProvider implements ModuleService {
    private Context context;

    @Override
    public void init(Context context) {
        // Keeps the application context so no Activity is held. stop() and initPush() read this
        // field, so init must run first.
        this.context = context.getApplicationContext();
    }

    /**
     * Starts the push channels of this ROM: MiPush on Xiaomi, Getui on every other ROM, and HMS as
     * well on Huawei. MainActivity and LoginActivity call it before their super.onCreate.
     */
    @Override
    public void init() {
        start(context);
        initPush();
        connect(context);
    }

    @Override
    public void start(final Context context) {
        // 2: Xiaomi push
        if (StatusBarUtils.getRomType() == 2) {
            MiPushClient.registerPush(context, AppKeys.xiaomiPushAppId, AppKeys.xiaomiPushAppKey);
            // The SDK logger is attached only after registration. Every other ROM type does
            // nothing in this method.
            Logger.setLogger(context, new MiPushLogger(this));
        }
    }

    /**
     * Re-sends each stored push id to PushMessageManager. A pair is sent only if its type is not the -1
     * default and its id is non-empty. The three are checked independently, so zero to three
     * updates happen.
     */
    @Override
    public void stop() {
        String clientIdGetui = SharedPrefs.getAccountPrefs(context).getString("push_key_clientid_getui", null);
        int typeGetui =  SharedPrefs.getAccountPrefs(context).getInt("push_key_type_getui", -1);
        if (typeGetui != -1 && !TextUtils.isEmpty(clientIdGetui)) {
            PushMessageManager.getInstance(context).updateClientId(typeGetui, clientIdGetui);
        }

        String tokenHuawei = SharedPrefs.getAccountPrefs(context).getString("push_key_token_huawei", null);
        int typeHuawei =  SharedPrefs.getAccountPrefs(context).getInt("push_key_type_huawei", -1);
        if (typeHuawei != -1 && !TextUtils.isEmpty(tokenHuawei)) {
            PushMessageManager.getInstance(context).updateClientId(typeHuawei, tokenHuawei);
        }

        String registerIdXiaomi = SharedPrefs.getAccountPrefs(context).getString("push_key_registerid_xiaomi", null);
        int typeXiaomi =  SharedPrefs.getAccountPrefs(context).getInt("push_key_type_xiaomi", -1);
        if (typeXiaomi != -1 && !TextUtils.isEmpty(registerIdXiaomi)) {
            PushMessageManager.getInstance(context).updateClientId(typeXiaomi, registerIdXiaomi);
        }
    }



    @Override
    public void release() {
        // Runs whatever the ROM type, although connect() starts Huawei push only on type 3.
        HuaweiPushHelper.disconnect();
    }

    public void connect(Context context) {
        if (StatusBarUtils.getRomType() == 3) {
            HuaweiPushHelper.init(context);
        }
    }

    public void initPush() {
        // Getui push is used on every device except Xiaomi ones
        if (StatusBarUtils.getRomType() != 2) {
            PushManager.getInstance().initialize(context, PushSupportService.class);
            PushManager.getInstance().registerPushIntentService(context, PushReceiverIntentService.class);
        }
    }


    @Override
    public void start() {
    }
}
