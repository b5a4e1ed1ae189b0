/*
 * Exposes the twelve views of the account step of registration as public final fields, set once in
 * the constructor. These are the selected-country text, the account field with its rule row, tip
 * and check icons and rule text, and the password field with its own tip, check and rule text. The
 * privacy check and the next button complete the set. Callers read and wire them directly. The
 * password side has no rule-row container field, unlike the account side.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.widget.ClearableEditText;
import ai.solvovex.remotecontrol.widget.PasswordEditText;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_register_input_account: country, account and password fields with their
 * rule lines, the privacy check and the next button. No variables.
 */
public abstract class FragmentRegisterInputAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ClearableEditText cetUserName;

  @NonNull
  public final CheckedTextView ctvServicePrivacy;

  @NonNull
  public final ImageView ivPasswordRight;

  @NonNull
  public final ImageView ivPasswordTips;

  @NonNull
  public final ImageView ivUsernameRight;

  @NonNull
  public final ImageView ivUsernameTips;

  @NonNull
  public final LinearLayout llUsernameRules;

  @NonNull
  public final PasswordEditText petPassword;

  @NonNull
  public final TextView tvPasswordRule;

  @NonNull
  public final TextView tvRegisterSelectedCountry;

  @NonNull
  public final TextView tvUsernameRule;

  /**
   * All twelve views arrive in field-name order. Because several parameters share a type, for
   * example four ImageViews and three TextViews, a subclass that passes them in the wrong
   * positions compiles but fills the wrong fields.
   */
  public FragmentRegisterInputAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, ClearableEditText cetUserName, CheckedTextView ctvServicePrivacy,
      ImageView ivPasswordRight, ImageView ivPasswordTips, ImageView ivUsernameRight,
      ImageView ivUsernameTips, LinearLayout llUsernameRules, PasswordEditText petPassword,
      TextView tvPasswordRule, TextView tvRegisterSelectedCountry, TextView tvUsernameRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.cetUserName = cetUserName;
    this.ctvServicePrivacy = ctvServicePrivacy;
    this.ivPasswordRight = ivPasswordRight;
    this.ivPasswordTips = ivPasswordTips;
    this.ivUsernameRight = ivUsernameRight;
    this.ivUsernameTips = ivUsernameTips;
    this.llUsernameRules = llUsernameRules;
    this.petPassword = petPassword;
    this.tvPasswordRule = tvPasswordRule;
    this.tvRegisterSelectedCountry = tvRegisterSelectedCountry;
    this.tvUsernameRule = tvUsernameRule;
  }
}
