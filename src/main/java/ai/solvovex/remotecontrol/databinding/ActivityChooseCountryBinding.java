/*
 * Holds the four country-screen views as public final fields, so screen code can reach the search
 * field, list, letter bar and toolbar without looking them up. The generated subclass supplies
 * them through the constructor.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.widget.ExToolbar;
import ai.solvovex.remotecontrol.widget.SlideBar;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for activity_choose_country: search field, country list and letter bar. No variables.
 */
public abstract class ActivityChooseCountryBinding extends ViewDataBinding {
  @NonNull
  public final EditText chooseCountryEt;

  @NonNull
  public final RecyclerView rlCountryList;

  @NonNull
  public final SlideBar slidebar;

  @NonNull
  public final ExToolbar tbToolbar;

  /**
   * Parameters come in alphabetical field order rather than slot order, and the subclass reorders
   * its mapped array to match.
   */
  public ActivityChooseCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText chooseCountryEt, RecyclerView rlCountryList, SlideBar slidebar,
      ExToolbar tbToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseCountryEt = chooseCountryEt;
    this.rlCountryList = rlCountryList;
    this.slidebar = slidebar;
    this.tbToolbar = tbToolbar;
  }
}
