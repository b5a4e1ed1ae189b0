/*
 * Holds the name editor of a rename screen, stored once by the constructor from the view a
 * subclass found.
 */
package ai.solvovex.remotecontrol.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_device_modify_name: the name editor. No variables.
 */
public abstract class FragmentDeviceModifyNameBinding extends ViewDataBinding {
  public final EditText etDeviceName;

  public FragmentDeviceModifyNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDeviceName) {
    // ViewDataBinding keeps the root and sizes its observer table before the field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etDeviceName = etDeviceName;
  }
}
