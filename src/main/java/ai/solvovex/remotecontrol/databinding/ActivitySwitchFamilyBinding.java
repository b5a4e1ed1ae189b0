/*
 * Exposes the family switching screen's views to callers: the manage button, the ConstraintLayout
 * root, the lists of own and joined families, the label above the joined list and the toolbar.
 * Each field is final and non-null and is assigned once by the constructor from views the subclass
 * located. clSwitchFamilyRoot is the same view as the binding's root.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.widget.ExToolbar;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for activity_switch_family: the root (its background is read as a bitmap), the own and
 * joined family lists and the manage button. No variables.
 */
public abstract class ActivitySwitchFamilyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFamilyManage;

  @NonNull
  public final ConstraintLayout clSwitchFamilyRoot;

  @NonNull
  public final RecyclerView rvFamilyJoinedList;

  @NonNull
  public final RecyclerView rvFamilyMyselfList;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView tvFamilyJoinedLabel;

  /**
   * The subclass must pass its views in this parameter order, which is not the slot order.
   */
  public ActivitySwitchFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFamilyManage, ConstraintLayout clSwitchFamilyRoot, RecyclerView rvFamilyJoinedList,
      RecyclerView rvFamilyMyselfList, ExToolbar tbToolbar, TextView tvFamilyJoinedLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFamilyManage = btnFamilyManage;
    this.clSwitchFamilyRoot = clSwitchFamilyRoot;
    this.rvFamilyJoinedList = rvFamilyJoinedList;
    this.rvFamilyMyselfList = rvFamilyMyselfList;
    this.tbToolbar = tbToolbar;
    this.tvFamilyJoinedLabel = tvFamilyJoinedLabel;
  }
}
