/*
 * Copies the launching Intent's int extra named type into FriendListActivity.tabType, or 0 when
 * the extra is absent; a value of 1 makes the activity open on the teams tab.
 */
package com.obraren.xmaili.module.friends.friendList;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FriendListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FriendListActivity substitute = (FriendListActivity)target;
    // initViews reads tabType, so this must run before initViews.
    substitute.tabType = substitute.getIntent().getIntExtra("type", 0);
  }
}
