package ai.solvovex.remotecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_home_device: the device grid of one room page. No variables.
 */
public abstract class FragmentHomeDeviceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHomeDevice;

  public FragmentHomeDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvHomeDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHomeDevice = rvHomeDevice;
  }
}
