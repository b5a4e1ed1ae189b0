/*
 * Declares the view fields of the device update screen so callers can reach them without
 * findViewById: a toolbar, two text views, a progress bar and a button. Each field is final and is
 * set once by the constructor from views its subclass has already found.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.widget.ExToolbar;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_device_update: the versions, the progress and the start button. No variables.
 */
public abstract class ActivityDeviceUpdateBinding extends ViewDataBinding {
  public final ExToolbar tbToolbar;

  public final TextView tvUpdateVersion;

  public final ProgressBar pbUpdateProgress;

  public final TextView tvUpdateStatus;

  public final Button btnUpdateStart;

  public ActivityDeviceUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExToolbar tbToolbar, TextView tvUpdateVersion, ProgressBar pbUpdateProgress, TextView tvUpdateStatus,
      Button btnUpdateStart) {
    // The count passed on is how many observable fields the superclass must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.tbToolbar = tbToolbar;
    this.tvUpdateVersion = tvUpdateVersion;
    this.pbUpdateProgress = pbUpdateProgress;
    this.tvUpdateStatus = tvUpdateStatus;
    this.btnUpdateStart = btnUpdateStart;
  }
}
