/*
 * Declares final fields for an account-entry step: a clearable input, a next button, two icons and
 * a rule row with its text. A subclass passes in the views it found, and the constructor stores
 * each one once for callers to read directly.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.widget.ClearableEditText;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_forgetpwd_input_account: the account field, its rule line and the next
 * button. No variables.
 */
public abstract class FragmentForgetpwdInputAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ClearableEditText cetUserName;

  @NonNull
  public final ImageView ivUsernameRight;

  @NonNull
  public final ImageView ivUsernameTips;

  @NonNull
  public final LinearLayout llUsernameRules;

  @NonNull
  public final TextView tvUsernameRule;

  /**
   * Parameters follow alphabetical field order, from btnNext to tvUsernameRule, so a subclass must
   * cast its slots to match this order rather than the layout order.
   */
  public FragmentForgetpwdInputAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, ClearableEditText cetUserName, ImageView ivUsernameRight,
      ImageView ivUsernameTips, LinearLayout llUsernameRules, TextView tvUsernameRule) {
    // ViewDataBinding records the root and prepares observer storage before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.cetUserName = cetUserName;
    this.ivUsernameRight = ivUsernameRight;
    this.ivUsernameTips = ivUsernameTips;
    // llUsernameRules is a container, so this field gives access to the whole rule row rather than
    // to a single view.
    this.llUsernameRules = llUsernameRules;
    this.tvUsernameRule = tvUsernameRule;
  }
}
