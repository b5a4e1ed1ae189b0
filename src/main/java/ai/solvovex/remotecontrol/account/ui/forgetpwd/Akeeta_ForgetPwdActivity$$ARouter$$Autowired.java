/*
 * Copies intent extras into the activity's autowired fields when ARouter injection runs for it.
 */
package ai.solvovex.remotecontrol.account.ui.forgetpwd;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Akeeta_ForgetPwdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Akeeta_ForgetPwdActivity substitute = (Akeeta_ForgetPwdActivity)target;
    // The field's current value is the default, so verifyAccount keeps its value when the extra is
    // absent; accountName becomes null in that case.
    substitute.verifyAccount = substitute.getIntent().getBooleanExtra("verifyAccount", substitute.verifyAccount);
    substitute.accountName = substitute.getIntent().getStringExtra("accountName");
  }
}
