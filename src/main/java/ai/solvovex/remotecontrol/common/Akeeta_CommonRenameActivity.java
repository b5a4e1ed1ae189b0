/*
 * Renames a family or a room. It reads the target id and current name from the state bundle,
 * enables the toolbar option only for non-blank text that differs from the current name, and on
 * click posts a loading state and calls the house or room manager. The response flows through
 * LiveDataCallback into the view model's resultLiveData. The observer then finishes with RESULT_OK
 * and a parcelable result, or hides loading on error. Types 4 and any other value set fields and
 * the title, but a click sends no request for them.
 */
package ai.solvovex.remotecontrol.common;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.data.BaseDataSource;
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.databinding.ActivityCommonRenameBinding;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.core.base.repository.BaseRepository;
import app.ui.core.callback.LiveDataCallback;
import app.ui.core.common.RenameResultHandler;

import com.dorrovo.argracesdk.family.ArgHouseManager;
import com.dorrovo.argracesdk.family.ArgRoomManager;
import com.dorrovo.argracesdk.family.entity.HouseParams;

//修改名称界面：修改地址名称为1、修改房间名称为3
public class Akeeta_CommonRenameActivity extends BoneImmersiveMvvmActivity<Akeeta_CommonRenameViewModal, ActivityCommonRenameBinding> implements View.OnClickListener {
    /**
     * Id sent with the rename request; it stays null if no bundle was supplied.
     */
    public String targetId;
    /**
     * Selects both the bundle keys read in initData and the manager called in onClick.
     */
    public int itemType = 1;//1修改家庭；3修改房间
    /**
     * Original name; while the edit text equals it, the save option stays disabled.
     */
    public String targetName;
    public static final int DEFAULT_TYPE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_rename;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setImmersiveStatusBar(true, getResColor(android.R.color.white));
        // With a null bundle this returns early, so itemType stays 1, the id and name stay null
        // and the option is not disabled here.
        if (savedInstanceState == null) {
            return;
        }
        // Falls back to type 1 (family) when the key is absent.
        itemType = savedInstanceState.getInt("dataItemType", 1);
        if (itemType == 1) {
            targetId = savedInstanceState.getString("familyID");
            targetName = savedInstanceState.getString("familyName");
            binding.tbToolbar.setTitle(R.string.common_family_info_title);
            binding.cetCommonName.setHint(R.string.common_family_hint_title);
        } else if (itemType == 3) {
            targetId = savedInstanceState.getString("roomID");
            targetName = savedInstanceState.getString("roomName");
            binding.tbToolbar.setTitle(R.string.common_family_info_title);
            binding.cetCommonName.setHint(R.string.room_hint_title);
        } else if (itemType == 4) {
            targetId = savedInstanceState.getString("deviceHolderID");
            targetName = savedInstanceState.getString("deviceName");
            binding.tbToolbar.setTitle(R.string.common_family_info_title);
        } else {
            targetId = savedInstanceState.getString("memberID");
            targetName = savedInstanceState.getString("memberName");
            binding.tbToolbar.setTitle(R.string.common_family_info_title);
        }
        binding.cetCommonName.setText(targetName);
        // Save starts disabled until the text changes.
        binding.tbToolbar.disableOptions();
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, v -> finish());
        binding.tbToolbar.setOptionOnClickListener(this);

        binding.cetCommonName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Because TextUtils.equals treats a null targetName as different, any non-blank text
            // enables save when no name was loaded.
            @Override
            public void afterTextChanged(Editable s) {
                // 名称非空且有改动时才允许保存
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s.toString().trim()) &&
                        !TextUtils.equals(s, targetName)) {
                    binding.tbToolbar.enableOptions();
                } else {
                    binding.tbToolbar.disableOptions();
                }
            }
        });
        viewModel.resultLiveData.observe(Akeeta_CommonRenameActivity.this, tResponseModel -> {
            // Ignores null values.
            if (tResponseModel == null) {
                return;
            }
            // The result carries the dialog flag and success message back to the caller through
            // the activity result.
            if (tResponseModel.isSuccess()) {
                Akeeta_CommonRenameModel data = new Akeeta_CommonRenameModel();
                data.setShowDialog(tResponseModel.getShowDialog());
                data.setSuccessMessage(tResponseModel.getSuccessMessage());
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable(Akeeta_CommonModel.COMMON_NAME_MODEL_DATA, data);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            } else if (tResponseModel.status == ResponseModel.STATUS_ERROR) {
                hideLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The name is sent untrimmed; trimming is used only for the blank check.
        String newName = binding.cetCommonName.getText().toString();
        if (itemType == 1) {
            HouseParams houseParams = new HouseParams(newName);
            // Loading is posted before the request so that the observer state reflects the pending
            // call.
            viewModel.resultLiveData.postValue(ResponseModel.ofLoading());
            // RenameResultHandler and the adapter convert the manager callback into ResponseModel
            // values posted to resultLiveData.
            LiveDataCallback callback = new LiveDataCallback<>(viewModel.resultLiveData, new RenameResultHandler(viewModel));
            BaseRepository.CallbackAdapter adapter = new BaseRepository.CallbackAdapter(callback);
            // House renames send the new name wrapped in HouseParams together with the house id.
            ArgHouseManager.initialize().modifyHouseName(houseParams, targetId, new BaseDataSource.SimpleArgHttpCallback<>(adapter));
        } else if (itemType == 3) {
            viewModel.resultLiveData.postValue(ResponseModel.ofLoading());
            LiveDataCallback callback = new LiveDataCallback<>(viewModel.resultLiveData, new RenameResultHandler(viewModel));
            BaseRepository.CallbackAdapter adapter = new BaseRepository.CallbackAdapter(callback);
            // Room renames pass the room id and the raw new name directly.
            ArgRoomManager.initialize().modifyRoomName(targetId, newName, new BaseDataSource.SimpleArgHttpCallback<>(adapter));
        }
    }
}
