/*
 * Exposes the toolbar, the three device lists (select, success and failed) and the rescan and add
 * buttons as public final fields. They are set once in the constructor by the subclass that maps
 * the layout, and callers fill and wire the lists through them.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.widget.ExToolbar;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_mesh_select_list: the select, success and failed lists and the rescan and
 * add buttons. No variables.
 */
public abstract class FragmentMeshSelectListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddDevice;

  @NonNull
  public final Button btnRescan;

  @NonNull
  public final RecyclerView rvFailedList;

  @NonNull
  public final RecyclerView rvSelectList;

  @NonNull
  public final RecyclerView rvSuccessList;

  @NonNull
  public final ExToolbar tbToolbar2;

  /**
   * Views are taken in field-name order. For example, rvFailedList comes before rvSelectList and
   * rvSuccessList, so a subclass must match that order rather than the layout's.
   */
  public FragmentMeshSelectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddDevice, Button btnRescan, RecyclerView rvFailedList, RecyclerView rvSelectList,
      RecyclerView rvSuccessList, ExToolbar tbToolbar2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddDevice = btnAddDevice;
    this.btnRescan = btnRescan;
    this.rvFailedList = rvFailedList;
    this.rvSelectList = rvSelectList;
    this.rvSuccessList = rvSuccessList;
    this.tbToolbar2 = tbToolbar2;
  }
}
