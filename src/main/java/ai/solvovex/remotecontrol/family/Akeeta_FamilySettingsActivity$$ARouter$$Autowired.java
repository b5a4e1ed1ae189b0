/*
 * Copies the "isSelfOwner" boolean extra from the launching intent into the family settings
 * activity's selfOwner field when inject runs.
 */
package ai.solvovex.remotecontrol.family;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Akeeta_FamilySettingsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Akeeta_FamilySettingsActivity substitute = (Akeeta_FamilySettingsActivity)target;
    // If the intent lacks the extra, the field keeps the value it already holds.
    substitute.selfOwner = substitute.getIntent().getBooleanExtra("isSelfOwner", substitute.selfOwner);
  }
}
