/*
 * Hosts one React Native application full-screen, opened through the "/rn/open" route. onCreate
 * first fills the routed fields from the intent. It then builds a dedicated ReactInstanceManager
 * from the given bundle file and starts the named module with the given properties in a
 * gesture-enabled root view. Pause, resume, destroy, back presses and activity results are passed
 * to that manager. The activity finishes itself when a PopStackEvent with state 0 arrives on the
 * EventBus.
 */
package ai.solvovex.remotecontrol.react;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneCompatStatusBarActivity;
import ai.solvovex.remotecontrol.event.PopStackEvent;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/rn/open")
public class ReactActivity extends BoneCompatStatusBarActivity implements DefaultHardwareBackBtnHandler {
  private RNGestureHandlerEnabledRootView mReactRootView;
  private ReactInstanceManager mReactInstanceManager;


  @Autowired
  public String jsBundleFile;

  @Autowired
  public String moduleName;

  @Autowired
  public Bundle jsProperties;

  @Autowired
  public boolean useDebug = isDebug;

  private IDebug debug;

  private static final boolean isDebug = false;



  private void testClick(View view) {
    view.findViewById(R.id.statusChange).setOnClickListener(this::onBtnClick);
    view.findViewById(R.id.propertyChange).setOnClickListener(this::onBtnClick);
    view.findViewById(R.id.alarmPush).setOnClickListener(this::onBtnClick);
    view.findViewById(R.id.removeChange).setOnClickListener(this::onBtnClick);
    view.findViewById(R.id.roomUpdate).setOnClickListener(this::onBtnClick);
  }

  public void onBtnClick(View view) {
  }

  /**
   * React Native calls this when JS does not handle the back press sent from onBackPressed, so the
   * normal Android back behaviour runs only then.
   */
  @Override
  public void invokeDefaultOnBackPressed() {
    super.onBackPressed();
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results that arrive before the manager or its React context exists are not delivered to JS.
    if (mReactInstanceManager != null) {
      ReactContext context = mReactInstanceManager.getCurrentReactContext();
      if (context != null) {
        context.onActivityResult(this, requestCode, resultCode, data);
      }
    }
  }

  @Override
  public void onBackPressed() {
    // The manager offers the press to JS first and calls invokeDefaultOnBackPressed if nothing
    // there consumes it.
    if (mReactInstanceManager != null) {
      mReactInstanceManager.onBackPressed();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection must come before the builder below, which reads jsBundleFile, useDebug, moduleName
    // and jsProperties.
    ARouter.getInstance().inject(this);
    // Null is passed so the base class restores no saved instance state; the React view is rebuilt
    // from the intent every time.
    super.onCreate(null);

    mReactRootView = new RNGestureHandlerEnabledRootView(this);

    ArrayList<ReactPackage> packages = new PackageList().getPackages();


    ReactInstanceManagerBuilder builder = ReactInstanceManager.builder();
    builder.setApplication(getApplication());
    builder.setCurrentActivity(this);
    builder.setJSBundleFile(jsBundleFile);
    builder.setJSMainModulePath("index");
    builder.addPackages(packages);
    builder.setUseDeveloperSupport(useDebug);
    // Starts as RESUMED because the view is created inside the activity being shown; onPause and
    // onResume keep the state in step afterwards.
    builder.setInitialLifecycleState(LifecycleState.RESUMED);
    mReactInstanceManager = builder.build();
    mReactRootView.startReactApplication(mReactInstanceManager, moduleName, jsProperties);

    setContentView(mReactRootView);

    // Pairs with the unregister at the end of onDestroy; without it onEvent never receives
    // PopStackEvent.
    EventBus.getDefault().register(this);
  }


  @Override
  public void onDestroy() {
    // The host is detached first, the view is unmounted next, and the manager is destroyed only
    // after no view uses it.
    if (mReactInstanceManager != null) {
      mReactInstanceManager.onHostDestroy(this);
    }
    if (mReactRootView != null) {
      mReactRootView.tearDown();
      mReactRootView.unmountReactApplication();
      Log.d("xxxxx", "destroy view");
      mReactRootView = null;
    }
    if (mReactInstanceManager != null) {
      mReactInstanceManager.destroy();
      mReactInstanceManager = null;
    }
    super.onDestroy();

    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PopStackEvent event) {
    // Only pop state 0 closes this screen; any other value is ignored.
    if(event.getPopState() == 0) {
      finish();
    }
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    // The menu key opens the React Native developer options
    if (keyCode == KeyEvent.KEYCODE_MENU && mReactInstanceManager != null) {
      mReactInstanceManager.showDevOptionsDialog();
      return true;
    }
    return super.onKeyUp(keyCode, event);
  }


  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    Log.d("xxxxxx","on new instance");
  }

  @Override
  public void onPause() {
    super.onPause();

    if (mReactInstanceManager != null) {
      mReactInstanceManager.onHostPause(this);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    if (mReactInstanceManager != null) {
      // Passing this activity as the back button handler is how invokeDefaultOnBackPressed gets
      // called.
      mReactInstanceManager.onHostResume(this, this);
    }
  }
}
