/*
 * Fills the web-view activity's title and url fields from the launching intent's string extras
 * with the same names. A missing extra leaves its field null, and a target of any other type makes
 * the cast throw.
 */
package ai.solvovex.remotecontrol.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Akeeta_WebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Akeeta_WebViewActivity substitute = (Akeeta_WebViewActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
