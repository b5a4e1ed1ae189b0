package ai.solvovex.remotecontrol.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_common_webview, which no screen shows: only its root. No variables.
 */
public abstract class ActivityCommonWebviewBinding extends ViewDataBinding {
  public ActivityCommonWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
