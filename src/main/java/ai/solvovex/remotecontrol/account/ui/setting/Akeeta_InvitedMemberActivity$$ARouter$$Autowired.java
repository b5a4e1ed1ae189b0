/*
 * Fills an Akeeta_InvitedMemberActivity's nickName, userName and houseId fields from string extras
 * of its launching Intent when ARouter injects it.
 */
package ai.solvovex.remotecontrol.account.ui.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Akeeta_InvitedMemberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Akeeta_InvitedMemberActivity substitute = (Akeeta_InvitedMemberActivity)target;
    // An absent extra leaves the field null; initData treats null and empty alike through
    // TextUtils.isEmpty.
    substitute.nickName = substitute.getIntent().getStringExtra("nickName");
    substitute.userName = substitute.getIntent().getStringExtra("userName");
    substitute.houseId = substitute.getIntent().getStringExtra("houseId");
  }
}
