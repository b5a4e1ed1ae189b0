/*
 * Reads the two values from the activity's own intent under the same names as their @Autowired
 * annotations, so a caller must put them under exactly those keys.
 */
package ai.solvovex.remotecontrol.gateway.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the about page's routed fields from its launching intent, through ARouter's inject in
 * initData.
 */
public class Akeeta_DeviceAboutActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Akeeta_DeviceAboutActivity substitute = (Akeeta_DeviceAboutActivity)target;
    // If the extra is missing, roomId keeps its current value, which is 0 unless it was set
    // earlier.
    substitute.roomId = substitute.getIntent().getIntExtra("roomId", substitute.roomId);
    // There is no fallback here, so deviceId becomes null when the extra is missing.
    substitute.deviceId = substitute.getIntent().getStringExtra("deviceId");
  }
}
