package com.obraren.xmaili.business.login;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.business.account.AccountProvider;
import com.obraren.xmaili.business.service.ModuleService;

/**
 * Entry to the account and push modules, which live in other modules and are found through
 * ARouter. ARouter keeps one instance of each provider, so every call returns the same object.
 */
public class LoginManager {

    /**
     * The group is spelled "acount" wherever the provider is looked up.
     */
    private static final String ACCOUNT_PROVIDER_PATH = "/acount/AccountProviderImpl";
    private static final String MODULE_SERVICE_PATH = "/push/provider/PushProviderService";

    private static volatile LoginManager instance;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * Null when ARouter finds no account module.
     */
    public AccountProvider getAccountService() {
        return (AccountProvider) ARouter.getInstance().build(ACCOUNT_PROVIDER_PATH).navigation();
    }

    /**
     * The push module. Null when ARouter finds none.
     */
    public ModuleService getModuleService() {
        return (ModuleService) ARouter.getInstance().build(MODULE_SERVICE_PATH).navigation();
    }
}
