/*
 * Runs a family's settings screen, where the user can view members, invite, rename, open rooms,
 * delete the family or leave it. initData works out which family to show and registers for events.
 * initView wires the click handlers, the member list and observers on four view-model LiveData
 * streams. Each action first posts a loading ResponseModel to its stream, then calls the house SDK
 * or repository with a callback built from the view model, so results reach the screen through
 * those observers. The detail is reloaded on every resume and on every MemberChangeEvent. A
 * changed family name makes back navigation return RESULT_OK.
 */
package ai.solvovex.remotecontrol.family;

import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.data.BaseDataSource;
import ai.solvovex.remotecontrol.account.data.model.Akeeta_FamilySettingsModel;
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.common.Akeeta_CommonRenameActivity;
import ai.solvovex.remotecontrol.databinding.ActivityFamilySettingsBinding;
import ai.solvovex.remotecontrol.event.MemberChangeEvent;
import ai.solvovex.remotecontrol.model.ResponseModel;
import ai.solvovex.remotecontrol.react.ReactNativeManager;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.family.DeleteHouseCallback2;
import app.family.FamilyDialogConfirmListener;
import app.family.FamilyDialogInitializer;
import app.family.FamilySettingsDeleteObserver;
import app.family.FamilySettingsLeaveObserver;
import app.family.FamilySettingsLoadObserver;
import app.family.FamilySettingsUpdateObserver;
import app.family.HouseDetailCallback;
import app.family.InviteChoiceCallback;
import app.family.LeaveHouseCallback;
import app.family.RemoteControlInfoObserver;
import app.core.base.family.AppState;
import app.common.core.repository.HouseDataSourceCallback;
import app.core.base.family.HouseRepository;
import app.core.base.repository.BaseRepository;
import app.ui.dialog.DimmingPopupWindow;
import app.ui.dialog.OptionListPopup;
import app.ui.util.AppDataUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.DeviceUtils;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.family.ArgHouseManager;
import com.dorrovo.argracesdk.family.entity.ArgHouseMember;
import com.dorrovo.argracesdk.share.ArgShareManager;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/family/setting")
public class Akeeta_FamilySettingsActivity extends BoneImmersiveMvvmActivity<Akeeta_FamilySettingsViewModal, ActivityFamilySettingsBinding> implements View.OnClickListener {
    public static final int defaultValue = 0;

    public Akeeta_FamilyMemberAdapter memberAdapter;

    /**
     * Family whose settings are shown. It is restored from saved state or falls back to the
     * current house, and an empty value makes loadFamilyDetail close the screen.
     */
    public String familyID;
    /**
     * Last known name, updated from the rename screen's result and used as the comparison point
     * for familyNameChanged.
     */
    public String familyName;
    /**
     * Read by the delete handler: a value of one or less blocks deletion with a dialog. It is
     * restored from saved state under the key "myselfFamilyCount".
     */
    public int familyMemberCount;
    /**
     * Both popups are created on their first click and reused afterwards. Their shared confirm
     * button is told apart by its label.
     */
    public DimmingPopupWindow deletePopup, leavePopup;
    public OptionListPopup shareDialog;
    /**
     * Filled by the ARouter injector from the "isSelfOwner" extra, and overwritten from saved
     * state when the activity is recreated.
     */
    @Autowired(name = "isSelfOwner")
    public boolean selfOwner;

    public ReactNativeManager reactNativeManager;
    /**
     * Set only by a rename result. When true, both back paths set RESULT_OK and finish instead of
     * doing the default back handling.
     */
    public boolean familyNameChanged = false;

    /**
     * Back handler for the toolbar's navigation button, using the same rule as onBackPressed. It
     * calls superOnBackPressed because a static method cannot call super directly.
     */
    public static void backOrFinish(Akeeta_FamilySettingsActivity activity) {
        if (activity.familyNameChanged) {
            activity.setResult(RESULT_OK);
            activity.finish();
        } else {
            activity.superOnBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_settings;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setImmersiveStatusBar(true, getResColor(android.R.color.white));
        // On recreation, the ID, member count and owner flag come from the bundle. On a first
        // start the bundle is null and the fields keep their current values.
        if (savedInstanceState != null) {
            familyID = savedInstanceState.getString("familyID", "");
            familyMemberCount = savedInstanceState.getInt("myselfFamilyCount");
            selfOwner = savedInstanceState.getBoolean("isSelfOwner");
        }
        // With no ID to use, falls back to the app's current house and hides the delete button, so
        // delete is offered only when an ID was already set.
        if (TextUtils.isEmpty(familyID)) {
            familyID = AppState.getInstance().getCurrentHouseId();
            binding.btnFamilyDelete.setVisibility(View.GONE);
        }
        EventBus.getDefault().register(this); // 注册event bus
        // The layout's China flag is true only when the country code equals "CN" exactly.
        binding.setIsChina("CN".equals(AppDataUtils.getCountryCode()));
        reactNativeManager = ReactNativeManager.with(this, MainApplication.instance);
        // Registers this activity as a download-progress listener with the React Native manager
        // created above.
        reactNativeManager.registerDownloadProgressListener(this);
    }

    @Override
    public void initView() {
        // The navigation button goes through backOrFinish, so it behaves the same as the hardware
        // back key.
        setupToolbar(binding.tbToolbar, false, v -> backOrFinish(this));
        binding.btnFamilyInviteMember.setOnClickListener(this);
        binding.btnFamilyDelete.setOnClickListener(this);
        binding.btnFamilyLeave.setOnClickListener(this);
        binding.clFamilyNameRoot.setOnClickListener(this);
        binding.clFamilyRoomsRoot.setOnClickListener(this);
        RecyclerView memberRecyclerView = binding.rvFamilyMembersList;
        memberRecyclerView.setItemAnimator(new DefaultItemAnimator());
        memberRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration mDivider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mDivider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_family_members));
        memberRecyclerView.addItemDecoration(mDivider);
        memberAdapter = new Akeeta_FamilyMemberAdapter();
        // Opens the member screen with request code 1002. If the tapped member is null, the intent
        // is still started but carries no extras. onActivityResult acts only on code 1000, so the
        // list is refreshed here only through onResume.
        memberAdapter.setOnItemClickListener((adapter, view, position) -> {
            ArgHouseMember member = memberAdapter.getData().get(position);
            String familyID = Akeeta_FamilySettingsActivity.this.familyID;
            Intent intent = new Intent(MainApplication.instance, Akeeta_FamilyMemberActivity.class);
            if (member != null) {
                intent.putExtra("familyID", familyID);
                intent.putExtra("memberAccount", member.getMobile());
                intent.putExtra("memberName", member.getUsername());
                intent.putExtra("nickName", member.getNickName());
                intent.putExtra("memberAvatar", member.getIcon());
                intent.putExtra("memberRole", member.getType());
            }
            startActivityForResult(intent, 1002);
        });
        memberRecyclerView.setAdapter(memberAdapter);

        // Each observer is given this activity, so the results of load, delete, leave and rooms
        // requests update this screen.
        viewModel.familyDetailLiveData.observe(this, new FamilySettingsLoadObserver(this));
        viewModel.deleteResultLiveData.observe(this, new FamilySettingsDeleteObserver(this));
        viewModel.leaveResultLiveData.observe(this, new FamilySettingsLeaveObserver(this));
        viewModel.remoteControlLiveData.observe(this, new FamilySettingsUpdateObserver(this));
        loadFamilyDetail();
    }

    /**
     * Ends the screen when there is no family ID. Otherwise it posts a loading state, then asks
     * the house SDK for the family's details through a HouseDataSourceCallback that wraps a
     * HouseDetailCallback built from the view model and ID. requireNonNull throws if the view
     * model's AppState holds no HouseRepository.
     */
    public final void loadFamilyDetail() {
        if (TextUtils.isEmpty(familyID)) {
            finish();
            return;
        }
        Akeeta_FamilySettingsViewModal settingsViewModel = viewModel;
        // Copies the ID into a local so the callback receives the value as it was when this load
        // started.
        String familyID = this.familyID;
        settingsViewModel.familyDetailLiveData.postValue(ResponseModel.ofLoading());
        new Akeeta_FamilySettingsModel();
        AppState familyRepository = settingsViewModel.familyRepository;
        HouseDetailCallback callback = new HouseDetailCallback(settingsViewModel, familyID);
        HouseRepository houseRepository = familyRepository.houseRepository;
        Objects.requireNonNull(houseRepository);
        ArgHouseManager.initialize().fetchHouseDetailInfo(familyID, new HouseDataSourceCallback(houseRepository, false, callback));
    }

    //显示移除家庭时的对话框
    public final void showRemoveDialog(int stringRes) {
        CommonDialog dialog = new CommonDialog<>(null, 3, this, FamilyDialogConfirmListener.instance);
        dialog.initListener = new FamilyDialogInitializer(dialog, stringRes);
        dialog.show(getSupportFragmentManager(), "removeFamilyDialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1000) {
            if (data != null) {
                String newFamilyName = data.getStringExtra("familyName");
                binding.tvFamilyName.setText(newFamilyName);
                // For example, a previous name of "Home" and a new name of "home" match ignoring
                // case, so the flag becomes false; an empty previous name always sets it true.
                // Each rename replaces the flag by comparing only with the name just before it.
                familyNameChanged = TextUtils.isEmpty(familyName) || !familyName.equalsIgnoreCase(newFamilyName);
                familyName = newFamilyName;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is returned only after a rename changed the name. Otherwise the default back
        // handling runs.
        if (familyNameChanged) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_family_delete:
                // Checks run in order: too few members, then any rooms, then any devices. The
                // first that applies shows its dialog and returns before the delete popup opens.
                // If no detail has loaded yet, the room and device checks are skipped.
                if (familyMemberCount <= 1) {
                    //弹窗对话框
                    showRemoveDialog(R.string.family_last_one);
                    return;
                }
                ResponseModel<Akeeta_FamilySettingsModel> modelResponseModel = viewModel.familyDetailLiveData.getValue();
                if (modelResponseModel != null) {
                    Akeeta_FamilySettingsModel data = modelResponseModel.getData();
                    if (data != null) {
                        if (data.getRoomCount() > 0) {
                            showRemoveDialog(R.string.family_has_rooms);
                            return;
                        }
                        if (data.getDeviceCount() > 0) {
                            showRemoveDialog(R.string.family_has_devices);
                            return;
                        }
                    }
                }

                // Built once and reused. Its confirm button is told apart from the leave popup's
                // by its text in the confirm case.
                if (deletePopup == null) {
                    deletePopup = DimmingPopupWindow.createPopup(this, getString(R.string.delete_family_title), getString(R.string.delete_family_message), this);
                    // Lets the delete message wrap onto two lines instead of staying on a single
                    // line.
                    TextView tvDescription = (TextView) deletePopup.findViewById(R.id.tv_description);
                    tvDescription.setLines(2);
                    tvDescription.setSingleLine(false);
                }
                deletePopup.showAtBottom(this);
                break;
            case R.id.btn_family_invite_member:
                // Built once, with the QR option first and the account option second.
                // InviteChoiceCallback handles the choice.
                if (shareDialog == null) {
                    shareDialog = new OptionListPopup();
                    ArrayList<String> options = new ArrayList<>();
                    options.add(getString(R.string.invite_by_qr));
                    options.add(getString(R.string.invite_by_account));
                    shareDialog.setOptions(this, options);
                    shareDialog.optionListener = new InviteChoiceCallback(this);
                }
                shareDialog.showAtBottom(this);
                break;
            case R.id.btn_family_leave:
                if (leavePopup == null) {
                    leavePopup = DimmingPopupWindow.createPopup(this, getString(R.string.leave_family_title), getString(R.string.leave_family_message), this);
                    // Relabels the confirm button so that the confirm case routes this popup to
                    // leaving.
                    leavePopup.setTextById(R.id.iv_popup_guide_ir_download_confirm, getString(R.string.leave));
                }
                leavePopup.showAtBottom(this);
                break;
            // Both popups use this activity as their listener and share their confirm button, so
            // the action is chosen by the button's visible text. Text that matches neither string
            // does nothing. Changing either label string changes this routing.
            case R.id.iv_popup_guide_ir_download_confirm:
                // The confirm view is assumed to be a Button; any other view type would throw on
                // this cast.
                String buttonText = ((Button) v).getText().toString();
                if (getString(R.string.delete).equals(buttonText)) {
                    //删除家庭接口调用
                    Akeeta_FamilySettingsViewModal settingsViewModel = viewModel;
                    String familyID = this.familyID;
                    // Deletes the family through the SDK after posting a loading state. The result
                    // passes through DeleteHouseCallback2 and CallbackAdapter into
                    // deleteResultLiveData's observer.
                    settingsViewModel.deleteResultLiveData.postValue(ResponseModel.ofLoading());
                    AppState familyRepository = settingsViewModel.familyRepository;
                    DeleteHouseCallback2 callback = new DeleteHouseCallback2(settingsViewModel);
                    HouseRepository houseRepository = familyRepository.houseRepository;
                    BaseRepository.CallbackAdapter resultCallback = new BaseRepository.CallbackAdapter(callback);
                    Objects.requireNonNull(houseRepository);
                    ArgHouseManager.initialize().deleteHouse(familyID, new BaseDataSource.SimpleArgHttpCallback<>(resultCallback));
                } else if (getString(R.string.leave).equals(buttonText)) {
                    Akeeta_FamilySettingsViewModal settingsViewModel = viewModel;
                    String familyID = this.familyID;
                    settingsViewModel.leaveResultLiveData.postValue(ResponseModel.ofLoading());
                    // Leaving removes the signed-in user, identified by the session's user name,
                    // from the family's shared users. It reports through LeaveHouseCallback.
                    String userName = ArgSessionManager.sharedInstance().getAuthorization().getUserName();
                    AppState familyRepository = settingsViewModel.familyRepository;
                    LeaveHouseCallback callback = new LeaveHouseCallback(settingsViewModel);
                    HouseRepository houseRepository = familyRepository.houseRepository;
                    BaseRepository.CallbackAdapter resultCallback = new BaseRepository.CallbackAdapter(callback);
                    Objects.requireNonNull(houseRepository);
                    new ArgShareManager().removeHouseShareUser(familyID, userName, new BaseDataSource.SimpleArgHttpCallback<>(resultCallback));
                }
                break;
            // Opens the shared rename screen with data item type 1 and request code 1000, which
            // onActivityResult matches to apply the new name.
            case R.id.cl_family_name_root: {
                String familyID = Akeeta_FamilySettingsActivity.this.familyID;
                String currentName = familyName;
                Intent intent = new Intent(MainApplication.instance, Akeeta_CommonRenameActivity.class);
                intent.putExtra("dataItemType", 1);
                intent.putExtra("familyID", familyID);
                intent.putExtra("familyName", currentName);
                startActivityForResult(intent, 1000);
            }
            break;
            case R.id.cl_family_rooms_root: {
                // Disables the rooms row before the request so that further taps on it are
                // ignored.
                binding.clFamilyRoomsRoot.setEnabled(false);
                Akeeta_FamilySettingsViewModal settingsViewModel = viewModel;
                String familyID = this.familyID;
                settingsViewModel.remoteControlLiveData.postValue(ResponseModel.ofLoading());
                AppState familyRepository = settingsViewModel.familyRepository;
                Objects.requireNonNull(familyRepository);
                // Remote-control info is requested for this family and this device's Android ID,
                // and the reactive result is delivered to RemoteControlInfoObserver.
                String androidID = DeviceUtils.getAndroidID();
                familyRepository.houseRepository.fetchRemoteControlInfo(familyID, androidID)
                        .subscribe(new RemoteControlInfoObserver(settingsViewModel));
            }
            break;
            default:
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so a destroyed activity no longer receives member
        // events.
        EventBus.getDefault().unregister(this); // 取消注册event bus
        // Ends the room manager's manage mode when this screen goes away.
        AppState.getInstance().manageMode = false;
    }

    /**
     * Delivered on the main thread. Any member change reloads the whole family detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MemberChangeEvent event) {
        loadFamilyDetail();
    }

    @Override
    public void onResume() {
        // Reloads on every resume so that changes made on screens opened from here show up when
        // the user comes back.
        super.onResume();
        loadFamilyDetail();
    }

    /**
     * Runs the framework's default back handling and skips this class's override.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
