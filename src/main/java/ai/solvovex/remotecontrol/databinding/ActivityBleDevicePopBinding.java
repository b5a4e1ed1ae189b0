package ai.solvovex.remotecontrol.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_ble_device_pop, which no screen shows: only its root. No variables.
 */
public abstract class ActivityBleDevicePopBinding extends ViewDataBinding {
  public ActivityBleDevicePopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
