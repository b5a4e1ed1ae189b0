/*
 * Copies the launch intent's extras into the public fields of Akeeta_DeviceModeActivity when that
 * activity calls ARouter's inject, reading each field under the key of the same name. A string
 * field becomes null when its extra is missing. An int field keeps its current value as the
 * fallback, so templateId, fromWhich, mode and roomId stay 0 unless they were set earlier.
 */
package ai.solvovex.remotecontrol.gateway.configuration;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Akeeta_DeviceModeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an Akeeta_DeviceModeActivity, or this cast throws ClassCastException.
    Akeeta_DeviceModeActivity substitute = (Akeeta_DeviceModeActivity)target;
    substitute.wifiName = substitute.getIntent().getStringExtra("wifiName");
    substitute.password = substitute.getIntent().getStringExtra("password");
    substitute.templateId = substitute.getIntent().getIntExtra("templateId", substitute.templateId);
    substitute.fromWhich = substitute.getIntent().getIntExtra("fromWhich", substitute.fromWhich);
    substitute.mode = substitute.getIntent().getIntExtra("mode", substitute.mode);
    substitute.deviceId = substitute.getIntent().getStringExtra("deviceId");
    substitute.productKey = substitute.getIntent().getStringExtra("productKey");
    substitute.roomId = substitute.getIntent().getIntExtra("roomId", substitute.roomId);
    substitute.deviceName = substitute.getIntent().getStringExtra("deviceName");
  }
}
