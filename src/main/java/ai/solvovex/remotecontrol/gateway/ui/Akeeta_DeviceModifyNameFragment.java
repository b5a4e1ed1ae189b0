/*
 * Puts the activity's deviceName into the text field. Each time the activity's view model emits
 * randomValue, it calls modifyName with the activity's deviceId and the trimmed text.
 */
package ai.solvovex.remotecontrol.gateway.ui;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneMvvmFragment;
import ai.solvovex.remotecontrol.base.BoneSubViewModel;
import ai.solvovex.remotecontrol.databinding.FragmentDeviceModifyNameBinding;

/**
 * The modify page's name editor; the toolbar's save sends the name as typed.
 */
public class Akeeta_DeviceModifyNameFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentDeviceModifyNameBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_modify_name;
    }

    @Override
    public void initView() {
        // The cast ties this fragment to Akeeta_DeviceModifyActivity; under any other host it
        // throws ClassCastException.
        Akeeta_DeviceModifyActivity activity = (Akeeta_DeviceModifyActivity) getActivity();
        binding.etDeviceName.setText(activity.deviceName);
        // Trimming sends "  Lamp " as "Lamp" and an all-blank field as an empty name. If
        // randomValue already holds a value when this observer starts, LiveData delivers it at
        // once, and that also calls modifyName.
        activity.viewModel.randomValue.observe(getViewLifecycleOwner(),
                value -> activity.viewModel.modifyName(activity.deviceId, binding.etDeviceName.getText().toString().trim()));
    }
}
