/*
 * Binds device tiles, with a split between gateways and controllable devices. Gateways get only
 * the gateway icon and an offline label when they are offline. Other devices get a light checkbox
 * driven by their on state, plus a fan checkbox for fan lights. Each checkbox has click and
 * before-check listeners that hold this adapter, the device and, for click listeners, the view
 * holder. The tile icon is looked up by a name built from the on state and device type. checker is
 * a per-position hook that the owning fragment fills in.
 */
package ai.solvovex.remotecontrol.main.ui.home.tabs;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.LogoCheckBox;

import android.view.View;
import android.widget.TextView;

import app.home.group.DeviceCheckAllowed;
import app.home.group.DeviceCheckCallback;
import app.home.group.DeviceSwitchClickListener;
import app.home.group.ItemChildClickListener;

import com.blankj.utilcode.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;

public class HomeDeviceAdapter extends BaseQuickAdapter<ArgDeviceInfo, BaseViewHolder> {

    /**
     * Set by HomeDeviceFragment to decide whether the item at an adapter position may currently be
     * operated.
     */
    public ItemClickChecker checker;

    public HomeDeviceAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ArgDeviceInfo deviceInfo) {
        baseViewHolder.setText(R.id.tvDevName, deviceInfo.getName());
        LogoCheckBox checkBoxLight = baseViewHolder.getView(R.id.cboxDevice);
        LogoCheckBox checkBoxFan = baseViewHolder.getView(R.id.cboxFan);
        TextView tvDevOffline = baseViewHolder.getView(R.id.tvDevOffline);
        // Non-gateway devices never show the offline label; only a gateway that is not online
        // does.
        tvDevOffline.setVisibility(deviceInfo.isGateway()
                && !deviceInfo.isOnline() ? View.VISIBLE : View.GONE);

        if (deviceInfo.isGateway()) {
            checkBoxLight.setVisibility(View.GONE);
            checkBoxFan.setVisibility(View.GONE);
            baseViewHolder.setImageResource(R.id.ivDeviceIcon, R.drawable.ic_gateway);
        } else {
            String type = deviceInfo.getDeviceType();
            // Switches report their own switch state, other devices their device state. The same
            // value sets the checkbox and picks the icon, so the two stay in step.
            boolean isOn = deviceInfo.isSwitch() ? deviceInfo.isSwitchOn() : deviceInfo.isDeviceOn();
            checkBoxLight.setVisibility(View.VISIBLE);
            checkBoxLight.setVisibility(View.VISIBLE);
            checkBoxLight.setOnClickListener(new DeviceSwitchClickListener(this, checkBoxLight, baseViewHolder, deviceInfo, type));
            checkBoxLight.setBeforeCheckListener(new DeviceCheckCallback(this, deviceInfo));
            checkBoxLight.setChecked(isOn);

            // Fan lights show the fan checkbox. Every other non-gateway device hides it and shows
            // the light checkbox without a logo.
            if (deviceInfo.isFanLight()) {
                checkBoxFan.setVisibility(View.VISIBLE);
                // A floor-standing fan shows only the fan checkbox, without a logo, and hides the
                // light checkbox. Other fan lights show both, each with a logo.
                if (deviceInfo.isFloorStandingFans()) {
                    checkBoxLight.setVisibility(View.GONE);
                    checkBoxFan.setLogoVisible(false);
                } else {
                    checkBoxLight.setLogoVisible(true);
                    checkBoxFan.setLogoVisible(true);
                }
                checkBoxFan.setBeforeCheckListener(new DeviceCheckAllowed(this, deviceInfo));
                checkBoxFan.setChecked(deviceInfo.isFanOn());
                checkBoxFan.setOnClickListener(new ItemChildClickListener(this, checkBoxFan, baseViewHolder));
            } else {
                checkBoxLight.setLogoVisible(false);
                checkBoxFan.setVisibility(View.GONE);
            }

            baseViewHolder.setImageResource(R.id.ivDeviceIcon, getDeviceIcon(isOn, type));
        }

    }

    public final int getDeviceIcon(boolean isOn, String deviceType) {
        // For example, isOn true and deviceType "12" give "device_icon_1_12", and isOn false gives
        // "device_icon_0_12". If no drawable has that name, the id is not positive and the default
        // device icon is used.
        String iconName = String.format("device_icon_%d_%s", isOn ? 1 : 0, deviceType);
        int iconId = ResourceUtils.getDrawableIdByName(iconName);
        return iconId > 0 ? iconId : R.drawable.ic_device_default;
    }

    /**
     * Returns true when the item at the given adapter position may be operated.
     * HomeDeviceFragment's version also shows a toast when a BLE strip is not connected.
     */
    public interface ItemClickChecker {
        boolean check(int position);
    }
}
