/*
 * Fills LoginActivity's @Autowired fields from the intent that launched it. targetUri is read as a
 * string extra, and checkInvite as a boolean that defaults to false.
 */
package account.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    // Stays null when the extra is absent, and openTargetUri then only finishes the page.
    substitute.targetUri = substitute.getIntent().getStringExtra("targetUri");
    substitute.checkInvite = substitute.getIntent().getBooleanExtra("checkInvite", false);
  }
}
