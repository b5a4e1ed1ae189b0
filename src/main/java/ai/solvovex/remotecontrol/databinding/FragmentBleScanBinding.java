/*
 * Declares final fields for a scan screen's radar view, toolbar, title, two tip text views and a
 * button. A subclass finds the views and passes them in, and the constructor stores each one once
 * so callers can use them without lookups.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.widget.ExToolbar;
import ai.solvovex.remotecontrol.widget.RadarScanView;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_ble_scan: the radar, the title, the scan tips and the retry button. No
 * variables.
 */
public abstract class FragmentBleScanBinding extends ViewDataBinding {
  @NonNull
  public final Button nextButton;

  @NonNull
  public final RadarScanView radarScanView;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvScanTipsHelp;

  @NonNull
  public final TextView tvScanTipsTitle;

  /**
   * Parameters are alphabetical by field name, from nextButton to tvScanTipsTitle, whatever slots
   * the subclass reads them from.
   */
  public FragmentBleScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextButton, RadarScanView radarScanView, ExToolbar tbToolbar, TextView title,
      TextView tvScanTipsHelp, TextView tvScanTipsTitle) {
    // ViewDataBinding sets up the root and its observer storage before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.radarScanView = radarScanView;
    this.tbToolbar = tbToolbar;
    this.title = title;
    this.tvScanTipsHelp = tvScanTipsHelp;
    this.tvScanTipsTitle = tvScanTipsTitle;
  }
}
