/*
 * Casts its target to Akeeta_DeviceModifyActivity and overwrites four of its fields from intent
 * extras. It must run before initView and the fragments read those fields.
 */
package ai.solvovex.remotecontrol.gateway.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the modify page's routed fields from its launching intent, through ARouter's inject in
 * initData.
 */
public class Akeeta_DeviceModifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Akeeta_DeviceModifyActivity substitute = (Akeeta_DeviceModifyActivity)target;
    // The id is read from the "placeHolderId" extra, not "deviceId"; an absent string extra leaves
    // the field null.
    substitute.deviceId = substitute.getIntent().getStringExtra("placeHolderId");
    // Primitive fields pass their current value as the default, so an absent roomId or updateRoom
    // keeps 0 or false on a fresh activity.
    substitute.roomId = substitute.getIntent().getIntExtra("roomId", substitute.roomId);
    substitute.deviceName = substitute.getIntent().getStringExtra("deviceName");
    substitute.updateRoom = substitute.getIntent().getBooleanExtra("updateRoom", substitute.updateRoom);
  }
}
