/*
 * Copies the extras of the intent that launched a ReactActivity into its public fields during
 * ARouter injection: two strings for the module name and bundle file, a Bundle of initial JS
 * properties, and a debug flag.
 */
package ai.solvovex.remotecontrol.react;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReactActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReactActivity substitute = (ReactActivity)target;
    substitute.moduleName = substitute.getIntent().getStringExtra("moduleName");
    substitute.jsBundleFile = substitute.getIntent().getStringExtra("jsBundleFile");
    substitute.jsProperties = (Bundle)substitute.getIntent().getParcelableExtra("jsProperties");
    // The field's current value is passed as the default, so an intent without "useDebug" leaves
    // it at its initializer, false.
    substitute.useDebug = substitute.getIntent().getBooleanExtra("useDebug", substitute.useDebug);
  }
}
