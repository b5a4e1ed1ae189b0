/*
 * Gives screen code typed fields for the about layout's toolbar and version text. The generated
 * subclass passes the mapped views in here once, and the final fields keep them for the binding's
 * life.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.widget.ExToolbar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_about: the toolbar and the app version line. No variables.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView tvAppVersion;

  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExToolbar tbToolbar, TextView tvAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbToolbar = tbToolbar;
    this.tvAppVersion = tvAppVersion;
  }
}
