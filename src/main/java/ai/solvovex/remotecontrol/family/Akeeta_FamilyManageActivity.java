/*
 * Shows the user's families in two lists, one for families they own and one for families they
 * joined, and opens a family's settings or the new-family screen on tap. The view model's families
 * LiveData drives both lists through FamilyManageObserver, and loadFamilies feeds it by posting a
 * loading state and then asking the repository. A RESULT_OK from either child screen sets changed
 * and reloads the lists. When the user leaves, changed decides whether the caller gets RESULT_OK.
 */
package ai.solvovex.remotecontrol.family;

import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.data.model.Akeeta_SimpleFamilyModel;
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.databinding.ActivityFamilyManageBinding;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.family.FamilyManageObserver;
import app.family.FamilyManageViewModelCallback;

public class Akeeta_FamilyManageActivity extends BoneImmersiveMvvmActivity<Akeeta_FamilyManageViewModal, ActivityFamilyManageBinding> implements View.OnClickListener {
  /**
   * Becomes true after any child screen returns RESULT_OK and is never reset, so one successful
   * edit makes every later exit report RESULT_OK.
   */
  public boolean changed = false;

  /**
   * Toolbar navigation goes through this helper. It applies the same rule as onBackPressed, so
   * both ways out report the same result.
   */
  public static void finishWithResult(Akeeta_FamilyManageActivity activity) {
    if (activity.changed) {
      activity.setResult(RESULT_OK);
      activity.finish();
    } else {
      // The default back path sets no result, so the caller sees RESULT_CANCELED.
      activity.superOnBackPressed();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_family_manage;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    setImmersiveStatusBar(true, getResColor(android.R.color.white));
  }

  @Override
  public void initView() {
    setupToolbar(binding.tbToolbar, true, v -> finishWithResult(Akeeta_FamilyManageActivity.this));

    @NonNull RecyclerView rvFamilyMyselfList = binding.rvFamilyMyselfList;
    rvFamilyMyselfList.setItemAnimator(new DefaultItemAnimator());
    rvFamilyMyselfList.setLayoutManager(new LinearLayoutManager(this));
    myselfAdapter = new Akeeta_ManagedFamiliesAdapter();
    // The listener reads the model from the adapter that was tapped, at the clicked position, so
    // owned and joined rows each open their own family.
    myselfAdapter.setOnItemClickListener((adapter, view, position) -> openFamilySettings(Akeeta_FamilyManageActivity.this, myselfAdapter.getData().get(position)));
    rvFamilyMyselfList.setAdapter(myselfAdapter);

    @NonNull RecyclerView rvFamilyJoinedList = binding.rvFamilyJoinedList;
    rvFamilyJoinedList.setItemAnimator(new DefaultItemAnimator());
    rvFamilyJoinedList.setLayoutManager(new LinearLayoutManager(this));
    joinedAdapter = new Akeeta_ManagedFamiliesAdapter();
    joinedAdapter.setOnItemClickListener((adapter, view, position) -> openFamilySettings(Akeeta_FamilyManageActivity.this, joinedAdapter.getData().get(position)));
    rvFamilyJoinedList.setAdapter(joinedAdapter);

    // The observer is registered before the first load, so the loading state and the result posted
    // later both reach it while the activity is active.
    viewModel.families.observe(this, new FamilyManageObserver(Akeeta_FamilyManageActivity.this));
    loadFamilies();
  }

  /**
   * Both adapters are assigned in initView. openFamilySettings reads myselfAdapter, so it must not
   * run before initView.
   */
  public Akeeta_ManagedFamiliesAdapter myselfAdapter;
  public Akeeta_ManagedFamiliesAdapter joinedAdapter;

  public static void openFamilySettings(Akeeta_FamilyManageActivity activity, Akeeta_SimpleFamilyModel family) {
    String familyId = family.getId();
    // Counts the rows in the owned list whichever list was tapped. For example, tapping a joined
    // family while owning two families passes 2.
    int myselfFamilyCount = activity.myselfAdapter.getItemCount();
    boolean isSelfOwner = family.isMyselfOwn();
    Intent intent = new Intent(MainApplication.instance, Akeeta_FamilySettingsActivity.class);
    intent.putExtra("familyID", familyId);
    intent.putExtra("myselfFamilyCount", myselfFamilyCount);
    intent.putExtra("isSelfOwner", isSelfOwner);
    // Request code 1000 is matched in onActivityResult to trigger a reload.
    activity.startActivityForResult(intent, 1000);
  }

  public final void loadFamilies() {
    // postValue delivers on the main thread later. Posting loading first puts it in the queue
    // ahead of whatever the repository callback posts.
    viewModel.families.postValue(ResponseModel.ofLoading());
    viewModel.repository.loadFamilies(new FamilyManageViewModelCallback(viewModel));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled child leaves changed and the lists untouched.
    if (resultCode != RESULT_OK) {
      return;
    }

    // Request 1000 (family settings) and 1001 (new family) are handled the same way: mark changed
    // and reload.
    if (requestCode == 1000) {
      changed = true;
      loadFamilies();
    } else if (requestCode == 1001) {
      changed = true;
      loadFamilies();
    }
  }

  @Override
  public void onClick(View v) {

  }

  @Override
  public void onBackPressed() {
    if (changed) {
      setResult(RESULT_OK);
      finish();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    getMenuInflater().inflate(R.menu.menu_family_manage, menu);
    MenuItem menuItem = menu.findItem(R.id.menu_item_add_family);
    // The add item uses an action view, which takes the clicks itself, so without this forwarding
    // a tap would never reach onOptionsItemSelected.
    menuItem.getActionView().setOnClickListener(v -> Akeeta_FamilyManageActivity.this.onOptionsItemSelected(menuItem));
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menu_item_add_family) {
      // Request code 1001 is matched in onActivityResult to trigger a reload.
      startActivityForResult(new Intent(MainApplication.instance, Akeeta_NewFamilyActivity.class), 1001);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  // Lets the static helper fall back to the default back behaviour.
  private void superOnBackPressed() {
    super.onBackPressed();
  }
}
