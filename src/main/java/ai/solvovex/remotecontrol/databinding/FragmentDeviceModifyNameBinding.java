package ai.solvovex.remotecontrol.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_device_modify_name, which no screen shows: only its root. No variables.
 */
public abstract class FragmentDeviceModifyNameBinding extends ViewDataBinding {
  public FragmentDeviceModifyNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
