/*
 * ARouter injector that copies the launching intent's extras into the matching public fields of
 * Akeeta_BleDeviceActivity.
 */
package ai.solvovex.remotecontrol.gateway.configuration;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class Akeeta_BleDeviceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Akeeta_BleDeviceActivity substitute = (Akeeta_BleDeviceActivity)target;
    // Boolean and int extras fall back to the field's current value, so an absent extra keeps its
    // initializer; string extras become null when absent.
    substitute.single = substitute.getIntent().getBooleanExtra("single", substitute.single);
    substitute.wifiName = substitute.getIntent().getStringExtra("wifiName");
    substitute.password = substitute.getIntent().getStringExtra("password");
    substitute.isMesh = substitute.getIntent().getBooleanExtra("isMesh", substitute.isMesh);
    substitute.isAutoDiscovery = substitute.getIntent().getBooleanExtra("isAutoDiscovery", substitute.isAutoDiscovery);
    // The device list arrives as a Serializable and is cast without element checks; an absent
    // extra gives null.
    substitute.meshDeviceList = (ArrayList)substitute.getIntent().getSerializableExtra("meshDeviceList");
    substitute.roomId = substitute.getIntent().getIntExtra("roomId", substitute.roomId);
    substitute.deviceName = substitute.getIntent().getStringExtra("deviceName");
  }
}
