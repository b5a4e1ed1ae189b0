/*
 * Fills an Akeeta_RegisterActivity's account and verificationCode fields from string extras of the
 * Intent that launched it, when the activity's initData calls ARouter's inject.
 */
package ai.solvovex.remotecontrol.account.ui.register;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Akeeta_RegisterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires target to be an Akeeta_RegisterActivity; any other object throws
    // ClassCastException.
    Akeeta_RegisterActivity substitute = (Akeeta_RegisterActivity)target;
    // A missing extra sets the field to null, which initData treats as empty.
    substitute.account = substitute.getIntent().getStringExtra("account");
    substitute.verificationCode = substitute.getIntent().getStringExtra("verificationCode");
  }
}
