/*
 * Fills NewsCommunityActivity.subTabId from the intent's "subTabId" int extra; the default 0 opens
 * the first page when a route passes no index.
 */
package com.obraren.xmaili.module.community;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsCommunityActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        NewsCommunityActivity substitute = (NewsCommunityActivity) target;
        substitute.subTabId = substitute.getIntent().getIntExtra("subTabId", 0);
    }
}
