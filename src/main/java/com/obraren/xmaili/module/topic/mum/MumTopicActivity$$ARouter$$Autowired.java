/*
 * Copies the launching Intent's "topicType" int extra into MumTopicActivity.topicType, falling
 * back to 0 when the extra is missing, so the activity knows which topic to request.
 */
package com.obraren.xmaili.module.topic.mum;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MumTopicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MumTopicActivity substitute = (MumTopicActivity)target;
    substitute.topicType = substitute.getIntent().getIntExtra("topicType", 0);
  }
}
