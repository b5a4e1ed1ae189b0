/*
 * Declares the family settings screen's views for direct use, together with one Boolean variable.
 * The views are three buttons, two ConstraintLayout rows with their text and arrow images, the
 * member list and the toolbar. The view fields are final and set once by the constructor from
 * views the subclass found. The variable lives in mIsChina; it is boxed, so it may hold null as
 * well as true or false.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.widget.ExToolbar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for activity_family_settings: the name and rooms rows, the member list and the invite,
 * delete and leave buttons. The isChina variable (BR id 5) is stored; no view of the layout reads
 * it.
 */
public abstract class ActivityFamilySettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFamilyDelete;

  @NonNull
  public final Button btnFamilyInviteMember;

  @NonNull
  public final Button btnFamilyLeave;

  @NonNull
  public final ConstraintLayout clFamilyNameRoot;

  @NonNull
  public final ConstraintLayout clFamilyRoomsRoot;

  @NonNull
  public final ImageView ivFamilyNameRightArrow;

  @NonNull
  public final ImageView ivFamilyRoomsRightArrow;

  @NonNull
  public final RecyclerView rvFamilyMembersList;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvFamilyRooms;

  /**
   * Protected so the subclass setter can write it. It stays null until setIsChina, or setVariable
   * with its id, is called.
   */
  @Bindable
  protected Boolean mIsChina;

  public ActivityFamilySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFamilyDelete, Button btnFamilyInviteMember, Button btnFamilyLeave,
      ConstraintLayout clFamilyNameRoot, ConstraintLayout clFamilyRoomsRoot,
      ImageView ivFamilyNameRightArrow, ImageView ivFamilyRoomsRightArrow,
      RecyclerView rvFamilyMembersList, ExToolbar tbToolbar, TextView tvFamilyName,
      TextView tvFamilyRooms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFamilyDelete = btnFamilyDelete;
    this.btnFamilyInviteMember = btnFamilyInviteMember;
    this.btnFamilyLeave = btnFamilyLeave;
    this.clFamilyNameRoot = clFamilyNameRoot;
    this.clFamilyRoomsRoot = clFamilyRoomsRoot;
    this.ivFamilyNameRightArrow = ivFamilyNameRightArrow;
    this.ivFamilyRoomsRightArrow = ivFamilyRoomsRightArrow;
    this.rvFamilyMembersList = rvFamilyMembersList;
    this.tbToolbar = tbToolbar;
    this.tvFamilyName = tvFamilyName;
    this.tvFamilyRooms = tvFamilyRooms;
  }

  /**
   * ActivityFamilySettingsBindingImpl implements this by keeping the value without scheduling a
   * rebind.
   */
  public abstract void setIsChina(@Nullable Boolean isChina);
}
