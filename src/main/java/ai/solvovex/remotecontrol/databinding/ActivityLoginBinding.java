/*
 * Gives typed access to the login screen's views and holds four bindable values: a region flag, an
 * observable code-login switch, a password string and a user-name string. The constructor receives
 * all 28 views, already located and cast by the concrete subclass, and stores each in a final
 * public field. The setters are abstract, so the subclass decides what storing a value involves.
 * Each getter returns the matching public field as it stands. The inflate and bind overloads build
 * or wrap the activity_login layout through the data binding library, using DataBindingUtil's
 * default component when none is given.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.ClearableEditText;
import ai.solvovex.remotecontrol.widget.ExToolbar;
import ai.solvovex.remotecontrol.widget.PasswordEditText;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ClearableEditText cetUserName;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CheckedTextView ctvServicePrivacy;

  @NonNull
  public final ConstraintLayout flPassword;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivClearPassword;

  @NonNull
  public final ImageView ivPasswordRight;

  @NonNull
  public final ImageView ivPasswordTips;

  @NonNull
  public final ImageView ivUsernameRight;

  @NonNull
  public final ImageView ivUsernameTips;

  @NonNull
  public final ConstraintLayout layoutLoginOtherWay;

  @NonNull
  public final LinearLayout llPasswordRules;

  @NonNull
  public final LinearLayout llUsernameRules;

  @NonNull
  public final Group passwordGroup;

  @NonNull
  public final PasswordEditText petPassword;

  @NonNull
  public final ImageView signInButton;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLoginOtherWay;

  @NonNull
  public final TextView tvLoginSelectedCountry;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvMoreWaysLogin;

  @NonNull
  public final TextView tvPasswordRule;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRegisterLeft;

  @NonNull
  public final TextView tvUsernameRule;

  /**
   * A boxed Boolean, so null is a third state distinct from false. getIsCN returns it unchanged.
   */
  @Bindable
  public Boolean mIsCN;

  /**
   * Unlike the other three values, an ObservableBoolean can notify listeners when its value flips,
   * so a binding can react to a change without setIsCodeLogin being called again.
   */
  @Bindable
  public ObservableBoolean mIsCodeLogin;

  /**
   * The field is public, so writing it directly skips setPassword and anything that setter does
   * beyond storing the value.
   */
  @Bindable
  public String mPassword;

  /**
   * Read back unchanged by getUserName. A null value stays null.
   */
  @Bindable
  public String mUserName;

  /**
   * The views arrive positionally, in alphabetical order of field name. Many share a type (nine
   * TextViews, five ImageViews, three ConstraintLayouts), so a caller that misorders two of the
   * same type still compiles but wires each field to the other view.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, ClearableEditText cetUserName, ConstraintLayout container,
      CheckedTextView ctvServicePrivacy, ConstraintLayout flPassword, Guideline guideline3,
      ImageView ivClearPassword, ImageView ivPasswordRight, ImageView ivPasswordTips,
      ImageView ivUsernameRight, ImageView ivUsernameTips, ConstraintLayout layoutLoginOtherWay,
      LinearLayout llPasswordRules, LinearLayout llUsernameRules, Group passwordGroup,
      PasswordEditText petPassword, ImageView signInButton, ExToolbar tbToolbar,
      TextView tvCodeLogin, TextView tvForgetPassword, TextView tvLoginOtherWay,
      TextView tvLoginSelectedCountry, TextView tvLoginTitle, TextView tvMoreWaysLogin,
      TextView tvPasswordRule, TextView tvRegister, TextView tvRegisterLeft,
      TextView tvUsernameRule) {
    // _localFieldCount is passed straight to ViewDataBinding, which sizes its tracking of
    // observable fields from it. An observable variable such as mIsCodeLogin would need a slot
    // there for its changes to be followed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cetUserName = cetUserName;
    this.container = container;
    this.ctvServicePrivacy = ctvServicePrivacy;
    this.flPassword = flPassword;
    this.guideline3 = guideline3;
    this.ivClearPassword = ivClearPassword;
    this.ivPasswordRight = ivPasswordRight;
    this.ivPasswordTips = ivPasswordTips;
    this.ivUsernameRight = ivUsernameRight;
    this.ivUsernameTips = ivUsernameTips;
    this.layoutLoginOtherWay = layoutLoginOtherWay;
    this.llPasswordRules = llPasswordRules;
    this.llUsernameRules = llUsernameRules;
    this.passwordGroup = passwordGroup;
    this.petPassword = petPassword;
    this.signInButton = signInButton;
    this.tbToolbar = tbToolbar;
    this.tvCodeLogin = tvCodeLogin;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLoginOtherWay = tvLoginOtherWay;
    this.tvLoginSelectedCountry = tvLoginSelectedCountry;
    this.tvLoginTitle = tvLoginTitle;
    this.tvMoreWaysLogin = tvMoreWaysLogin;
    this.tvPasswordRule = tvPasswordRule;
    this.tvRegister = tvRegister;
    this.tvRegisterLeft = tvRegisterLeft;
    this.tvUsernameRule = tvUsernameRule;
  }

  /**
   * Abstract, so the concrete binding chooses how the value is stored and whether the views are
   * refreshed. A null argument is permitted.
   */
  public abstract void setIsCN(@Nullable Boolean isCN);

  @Nullable
  public Boolean getIsCN() {
    return mIsCN;
  }

  /**
   * Passing null replaces the observable itself, not its value, so getIsCodeLogin then returns
   * null rather than an ObservableBoolean holding false.
   */
  public abstract void setIsCodeLogin(@Nullable ObservableBoolean isCodeLogin);

  @Nullable
  public ObservableBoolean getIsCodeLogin() {
    return mIsCodeLogin;
  }

  /**
   * Passwords are held as a plain String field, readable through getPassword until replaced.
   */
  public abstract void setPassword(@Nullable String password);

  @Nullable
  public String getPassword() {
    return mPassword;
  }

  public abstract void setUserName(@Nullable String userName);

  @Nullable
  public String getUserName() {
    return mUserName;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and is not given the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToRoot false, so the root view has no parent and no
    // inherited layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login and returns the binding the library creates
    // for that layout, cast to this type.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent, for callers that attach the root view themselves.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so view must be the root of a tree inflated from
    // activity_login for the cast to succeed.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
