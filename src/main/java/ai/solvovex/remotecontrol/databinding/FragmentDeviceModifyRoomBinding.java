/*
 * Holds the room choice group of a room-change screen, stored once by the constructor from the
 * view a subclass found.
 */
package ai.solvovex.remotecontrol.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_device_modify_room: the room choices. No variables.
 */
public abstract class FragmentDeviceModifyRoomBinding extends ViewDataBinding {
  public final RadioGroup rgRooms;

  public FragmentDeviceModifyRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup rgRooms) {
    // ViewDataBinding sets up the root and observer storage before the field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rgRooms = rgRooms;
  }
}
