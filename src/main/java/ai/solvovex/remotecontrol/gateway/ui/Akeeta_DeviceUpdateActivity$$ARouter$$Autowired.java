/*
 * Casts its target to Akeeta_DeviceUpdateActivity and sets five of its fields from intent extras.
 * initData runs it through ARouter.inject, before initView reads the fields.
 */
package ai.solvovex.remotecontrol.gateway.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the update page's routed fields from its launching intent, through ARouter's inject in
 * initData.
 */
public class Akeeta_DeviceUpdateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Akeeta_DeviceUpdateActivity substitute = (Akeeta_DeviceUpdateActivity)target;
    // Each absent String extra leaves its field null.
    substitute.deviceId = substitute.getIntent().getStringExtra("deviceId");
    substitute.firmwareType = substitute.getIntent().getStringExtra("firmwareType");
    substitute.currVersion = substitute.getIntent().getStringExtra("currVersion");
    substitute.newVersion = substitute.getIntent().getStringExtra("newVersion");
    // An absent extra keeps the field's current value, 0 on a fresh activity; initView shows a
    // running upgrade only for a value above 0.
    substitute.progress = substitute.getIntent().getIntExtra("progress", substitute.progress);
  }
}
