/*
 * Declares final fields for an unregister screen's button, custom toolbar and two tip text views.
 * A subclass supplies each view to the constructor, which stores it once so callers can read it
 * directly.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.widget.ExToolbar;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_unregister: the two hidden tips and the unregister button. No variables.
 */
public abstract class ActivityUnregisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUnregister;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView tvUnregisterTip3;

  @NonNull
  public final TextView tvUnregisterTip4;

  /**
   * Parameters follow alphabetical field order, not the slot numbers the subclass reads the views
   * from.
   */
  public ActivityUnregisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUnregister, ExToolbar tbToolbar, TextView tvUnregisterTip3,
      TextView tvUnregisterTip4) {
    // ViewDataBinding sets up the root and its observer storage before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnregister = btnUnregister;
    this.tbToolbar = tbToolbar;
    this.tvUnregisterTip3 = tvUnregisterTip3;
    this.tvUnregisterTip4 = tvUnregisterTip4;
  }
}
