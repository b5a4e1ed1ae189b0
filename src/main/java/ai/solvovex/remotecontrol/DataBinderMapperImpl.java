/*
 * Resolves data-binding requests for this app's layouts. It turns a root-view tag string into a
 * layout resource id, and a layout id plus an inflated root view into the matching binding object.
 * It also turns a binding-variable number into its name. Two static tables drive the layout
 * lookups: LayoutIdMap keys tag strings to layout ids, and layoutIdIndex keys layout ids to small
 * case numbers that getDataBinder switches on. A binding is built only when the layout id is
 * listed and the root view's tag equals the exact string expected for that layout; a listed layout
 * with a wrong or absent tag throws instead. collectDependencies supplies the mappers of two
 * libraries alongside this one.
 */
package ai.solvovex.remotecontrol;

import ai.solvovex.remotecontrol.databinding.ActivityAboutBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityBleDeviceBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityBleDevicePopBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityChooseCountryBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityCodeLoginVerificationBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityCommonRenameBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityCommonWebviewBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityDeviceAboutBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityDeviceConnectProgressBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityDeviceDetailBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityDeviceModeBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityDeviceModifyBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityDeviceUpdateBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityFamilyAddBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityFamilyManageBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityFamilyMemberBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityFamilySettingsBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityForgetPasswordBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityInviteMemberMethodBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityInvitedMemberBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityLoginBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityMainBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityMeQrBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityModifyListViewBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityModifyNickBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityRegisterBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityScanQrBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivitySettingsBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivitySwitchFamilyBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityTestBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityUnregisterBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityUserCenterBindingImpl;
import ai.solvovex.remotecontrol.databinding.ActivityWifiBindingImpl;
import ai.solvovex.remotecontrol.databinding.DialogGoogleLoginTipsBindingImpl;
import ai.solvovex.remotecontrol.databinding.FragmentBleListBindingImpl;
import ai.solvovex.remotecontrol.databinding.FragmentBleScanBindingEnImpl;
import ai.solvovex.remotecontrol.databinding.FragmentBleScanBindingImpl;
import ai.solvovex.remotecontrol.databinding.FragmentBleScanHelpBindingImpl;
import ai.solvovex.remotecontrol.databinding.FragmentDeviceModeBindingImpl;
import ai.solvovex.remotecontrol.databinding.FragmentDeviceModifyNameBindingImpl;
import ai.solvovex.remotecontrol.databinding.FragmentDeviceModifyRoomBindingImpl;
import ai.solvovex.remotecontrol.databinding.FragmentForgetpwdInputAccountBindingImpl;
import ai.solvovex.remotecontrol.databinding.FragmentForgetpwdInputCodeBindingImpl;
import ai.solvovex.remotecontrol.databinding.FragmentForgetpwdModifyPasswordBindingImpl;
import ai.solvovex.remotecontrol.databinding.FragmentForgetpwdVerifyAccountBindingImpl;
import ai.solvovex.remotecontrol.databinding.FragmentHomeDeviceBindingImpl;
import ai.solvovex.remotecontrol.databinding.FragmentMeshSelectListBindingImpl;
import ai.solvovex.remotecontrol.databinding.FragmentRegisterInputAccountBindingImpl;
import ai.solvovex.remotecontrol.databinding.FragmentWifiBleListBindingImpl;
import ai.solvovex.remotecontrol.databinding.LayoutPrivacyContentBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every override reads only the shared static tables and its arguments,
 * so separate instances answer identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Reverse lookup from a root-view tag string to the layout resource it belongs to, read only
     * by getLayoutId in this file.
     */
    public static class LayoutIdMap {
        /**
         * The static block below puts 50 entries for 49 layouts into it, because fragment_ble_scan
         * is listed under two tags. It is filled when the nested class is first loaded, and this
         * file writes to it nowhere else.
         */
        public static final HashMap<String, Integer> layoutTagIds = new HashMap<>(50);

        static {
            // Each key has the form "layout/<layout name>_0" and must match, character for
            // character, the string getDataBinder compares against for the same layout. If one
            // side is renamed without the other, getLayoutId resolves a tag that getDataBinder
            // then rejects, or the reverse.
            layoutTagIds.put("layout/activity_about_0", Integer.valueOf((int) R.layout.activity_about));
            layoutTagIds.put("layout/activity_ble_device_0", Integer.valueOf((int) R.layout.activity_ble_device));
            layoutTagIds.put("layout/activity_ble_device_pop_0", Integer.valueOf((int) R.layout.activity_ble_device_pop));
            layoutTagIds.put("layout/activity_choose_country_0", Integer.valueOf((int) R.layout.activity_choose_country));
            layoutTagIds.put("layout/activity_code_login_verification_0", Integer.valueOf((int) R.layout.activity_code_login_verification));
            layoutTagIds.put("layout/activity_common_rename_0", Integer.valueOf((int) R.layout.activity_common_rename));
            layoutTagIds.put("layout/activity_common_webview_0", Integer.valueOf((int) R.layout.activity_common_webview));
            layoutTagIds.put("layout/activity_device_about_0", Integer.valueOf((int) R.layout.activity_device_about));
            layoutTagIds.put("layout/activity_device_connect_progress_0", Integer.valueOf((int) R.layout.activity_device_connect_progress));
            layoutTagIds.put("layout/activity_device_detail_0", Integer.valueOf((int) R.layout.activity_device_detail));
            layoutTagIds.put("layout/activity_device_mode_0", Integer.valueOf((int) R.layout.activity_device_mode));
            layoutTagIds.put("layout/activity_device_modify_0", Integer.valueOf((int) R.layout.activity_device_modify));
            layoutTagIds.put("layout/activity_device_update_0", Integer.valueOf((int) R.layout.activity_device_update));
            layoutTagIds.put("layout/activity_family_add_0", Integer.valueOf((int) R.layout.activity_family_add));
            layoutTagIds.put("layout/activity_family_manage_0", Integer.valueOf((int) R.layout.activity_family_manage));
            layoutTagIds.put("layout/activity_family_member_0", Integer.valueOf((int) R.layout.activity_family_member));
            layoutTagIds.put("layout/activity_family_settings_0", Integer.valueOf((int) R.layout.activity_family_settings));
            layoutTagIds.put("layout/activity_forget_password_0", Integer.valueOf((int) R.layout.activity_forget_password));
            layoutTagIds.put("layout/activity_invite_member_method_0", Integer.valueOf((int) R.layout.activity_invite_member_method));
            layoutTagIds.put("layout/activity_invited_member_0", Integer.valueOf((int) R.layout.activity_invited_member));
            layoutTagIds.put("layout/activity_login_0", Integer.valueOf((int) R.layout.activity_login));
            layoutTagIds.put("layout/activity_main_0", Integer.valueOf((int) R.layout.activity_main));
            layoutTagIds.put("layout/activity_me_qr_0", Integer.valueOf((int) R.layout.activity_me_qr));
            layoutTagIds.put("layout/activity_modify_list_view_0", Integer.valueOf((int) R.layout.activity_modify_list_view));
            layoutTagIds.put("layout/activity_modify_nick_0", Integer.valueOf((int) R.layout.activity_modify_nick));
            layoutTagIds.put("layout/activity_register_0", Integer.valueOf((int) R.layout.activity_register));
            layoutTagIds.put("layout/activity_scan_qr_0", Integer.valueOf((int) R.layout.activity_scan_qr));
            layoutTagIds.put("layout/activity_settings_0", Integer.valueOf((int) R.layout.activity_settings));
            layoutTagIds.put("layout/activity_switch_family_0", Integer.valueOf((int) R.layout.activity_switch_family));
            layoutTagIds.put("layout/activity_test_0", Integer.valueOf((int) R.layout.activity_test));
            layoutTagIds.put("layout/activity_unregister_0", Integer.valueOf((int) R.layout.activity_unregister));
            layoutTagIds.put("layout/activity_user_center_0", Integer.valueOf((int) R.layout.activity_user_center));
            layoutTagIds.put("layout/activity_wifi_0", Integer.valueOf((int) R.layout.activity_wifi));
            layoutTagIds.put("layout/dialog_google_login_tips_0", Integer.valueOf((int) R.layout.dialog_google_login_tips));
            layoutTagIds.put("layout/fragment_ble_list_0", Integer.valueOf((int) R.layout.fragment_ble_list));
            layoutTagIds.put("layout/fragment_ble_scan_0", Integer.valueOf((int) R.layout.fragment_ble_scan));
            // fragment_ble_scan has a default version and one in the English-locale resource
            // folder ("layout-en"). Both tags resolve to the same resource id, so
            // getLayoutId("layout-en/fragment_ble_scan_0") also returns
            // R.layout.fragment_ble_scan.
            layoutTagIds.put("layout-en/fragment_ble_scan_0", Integer.valueOf((int) R.layout.fragment_ble_scan));
            layoutTagIds.put("layout/fragment_ble_scan_help_0", Integer.valueOf((int) R.layout.fragment_ble_scan_help));
            layoutTagIds.put("layout/fragment_device_mode_0", Integer.valueOf((int) R.layout.fragment_device_mode));
            layoutTagIds.put("layout/fragment_device_modify_name_0", Integer.valueOf((int) R.layout.fragment_device_modify_name));
            layoutTagIds.put("layout/fragment_device_modify_room_0", Integer.valueOf((int) R.layout.fragment_device_modify_room));
            layoutTagIds.put("layout/fragment_forgetpwd_input_account_0", Integer.valueOf((int) R.layout.fragment_forgetpwd_input_account));
            layoutTagIds.put("layout/fragment_forgetpwd_input_code_0", Integer.valueOf((int) R.layout.fragment_forgetpwd_input_code));
            layoutTagIds.put("layout/fragment_forgetpwd_modify_password_0", Integer.valueOf((int) R.layout.fragment_forgetpwd_modify_password));
            layoutTagIds.put("layout/fragment_forgetpwd_verify_account_0", Integer.valueOf((int) R.layout.fragment_forgetpwd_verify_account));
            layoutTagIds.put("layout/fragment_home_device_0", Integer.valueOf((int) R.layout.fragment_home_device));
            layoutTagIds.put("layout/fragment_mesh_select_list_0", Integer.valueOf((int) R.layout.fragment_mesh_select_list));
            layoutTagIds.put("layout/fragment_register_input_account_0", Integer.valueOf((int) R.layout.fragment_register_input_account));
            layoutTagIds.put("layout/fragment_wifi_ble_list_0", Integer.valueOf((int) R.layout.fragment_wifi_ble_list));
            // Last of the 50 puts; the keys are unique, so no later entry overwrites an earlier
            // one.
            layoutTagIds.put("layout/layout_privacy_content_0", Integer.valueOf((int) R.layout.layout_privacy_content));
        }
    }

    /**
     * Resolves a root-view tag to its layout resource id through LayoutIdMap, with 0 as the
     * no-match result.
     */
    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        // Receives the boxed map value inside the condition below, so the map is queried only once
        // per call.
        Integer tmpVal;
        // The null check comes first, so a null tag never reaches HashMap.get; a non-null tag
        // absent from the table, such as "layout/unknown_0", also fails the condition. Example:
        // "layout/activity_login_0" yields R.layout.activity_login.
        if (tag != null && (tmpVal = LayoutIdMap.layoutTagIds.get(tag)) != null) {
            return tmpVal.intValue();
        }
        // Returned both for a null tag and for an unknown one, so callers cannot tell those cases
        // apart. Android resource ids are never 0, so this value cannot collide with a real
        // layout.
        return 0;
    }

    /**
     * Names a binding-variable number using the BrIdNames table.
     */
    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a key it does not hold, so any number outside 0 to 12
        // gives null rather than an exception. Example: 9 gives "userInfo", while 13 or -1 gives
        // null.
        return BrIdNames.brIdNameMap.get(localId);
    }

    /**
     * Lists the other mappers whose layouts and variable numbers are resolved alongside this one.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Sized for exactly the two mappers added below. A new list and new mapper instances are
        // created on every call; nothing is cached here.
        List<DataBinderMapper> result = new ArrayList<>(2);
        // Mapper from the androidx data binding base-adapters package, placed first in the
        // returned list.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Mapper from the com.chad.library package, placed second; the list keeps this insertion
        // order.
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }

    /**
     * Number-to-name table for binding variables, read by convertBrIdToString.
     */
    public static class BrIdNames {
        /**
         * Filled with thirteen entries, keys 0 through 12 with no gaps. SparseArray keeps its keys
         * sorted and finds them by binary search, avoiding boxing of the int keys.
         */
        public static final SparseArray<String> brIdNameMap = new SparseArray<>(13);

        static {
            // Key 0 holds "_all". Keys 1 to 12 name the variables in alphabetical order, with
            // consecutive numbers; for example, 4 is "isCN" and 5 is "isChina".
            brIdNameMap.put(0, "_all");
            brIdNameMap.put(1, "btnText");
            brIdNameMap.put(2, "canSelectRoom");
            brIdNameMap.put(3, "detail");
            brIdNameMap.put(4, "isCN");
            brIdNameMap.put(5, "isChina");
            brIdNameMap.put(6, "isCodeLogin");
            brIdNameMap.put(7, "nextBtnEnable");
            brIdNameMap.put(8, "password");
            brIdNameMap.put(9, "userInfo");
            brIdNameMap.put(10, "userName");
            brIdNameMap.put(11, "wifiName");
            brIdNameMap.put(12, "wifiPassword");
        }
    }

    // Maps layout resource ids to the internal indices used by getDataBinder.
    public static final SparseIntArray layoutIdIndex = new SparseIntArray(49);

    static {
        // Case numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key,
        // and getDataBinder treats any result of 0 or below as an unlisted layout. The 49 numbers
        // follow the same order as the LayoutIdMap entries, and each must equal a case label in
        // the switch of getDataBinder.
        layoutIdIndex.put(R.layout.activity_about, 1);
        layoutIdIndex.put(R.layout.activity_ble_device, 2);
        layoutIdIndex.put(R.layout.activity_ble_device_pop, 3);
        layoutIdIndex.put(R.layout.activity_choose_country, 4);
        layoutIdIndex.put(R.layout.activity_code_login_verification, 5);
        layoutIdIndex.put(R.layout.activity_common_rename, 6);
        layoutIdIndex.put(R.layout.activity_common_webview, 7);
        layoutIdIndex.put(R.layout.activity_device_about, 8);
        layoutIdIndex.put(R.layout.activity_device_connect_progress, 9);
        layoutIdIndex.put(R.layout.activity_device_detail, 10);
        layoutIdIndex.put(R.layout.activity_device_mode, 11);
        layoutIdIndex.put(R.layout.activity_device_modify, 12);
        layoutIdIndex.put(R.layout.activity_device_update, 13);
        layoutIdIndex.put(R.layout.activity_family_add, 14);
        layoutIdIndex.put(R.layout.activity_family_manage, 15);
        layoutIdIndex.put(R.layout.activity_family_member, 16);
        layoutIdIndex.put(R.layout.activity_family_settings, 17);
        layoutIdIndex.put(R.layout.activity_forget_password, 18);
        layoutIdIndex.put(R.layout.activity_invite_member_method, 19);
        layoutIdIndex.put(R.layout.activity_invited_member, 20);
        layoutIdIndex.put(R.layout.activity_login, 21);
        layoutIdIndex.put(R.layout.activity_main, 22);
        layoutIdIndex.put(R.layout.activity_me_qr, 23);
        layoutIdIndex.put(R.layout.activity_modify_list_view, 24);
        layoutIdIndex.put(R.layout.activity_modify_nick, 25);
        layoutIdIndex.put(R.layout.activity_register, 26);
        layoutIdIndex.put(R.layout.activity_scan_qr, 27);
        layoutIdIndex.put(R.layout.activity_settings, 28);
        layoutIdIndex.put(R.layout.activity_switch_family, 29);
        layoutIdIndex.put(R.layout.activity_test, 30);
        layoutIdIndex.put(R.layout.activity_unregister, 31);
        layoutIdIndex.put(R.layout.activity_user_center, 32);
        layoutIdIndex.put(R.layout.activity_wifi, 33);
        layoutIdIndex.put(R.layout.dialog_google_login_tips, 34);
        layoutIdIndex.put(R.layout.fragment_ble_list, 35);
        // Only one entry for fragment_ble_scan, although LayoutIdMap lists two tags for it. Both
        // versions share this resource id, and case 36 tells them apart later by the view's tag.
        layoutIdIndex.put(R.layout.fragment_ble_scan, 36);
        layoutIdIndex.put(R.layout.fragment_ble_scan_help, 37);
        layoutIdIndex.put(R.layout.fragment_device_mode, 38);
        layoutIdIndex.put(R.layout.fragment_device_modify_name, 39);
        layoutIdIndex.put(R.layout.fragment_device_modify_room, 40);
        layoutIdIndex.put(R.layout.fragment_forgetpwd_input_account, 41);
        layoutIdIndex.put(R.layout.fragment_forgetpwd_input_code, 42);
        layoutIdIndex.put(R.layout.fragment_forgetpwd_modify_password, 43);
        layoutIdIndex.put(R.layout.fragment_forgetpwd_verify_account, 44);
        layoutIdIndex.put(R.layout.fragment_home_device, 45);
        layoutIdIndex.put(R.layout.fragment_mesh_select_list, 46);
        layoutIdIndex.put(R.layout.fragment_register_input_account, 47);
        layoutIdIndex.put(R.layout.fragment_wifi_ble_list, 48);
        // Highest index, 49; the switch in getDataBinder has one case for each number from 1
        // through 49.
        layoutIdIndex.put(R.layout.layout_privacy_content, 49);
    }

    /**
     * Builds the binding object for a single inflated root view, after checking that the layout is
     * listed and the view's tag matches it.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id absent from the table yields 0 here, SparseIntArray's default for a missing
        // key.
        int localizedLayoutId = layoutIdIndex.get(layoutId);
        // Null, not an exception, signals that this mapper has no binding for the layout. This
        // check runs before the tag check, so an unlisted layout's untagged view returns null
        // rather than hitting the exception below.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The root view's tag is read once and then compared against one or two tag strings by
        // equality in the matching case.
        Object tag = view.getTag();
        // A listed layout whose root view carries no tag cannot be matched to a binding class, so
        // it is treated as an error rather than as "no binding".
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only its own tag string and otherwise throws IllegalArgumentException
        // naming the layout and the tag received. The cases differ only in that string and the
        // binding class, except case 36, which accepts two.
        switch (localizedLayoutId) {
            case 1:
                // equals is called on the literal, so a tag of any other type or value compares
                // false and leads to the throw below. A non-String tag therefore causes no
                // ClassCastException.
                if ("layout/activity_about_0".equals(tag)) {
                    // The component argument is handed on unchanged together with the root view;
                    // this method does no other setup of the binding.
                    return new ActivityAboutBindingImpl(component, view);
                }
                // Reached when the layout id is listed but the tag belongs elsewhere, e.g. a view
                // tagged "layout/activity_main_0" passed with R.layout.activity_about.
                throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_ble_device_0".equals(tag)) {
                    return new ActivityBleDeviceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_ble_device is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_ble_device_pop_0".equals(tag)) {
                    return new ActivityBleDevicePopBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_ble_device_pop is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_choose_country_0".equals(tag)) {
                    return new ActivityChooseCountryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_choose_country is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_code_login_verification_0".equals(tag)) {
                    return new ActivityCodeLoginVerificationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_code_login_verification is invalid. Received: " + tag);
            case 6:
                if ("layout/activity_common_rename_0".equals(tag)) {
                    return new ActivityCommonRenameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_common_rename is invalid. Received: " + tag);
            case 7:
                if ("layout/activity_common_webview_0".equals(tag)) {
                    return new ActivityCommonWebviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_common_webview is invalid. Received: " + tag);
            case 8:
                if ("layout/activity_device_about_0".equals(tag)) {
                    return new ActivityDeviceAboutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_about is invalid. Received: " + tag);
            case 9:
                if ("layout/activity_device_connect_progress_0".equals(tag)) {
                    return new ActivityDeviceConnectProgressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_connect_progress is invalid. Received: " + tag);
            case 10:
                if ("layout/activity_device_detail_0".equals(tag)) {
                    return new ActivityDeviceDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_detail is invalid. Received: " + tag);
            case 11:
                if ("layout/activity_device_mode_0".equals(tag)) {
                    return new ActivityDeviceModeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_mode is invalid. Received: " + tag);
            case 12:
                if ("layout/activity_device_modify_0".equals(tag)) {
                    return new ActivityDeviceModifyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_modify is invalid. Received: " + tag);
            case 13:
                if ("layout/activity_device_update_0".equals(tag)) {
                    return new ActivityDeviceUpdateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_update is invalid. Received: " + tag);
            // Family screens occupy indices 14 to 17, contiguous like every other group, because
            // the indices simply count the layouts in alphabetical order.
            case 14:
                if ("layout/activity_family_add_0".equals(tag)) {
                    return new ActivityFamilyAddBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_family_add is invalid. Received: " + tag);
            case 15:
                if ("layout/activity_family_manage_0".equals(tag)) {
                    return new ActivityFamilyManageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_family_manage is invalid. Received: " + tag);
            case 16:
                if ("layout/activity_family_member_0".equals(tag)) {
                    return new ActivityFamilyMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_family_member is invalid. Received: " + tag);
            case 17:
                if ("layout/activity_family_settings_0".equals(tag)) {
                    return new ActivityFamilySettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_family_settings is invalid. Received: " + tag);
            case 18:
                if ("layout/activity_forget_password_0".equals(tag)) {
                    return new ActivityForgetPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
            case 19:
                if ("layout/activity_invite_member_method_0".equals(tag)) {
                    return new ActivityInviteMemberMethodBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_invite_member_method is invalid. Received: " + tag);
            case 20:
                if ("layout/activity_invited_member_0".equals(tag)) {
                    return new ActivityInvitedMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_invited_member is invalid. Received: " + tag);
            // Worked path: R.layout.activity_login maps to index 21, the tag
            // "layout/activity_login_0" matches, and an ActivityLoginBindingImpl is returned; the
            // same layout with the tag "layout/activity_register_0" throws.
            case 21:
                if ("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            case 22:
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case 23:
                if ("layout/activity_me_qr_0".equals(tag)) {
                    return new ActivityMeQrBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_me_qr is invalid. Received: " + tag);
            case 24:
                if ("layout/activity_modify_list_view_0".equals(tag)) {
                    return new ActivityModifyListViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_modify_list_view is invalid. Received: " + tag);
            case 25:
                if ("layout/activity_modify_nick_0".equals(tag)) {
                    return new ActivityModifyNickBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_modify_nick is invalid. Received: " + tag);
            case 26:
                if ("layout/activity_register_0".equals(tag)) {
                    return new ActivityRegisterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
            case 27:
                if ("layout/activity_scan_qr_0".equals(tag)) {
                    return new ActivityScanQrBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_scan_qr is invalid. Received: " + tag);
            case 28:
                if ("layout/activity_settings_0".equals(tag)) {
                    return new ActivitySettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
            case 29:
                if ("layout/activity_switch_family_0".equals(tag)) {
                    return new ActivitySwitchFamilyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_switch_family is invalid. Received: " + tag);
            case 30:
                if ("layout/activity_test_0".equals(tag)) {
                    return new ActivityTestBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
            case 31:
                if ("layout/activity_unregister_0".equals(tag)) {
                    return new ActivityUnregisterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_unregister is invalid. Received: " + tag);
            case 32:
                if ("layout/activity_user_center_0".equals(tag)) {
                    return new ActivityUserCenterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_center is invalid. Received: " + tag);
            case 33:
                if ("layout/activity_wifi_0".equals(tag)) {
                    return new ActivityWifiBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wifi is invalid. Received: " + tag);
            case 34:
                if ("layout/dialog_google_login_tips_0".equals(tag)) {
                    return new DialogGoogleLoginTipsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_google_login_tips is invalid. Received: " + tag);
            case 35:
                if ("layout/fragment_ble_list_0".equals(tag)) {
                    return new FragmentBleListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ble_list is invalid. Received: " + tag);
            // The only case with two accepted tags: the default and English-locale versions of
            // fragment_ble_scan, both reached through index 36.
            case 36:
                // The default-folder tag is tested first; the two tags are distinct strings, so
                // their order only decides which comparison runs first.
                if ("layout/fragment_ble_scan_0".equals(tag)) {
                    return new FragmentBleScanBindingImpl(component, view);
                }
                // The English-locale tag gets its own binding class, FragmentBleScanBindingEnImpl,
                // while sharing the resource id and case number with the default version.
                if ("layout-en/fragment_ble_scan_0".equals(tag)) {
                    return new FragmentBleScanBindingEnImpl(component, view);
                }
                // Any other tag for this layout ends here, including one from a locale folder that
                // is not listed above.
                throw new IllegalArgumentException("The tag for fragment_ble_scan is invalid. Received: " + tag);
            case 37:
                if ("layout/fragment_ble_scan_help_0".equals(tag)) {
                    return new FragmentBleScanHelpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ble_scan_help is invalid. Received: " + tag);
            case 38:
                if ("layout/fragment_device_mode_0".equals(tag)) {
                    return new FragmentDeviceModeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_device_mode is invalid. Received: " + tag);
            case 39:
                if ("layout/fragment_device_modify_name_0".equals(tag)) {
                    return new FragmentDeviceModifyNameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_device_modify_name is invalid. Received: " + tag);
            case 40:
                if ("layout/fragment_device_modify_room_0".equals(tag)) {
                    return new FragmentDeviceModifyRoomBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_device_modify_room is invalid. Received: " + tag);
            case 41:
                if ("layout/fragment_forgetpwd_input_account_0".equals(tag)) {
                    return new FragmentForgetpwdInputAccountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_forgetpwd_input_account is invalid. Received: " + tag);
            case 42:
                if ("layout/fragment_forgetpwd_input_code_0".equals(tag)) {
                    return new FragmentForgetpwdInputCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_forgetpwd_input_code is invalid. Received: " + tag);
            case 43:
                if ("layout/fragment_forgetpwd_modify_password_0".equals(tag)) {
                    return new FragmentForgetpwdModifyPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_forgetpwd_modify_password is invalid. Received: " + tag);
            case 44:
                if ("layout/fragment_forgetpwd_verify_account_0".equals(tag)) {
                    return new FragmentForgetpwdVerifyAccountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_forgetpwd_verify_account is invalid. Received: " + tag);
            case 45:
                if ("layout/fragment_home_device_0".equals(tag)) {
                    return new FragmentHomeDeviceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_device is invalid. Received: " + tag);
            case 46:
                if ("layout/fragment_mesh_select_list_0".equals(tag)) {
                    return new FragmentMeshSelectListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mesh_select_list is invalid. Received: " + tag);
            case 47:
                if ("layout/fragment_register_input_account_0".equals(tag)) {
                    return new FragmentRegisterInputAccountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_register_input_account is invalid. Received: " + tag);
            case 48:
                if ("layout/fragment_wifi_ble_list_0".equals(tag)) {
                    return new FragmentWifiBleListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wifi_ble_list is invalid. Received: " + tag);
            // Index 49 is the last listed layout and the only one whose name starts with
            // "layout_", so its tag reads "layout/layout_privacy_content_0".
            case 49:
                if ("layout/layout_privacy_content_0".equals(tag)) {
                    return new LayoutPrivacyContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_privacy_content is invalid. Received: " + tag);
            // Every index stored in layoutIdIndex has a case above, and values of 0 or below
            // already returned at the top. This branch would return null only for an index the
            // table holds without a matching case.
            default:
                return null;
        }
    }

    /**
     * Array form, used when a layout's root yields several views; no path through it constructs a
     * binding.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null in four cases, tested left to right so that views[0] is read only when the
        // array is non-null and non-empty: a null array, an empty array, a layout not in
        // layoutIdIndex, or a first view whose tag is set.
        if (views == null || views.length == 0 || layoutIdIndex.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only for a listed layout whose first view has a null tag; the message matches
        // the one the single-view method throws for an untagged root.
        throw new RuntimeException("view must have a tag");
    }
}
