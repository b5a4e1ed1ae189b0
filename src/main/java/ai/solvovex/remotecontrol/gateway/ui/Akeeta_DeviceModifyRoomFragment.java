/*
 * Adds one radio button per room in the shared AppState room list, each tagged with its
 * ArgRoomInfo. On each randomValue from the activity's view model, it sends the checked room's id
 * and name to updateRoom. When no button is checked, nothing is sent.
 */
package ai.solvovex.remotecontrol.gateway.ui;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneMvvmFragment;
import ai.solvovex.remotecontrol.base.BoneSubViewModel;
import ai.solvovex.remotecontrol.databinding.FragmentDeviceModifyRoomBinding;

import android.view.View;
import android.widget.RadioButton;

import app.core.base.family.AppState;

import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

/**
 * The modify page's room choice: the house's rooms, the device's own checked; the toolbar's save
 * moves the device to the checked one.
 */
public class Akeeta_DeviceModifyRoomFragment extends BoneMvvmFragment<BoneSubViewModel, FragmentDeviceModifyRoomBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_modify_room;
    }

    @Override
    public void initView() {
        Akeeta_DeviceModifyActivity activity = (Akeeta_DeviceModifyActivity) getActivity();
        // With a null room list the group stays empty, and a later save finds nothing checked.
        if (AppState.getInstance().roomList != null) {
            for (ArgRoomInfo room : AppState.getInstance().roomList) {
                RadioButton button = new RadioButton(getContext());
                button.setText(room.getName());
                // The tag holds the room itself, so the save step reads id and name from the
                // button without an index lookup into roomList.
                button.setTag(room);
                binding.rgRooms.addView(button);
                // Rooms are matched by roomId against the activity's roomId; if none matches, for
                // example an absent extra leaving 0, no button starts checked.
                button.setChecked(room.getRoomId() == activity.roomId);
            }
        }
        activity.viewModel.randomValue.observe(getViewLifecycleOwner(), value -> {
            // RadioGroup gives its id-less child buttons generated ids, so the checked id finds
            // its button; with nothing checked the id is -1 and findViewById returns null.
            View checked = binding.rgRooms.findViewById(binding.rgRooms.getCheckedRadioButtonId());
            if (checked != null) {
                ArgRoomInfo room = (ArgRoomInfo) checked.getTag();
                activity.viewModel.updateRoom(activity.deviceId, room.getRoomId(), room.getName());
            }
        });
    }
}
