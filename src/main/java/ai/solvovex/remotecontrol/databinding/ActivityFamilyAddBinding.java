/*
 * Exposes the family creation screen's views to callers: a clearable text field for the new name,
 * the toolbar and a text view. Each reference is final and marked non-null, and the constructor
 * assigns it once from views the subclass looked up.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.widget.ClearableEditText;
import ai.solvovex.remotecontrol.widget.ExToolbar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_family_add: the family name field and the country line. No variables.
 */
public abstract class ActivityFamilyAddBinding extends ViewDataBinding {
  @NonNull
  public final ClearableEditText cetNewFamilyName;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView tvCountryName;

  public ActivityFamilyAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearableEditText cetNewFamilyName, ExToolbar tbToolbar, TextView tvCountryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetNewFamilyName = cetNewFamilyName;
    this.tbToolbar = tbToolbar;
    this.tvCountryName = tvCountryName;
  }
}
