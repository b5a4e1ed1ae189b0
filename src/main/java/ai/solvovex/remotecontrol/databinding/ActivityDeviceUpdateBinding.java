package ai.solvovex.remotecontrol.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_device_update, which no screen shows: only its root. No variables.
 */
public abstract class ActivityDeviceUpdateBinding extends ViewDataBinding {
  public ActivityDeviceUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
