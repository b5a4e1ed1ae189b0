/*
 * Holds the one custom toolbar view of a help screen, set once by the constructor that a subclass
 * calls with the view it found.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.widget.ExToolbar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_ble_scan_help: the toolbar over the help text. No variables.
 */
public abstract class FragmentBleScanHelpBinding extends ViewDataBinding {
  @NonNull
  public final ExToolbar tbToolbar;

  public FragmentBleScanHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExToolbar tbToolbar) {
    // The base class records the root and sizes observer storage first; the shown subclass passes
    // 0, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.tbToolbar = tbToolbar;
  }
}
