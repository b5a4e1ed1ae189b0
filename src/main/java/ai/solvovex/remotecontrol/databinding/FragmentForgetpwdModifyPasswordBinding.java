/*
 * Exposes the seven views of the new-password step as public final fields, set once in the
 * constructor. The fields are the title, the password field, the rule row with its tip and check
 * icons and its rule text, and the finish button. A subclass supplies them after mapping the
 * layout, and other code reads them directly.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.widget.PasswordEditText;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_forgetpwd_modify_password: the new password field, its rule line and the
 * finish button. No variables.
 */
public abstract class FragmentForgetpwdModifyPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFinish;

  @NonNull
  public final ImageView ivPasswordRight;

  @NonNull
  public final ImageView ivPasswordTips;

  @NonNull
  public final LinearLayout llPasswordRules;

  @NonNull
  public final PasswordEditText petPassword;

  @NonNull
  public final TextView tvForgetPwdTitle;

  @NonNull
  public final TextView tvPasswordRule;

  /**
   * Views are taken in alphabetical field order, so ivPasswordRight comes second even though it
   * appears late in the layout. A subclass that passes views by layout order would swap same-typed
   * fields silently.
   */
  public FragmentForgetpwdModifyPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFinish, ImageView ivPasswordRight, ImageView ivPasswordTips,
      LinearLayout llPasswordRules, PasswordEditText petPassword, TextView tvForgetPwdTitle,
      TextView tvPasswordRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.ivPasswordRight = ivPasswordRight;
    this.ivPasswordTips = ivPasswordTips;
    this.llPasswordRules = llPasswordRules;
    this.petPassword = petPassword;
    this.tvForgetPwdTitle = tvForgetPwdTitle;
    this.tvPasswordRule = tvPasswordRule;
  }
}
