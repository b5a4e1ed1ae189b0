/*
 * Holds the family management screen's views for callers. These are two RecyclerViews, one for the
 * user's own families and one for joined ones, plus the toolbar and the label above the joined
 * list. The constructor assigns each final field once from views that the subclass has already
 * found.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.widget.ExToolbar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for activity_family_manage: the own and the joined family lists. No variables.
 */
public abstract class ActivityFamilyManageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFamilyJoinedList;

  @NonNull
  public final RecyclerView rvFamilyMyselfList;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final TextView tvFamilyJoinedLabel;

  public ActivityFamilyManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFamilyJoinedList, RecyclerView rvFamilyMyselfList, ExToolbar tbToolbar,
      TextView tvFamilyJoinedLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFamilyJoinedList = rvFamilyJoinedList;
    this.rvFamilyMyselfList = rvFamilyMyselfList;
    this.tbToolbar = tbToolbar;
    this.tvFamilyJoinedLabel = tvFamilyJoinedLabel;
  }
}
