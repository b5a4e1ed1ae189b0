package ai.solvovex.remotecontrol.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_device_modify_room, which no screen shows: only its root. No variables.
 */
public abstract class FragmentDeviceModifyRoomBinding extends ViewDataBinding {
  public FragmentDeviceModifyRoomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
