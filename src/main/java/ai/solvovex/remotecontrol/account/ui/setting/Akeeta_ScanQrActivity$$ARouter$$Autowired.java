/*
 * Copies route extras into the scan activity's fields during ARouter injection. The two booleans
 * keep their current field values when their extra is missing. houseId is always overwritten with
 * whatever getStringExtra returns, including null.
 */
package ai.solvovex.remotecontrol.account.ui.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Akeeta_ScanQrActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Akeeta_ScanQrActivity substitute = (Akeeta_ScanQrActivity)target;
    substitute.shareDevice = substitute.getIntent().getBooleanExtra("shareDevice", substitute.shareDevice);
    substitute.inviteMember = substitute.getIntent().getBooleanExtra("inviteMember", substitute.inviteMember);
    substitute.houseId = substitute.getIntent().getStringExtra("houseId");
  }
}
