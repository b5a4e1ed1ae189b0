/*
 * Exposes the rename screen's name field and toolbar as typed final fields, filled once by the
 * generated subclass from the views it maps.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.widget.ClearableEditText;
import ai.solvovex.remotecontrol.widget.ExToolbar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_common_rename: the toolbar with its save option and the name field. No
 * variables.
 */
public abstract class ActivityCommonRenameBinding extends ViewDataBinding {
  @NonNull
  public final ClearableEditText cetCommonName;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * The name field is the first parameter, so the subclass passes slot 2 ahead of slot 1.
   */
  public ActivityCommonRenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearableEditText cetCommonName, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetCommonName = cetCommonName;
    this.tbToolbar = tbToolbar;
  }
}
