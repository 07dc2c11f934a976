/*
 * Fills PinkageTopicActivity's topicType from the launching intent's "topicType" int extra when
 * ARouter injects the activity.
 */
package com.obraren.xmaili.module.topic.pinkage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PinkageTopicActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PinkageTopicActivity substitute = (PinkageTopicActivity)target;
        // A missing extra yields 0, which initViews then turns into topic type 4.
        substitute.topicType = substitute.getIntent().getIntExtra("topicType", 0);
    }
}
