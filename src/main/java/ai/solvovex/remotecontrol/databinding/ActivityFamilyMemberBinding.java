/*
 * Gives callers typed access to the member detail screen: the avatar image, the name, account and
 * role texts, the remove button and the toolbar. Every field is final and non-null and is set once
 * in the constructor.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.widget.ExToolbar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_family_member: one member's name, account, role and the remove button. No
 * variables.
 */
public abstract class ActivityFamilyMemberBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFamilyMemberRemove;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView tvFamilyMemberAccount;

  @NonNull
  public final TextView tvFamilyMemberName;

  @NonNull
  public final TextView tvFamilyMemberRole;

  /**
   * Parameters come in the same order as the fields above, which does not follow the layout's slot
   * order; the subclass must pass its views in this order.
   */
  public ActivityFamilyMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFamilyMemberRemove, ImageView ivAvatar, ExToolbar tbToolbar,
      TextView tvFamilyMemberAccount, TextView tvFamilyMemberName, TextView tvFamilyMemberRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFamilyMemberRemove = btnFamilyMemberRemove;
    this.ivAvatar = ivAvatar;
    this.tbToolbar = tbToolbar;
    this.tvFamilyMemberAccount = tvFamilyMemberAccount;
    this.tvFamilyMemberName = tvFamilyMemberName;
    this.tvFamilyMemberRole = tvFamilyMemberRole;
  }
}
