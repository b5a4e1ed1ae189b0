package ai.solvovex.remotecontrol.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_ble_device: the container the BLE fragments are replaced into, and the one
 * the scan help page goes into. No variables.
 */
public abstract class ActivityBleDeviceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout navHostFragmentMesh;

  public ActivityBleDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, FrameLayout navHostFragmentMesh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.navHostFragmentMesh = navHostFragmentMesh;
  }
}
