/*
 * Gives the verification screen typed access to its fragment container and toolbar. The generated
 * subclass supplies both through the constructor, and because the fields are final they never
 * change afterwards.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.widget.ExToolbar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binding for activity_code_login_verification: the toolbar over the code fragment's container. No
 * variables.
 */
public abstract class ActivityCodeLoginVerificationBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * The container comes first, which matches the subclass passing slot 2 before slot 1.
   */
  public ActivityCodeLoginVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainerView, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainerView = fragmentContainerView;
    this.tbToolbar = tbToolbar;
  }
}
