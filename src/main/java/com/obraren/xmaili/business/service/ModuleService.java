/*
 * ARouter provider interface for modules, with init, start, stop and release steps offered with
 * and without a Context.
 */
package com.obraren.xmaili.business.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ModuleService extends IProvider {

    void init(Context context);

    void start(Context context);

    void start();

    void init();

    void stop();

    void release();
}
