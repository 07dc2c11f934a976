package com.obraren.xmaili.business.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter-discoverable provider with the same two callbacks as
 * CommonConfirmDialog.ConfirmListener.
 */
public interface ActionProvider extends IProvider{

    void onPrimaryClick();

    void onSecondaryClick();
}
