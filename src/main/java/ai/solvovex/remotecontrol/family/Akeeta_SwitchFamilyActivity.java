/*
 * Lets the user pick which family to switch to from two lists, families they own and families they
 * joined, and returns the choice to the caller as an activity result. initView wires both
 * adapters, registers observers on the view model's two LiveData fields, posts a loading state and
 * asks the repository to load families. showFamilies splits a loaded list between the two adapters
 * and marks the current family. A tap on either list updates the current id and name, moves the
 * selection mark, stores an owner flag in preferences and finishes through finishWithResult. An OK
 * result from the manage screen, or a removed house other than the current one, reloads the list,
 * and the manage-screen case also sets forceRefresh so the caller is told to refresh.
 */
package ai.solvovex.remotecontrol.family;

import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.data.model.Akeeta_SimpleFamilyModel;
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.databinding.ActivitySwitchFamilyBinding;
import ai.solvovex.remotecontrol.event.HouseRemovedEvent;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.family.SwitchFamilyObserver;
import app.family.SwitchFamilyResultObserver;
import app.family.SwitchFamilyViewModelCallback;
import app.core.base.family.AppState;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Akeeta_SwitchFamilyActivity extends BoneImmersiveMvvmActivity<Akeeta_SwitchFamilyViewModal, ActivitySwitchFamilyBinding> implements View.OnClickListener {
    public Akeeta_SwitchedFamiliesAdapter myselfAdapter;
    public Akeeta_SwitchedFamiliesAdapter joinedAdapter;
    /**
     * Id of the family currently marked; it is compared case-insensitively against item ids both
     * in the click handlers and in showFamilies.
     */
    public String currentFamilyId;
    public String currentFamilyName;


    /**
     * Set once the manage screen returns OK and never cleared here, so any later exit through
     * finishWithResult or back reports RESULT_OK with forceRefresh true.
     */
    public boolean forceRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_family;
    }



    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Takes the top strip of the root background bitmap, as tall as the status bar, and uses
        // it as the status bar placeholder's background so the two line up; nothing is done when
        // the background or its bitmap is null.
        BitmapDrawable drawable = (BitmapDrawable) binding.clSwitchFamilyRoot.getBackground();
        if (null != drawable) {
            Bitmap oldBm = drawable.getBitmap();
            if (oldBm != null) {
                // Dark status bar icons are requested only on API 23 and up.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setStatusBarFontIconDark(true);
                }
                //截取状态栏高度区域的图片
                Bitmap newBm = Bitmap.createBitmap(oldBm, 0, 0, oldBm.getWidth(), getStatusBarDrawableHeight());
                BitmapDrawable drawable2 = new BitmapDrawable(newBm);
                if (null != statusBarPlace) {
                    statusBarPlace.setBackground(drawable2);
                }
            }
        }

        // On recreation the id and name come back from the bundle under the same keys
        // finishWithResult writes, falling back to empty strings.
        if (null != savedInstanceState) {
            currentFamilyId = savedInstanceState.getString("familyID","");
            currentFamilyName = savedInstanceState.getString("familyName","");
        }

        // Registered here and unregistered in onDestroy; onEvent receives HouseRemovedEvent on the
        // main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {

        setupToolbar(binding.tbToolbar, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // 我自有的家庭（非成员） recyclerView
        RecyclerView rvMyselfList = binding.rvFamilyMyselfList;
        DefaultItemAnimator itemAnimator1 = new DefaultItemAnimator();
        rvMyselfList.setItemAnimator(itemAnimator1);
        rvMyselfList.setLayoutManager(new LinearLayoutManager(this));
        myselfAdapter = new Akeeta_SwitchedFamiliesAdapter();

        // Ids compare case-insensitively. Tapping the current family still closes the screen, just
        // without a result unless forceRefresh is set.
        myselfAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Akeeta_SimpleFamilyModel item = (Akeeta_SimpleFamilyModel) myselfAdapter.getData().get(position);

                // 点击的是当前的家庭
                boolean isFamilyChanged = false;
                // A null currentFamilyId never matches, so a tap then counts as a change; with
                // current id "ab", tapping "AB" is no change and, without forceRefresh, sends no
                // result.
                if (!item.getId().equalsIgnoreCase(currentFamilyId)) {
                    currentFamilyId = item.getId();
                    currentFamilyName = item.getName();
                    isFamilyChanged = true;
                }

                // myself list 以选中形式显示
                myselfAdapter.setSelectedPosition(position);
                // joined list 恢复成未选中状态
                joinedAdapter.setSelectedPosition(-1);

                // Records that an owned family was chosen; the joined-list handler stores false
                // instead.
                saveSelfOwnerFlag(Akeeta_SwitchFamilyActivity.this, true);

                finishWithResult(isFamilyChanged);
            }
        });
        rvMyselfList.setAdapter(myselfAdapter);

        // 我加入的家庭（成员） recyclerView
        RecyclerView rvJoinedList = binding.rvFamilyJoinedList;
        DefaultItemAnimator itemAnimator2 = new DefaultItemAnimator();
        rvJoinedList.setItemAnimator(itemAnimator2);
        rvJoinedList.setLayoutManager(new LinearLayoutManager(this));
        joinedAdapter = new Akeeta_SwitchedFamiliesAdapter();

        joinedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Akeeta_SimpleFamilyModel item = (Akeeta_SimpleFamilyModel) joinedAdapter.getData().get(position);

                // 点击的是当前的家庭
                boolean isFamilyChanged = false;
                if (!item.getId().equalsIgnoreCase(currentFamilyId)) {
                    currentFamilyId = item.getId();
                    currentFamilyName = item.getName();
                    isFamilyChanged = true;
                }

                // joined list 以选中形式显示
                joinedAdapter.setSelectedPosition(position);
                // myself list 恢复成未选中状态
                myselfAdapter.setSelectedPosition(-1);

                saveSelfOwnerFlag(Akeeta_SwitchFamilyActivity.this, false);

                finishWithResult(isFamilyChanged);
            }
        });
        rvJoinedList.setAdapter(joinedAdapter);

        binding.btnFamilyManage.setOnClickListener(this);

        // Both observers are registered before the loading state is posted and the load starts, so
        // neither posted value is missed.
        viewModel.familyList.observe(this, new SwitchFamilyResultObserver(this));
        viewModel.familyResult.observe(this, new SwitchFamilyObserver(this));
        viewModel.familyResult.postValue(ResponseModel.ofLoading());
        // The callback is handed the view model itself, whose LiveData fields the two observers
        // above watch.
        viewModel.repository.loadFamilies(new SwitchFamilyViewModelCallback(viewModel));
    }

    /**
     * Only a change, or a set forceRefresh, sets RESULT_OK with id, name and forceRefresh. Otherwise
     * the caller gets the default RESULT_CANCELED.
     */
    public final void finishWithResult(boolean familyChanged) {
        if (familyChanged || forceRefresh) {
            Intent intent = new Intent();
            intent.putExtra("familyID", currentFamilyId);
            intent.putExtra("familyName", currentFamilyName);
            intent.putExtra("forceRefresh", forceRefresh);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Writes IS_SELF_OWNER into the HOME_CONFIG preferences; commit writes the value synchronously
     * on the calling thread.
     */
    public static void saveSelfOwnerFlag(Akeeta_SwitchFamilyActivity activity, boolean isSelfFamily) {
        SharedPreferences.Editor prefs = activity.getSharedPreferences("HOME_CONFIG", MODE_PRIVATE).edit();
        prefs.apply();
        prefs.putBoolean("IS_SELF_OWNER",isSelfFamily);
        prefs.commit();
    }

    // 按是否自有把家庭分到两个列表，并标出当前家庭所在的位置
    public static void showFamilies(Akeeta_SwitchFamilyActivity activity, List families) {
        List<Akeeta_SimpleFamilyModel> myselfFamilies = new ArrayList<>();
        // Stays null when no family is joined, and that null is passed to setNewInstance as is;
        // the visibility check below treats null like empty.
        List<Akeeta_SimpleFamilyModel> joinedFamilies = null;
        boolean selectedInMyself = true;
        int selectedIndex = -1;
        for (int i = 0; i < families.size(); i++) {
            Akeeta_SimpleFamilyModel family = (Akeeta_SimpleFamilyModel) families.get(i);
            if (family.isMyselfOwn()) {
                myselfFamilies.add(family);
                if (activity.currentFamilyId.equalsIgnoreCase(family.getId())) {
                    selectedIndex = myselfFamilies.size() - 1;
                }
            } else {
                if (joinedFamilies == null) {
                    joinedFamilies = new ArrayList<>();
                }
                joinedFamilies.add(family);
                if (activity.currentFamilyId.equalsIgnoreCase(family.getId())) {
                    selectedIndex = joinedFamilies.size() - 1;
                    selectedInMyself = false;
                }
            }
        }
        // Positions are stored without a refresh before the new data is set, so the rows bound
        // from the new lists already show the mark.
        if (selectedInMyself) {
            activity.myselfAdapter.setSelectedPositionQuietly(selectedIndex);
            activity.joinedAdapter.setSelectedPositionQuietly(-1);
        } else {
            activity.myselfAdapter.setSelectedPositionQuietly(-1);
            activity.joinedAdapter.setSelectedPositionQuietly(selectedIndex);
        }
        activity.myselfAdapter.setNewInstance(myselfFamilies);
        activity.joinedAdapter.setNewInstance(joinedFamilies);
        // An empty owned list hides only its RecyclerView, while an empty joined list also hides
        // its label.
        int myselfVisibility = myselfFamilies.isEmpty() ? View.GONE : View.VISIBLE;
        int joinedVisibility = View.VISIBLE;
        if (joinedFamilies == null || joinedFamilies.isEmpty()) {
            joinedVisibility = View.GONE;
        }
        activity.binding.rvFamilyMyselfList.setVisibility(myselfVisibility);
        activity.binding.tvFamilyJoinedLabel.setVisibility(joinedVisibility);
        activity.binding.rvFamilyJoinedList.setVisibility(joinedVisibility);
    }

    /**
     * 重新拉取家庭信息并刷新。主要是用于本地对家庭信息做了修改，比如编辑、删除操作之后
     */

    public final void reloadFamilies() {
        getSharedPreferences("LOGIN_USER_CONFIG", MODE_PRIVATE).edit().apply();
        // Same loading-then-load sequence as the end of initView.
        viewModel.familyResult.postValue(ResponseModel.ofLoading());
        viewModel.repository.loadFamilies(new SwitchFamilyViewModelCallback(viewModel));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than OK is ignored, so closing the manage screen without confirming
        // changes nothing here.
        if (resultCode != RESULT_OK) {
            return;
        }

        // 1000 is the request code used when the manage screen is opened from onClick.
        if (requestCode == 1000) {
            forceRefresh = true;
            reloadFamilies();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HouseRemovedEvent removedEvent) {
        String currentHouseId = AppState.getInstance().getCurrentHouseId();
        // TextUtils.equals treats two nulls as equal, so a null event id with no current house
        // triggers no reload.
        if (!TextUtils.equals(currentHouseId, removedEvent.getHouseId())) {
            // 删除的不是当前的房子，刷新一下界面
            reloadFamilies();
        }
    }


    @Override
    public void onBackPressed() {
        // Without forceRefresh the normal back path finishes without setting any result here.
        if (forceRefresh) {
            finishWithResult(true); // result 设置为true ，让前方页面重新获取信息

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnFamilyManage:
                // The intent is built on the application context; its result comes back through
                // onActivityResult.
                startActivityForResult(new Intent(MainApplication.instance, Akeeta_FamilyManageActivity.class), 1000);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    public final static int DEFAULT_POSITION = 0;

    public static final int defaultValue = 0;


}
