/*
 * Fills the progress activity's routed fields from the intent that launched it, when ARouter
 * injects into it. Int fields pass their current value as the default, so a missing extra leaves
 * them unchanged. Missing string and parcelable extras become null instead. The target must be
 * that activity, or the cast fails.
 */
package ai.solvovex.remotecontrol.gateway.configuration.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies this activity's routed fields from its intent in initData.
 */
public class Akeeta_DeviceConnectProgressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Akeeta_DeviceConnectProgressActivity substitute = (Akeeta_DeviceConnectProgressActivity)target;
    // If "mode" is absent, mode keeps the value it had, which is 0 for a new activity. roomId
    // below behaves the same way.
    substitute.mode = substitute.getIntent().getIntExtra("mode", substitute.mode);
    substitute.wifiName = substitute.getIntent().getStringExtra("wifiName");
    substitute.password = substitute.getIntent().getStringExtra("password");
    substitute.roomId = substitute.getIntent().getIntExtra("roomId", substitute.roomId);
    substitute.deviceName = substitute.getIntent().getStringExtra("deviceName");
    substitute.name = substitute.getIntent().getStringExtra("name");
    // This is read under the key "ble_device", not the field name, so a sender must use that key.
    substitute.bleDevice = substitute.getIntent().getParcelableExtra("ble_device");
  }
}
