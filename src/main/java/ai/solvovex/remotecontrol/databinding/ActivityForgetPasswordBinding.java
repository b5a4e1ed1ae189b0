package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.widget.ExToolbar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binding for activity_forget_password: the root (container), the toolbar and the fcResetForm
 * container, which the layout does not have (the steps go into the view with id container). No
 * variables.
 */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView fcResetForm;

  @NonNull
  public final ExToolbar tbToolbar;

  public ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, FragmentContainerView fcResetForm, ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.fcResetForm = fcResetForm;
    this.tbToolbar = tbToolbar;
  }
}
