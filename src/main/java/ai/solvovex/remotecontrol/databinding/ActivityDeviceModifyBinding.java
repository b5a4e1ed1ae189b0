package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.widget.ExToolbar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_device_modify: the toolbar that shows the saving progress. No variables.
 */
public abstract class ActivityDeviceModifyBinding extends ViewDataBinding {
  @NonNull
  public final ExToolbar tbToolbar;

  public ActivityDeviceModifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbToolbar = tbToolbar;
  }
}
