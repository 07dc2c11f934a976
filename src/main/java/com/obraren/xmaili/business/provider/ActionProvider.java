package com.obraren.xmaili.business.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter-discoverable provider of the customer service chat: initSdk sets up its SDK and
 * openChat opens the chat page.
 */
public interface ActionProvider extends IProvider{

    void initSdk();

    void openChat();
}
