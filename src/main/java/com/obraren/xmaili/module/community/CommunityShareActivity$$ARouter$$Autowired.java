/*
 * Fills CommunityShareActivity.courseParams from the launching intent's "courseParams" string
 * extra, which holds the course JSON built by CommunityFragment.shareCourse; it stays null when
 * the extra is absent.
 */
package com.obraren.xmaili.module.community;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommunityShareActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CommunityShareActivity substitute = (CommunityShareActivity) target;
        substitute.courseParams = substitute.getIntent().getStringExtra("courseParams");
    }
}
