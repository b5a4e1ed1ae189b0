/*
 * Fills the Wi-Fi screen's template id, mode, product key, room id and device name from the
 * launching intent when that activity calls ARouter's inject. A missing string extra becomes null,
 * and a missing int extra keeps the field's current value.
 */
package ai.solvovex.remotecontrol.gateway.configuration;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Akeeta_WifiActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Akeeta_WifiActivity substitute = (Akeeta_WifiActivity)target;
    substitute.templateId = substitute.getIntent().getIntExtra("templateId", substitute.templateId);
    substitute.mode = substitute.getIntent().getIntExtra("mode", substitute.mode);
    substitute.productKey = substitute.getIntent().getStringExtra("productKey");
    substitute.roomId = substitute.getIntent().getIntExtra("roomId", substitute.roomId);
    substitute.deviceName = substitute.getIntent().getStringExtra("deviceName");
  }
}
