/*
 * Wraps an SDK house detail together with its id and two locally attached model lists, and turns
 * the SDK getters into null-tolerant reads. Address, name and room-count accessors return null or
 * 0 whenever no detail is held, so callers use hasHouseData to tell "no data yet" apart from empty
 * fields. isMyselfOwn scans the member list to decide whether a user identifier belongs to an
 * owner, and the device and room model lists are set and read apart from the detail.
 */
package ai.solvovex.remotecontrol.account.data.model;

import android.text.TextUtils;

import com.dorrovo.argracesdk.family.entity.ArgHouseDetail;
import com.dorrovo.argracesdk.family.entity.ArgHouseMember;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import java.util.List;

public class ExArgHouseDetail {
    /**
     * Kept apart from houseDetail, so it stays set while the detail is null or replaced.
     */
    private String houseID;
    private ArgHouseDetail houseDetail;
    private List<Akeeta_HomeDeviceModel> mHomeDeviceModels;
    private List<Akeeta_HomeRoomModel> mHomeRoomModels;

    public ExArgHouseDetail() {
    }

    public ExArgHouseDetail(String houseID, ArgHouseDetail houseDetail) {
        this.houseID = houseID;
        this.houseDetail = houseDetail;
    }

    public String getProvince() {
        return null != houseDetail ? houseDetail.getProvince() : null;
    }

    public String getCity() {
        return null != houseDetail ? houseDetail.getCity() : null;
    }

    public String getCounty() {
        return null != houseDetail ? houseDetail.getCounty() : null;
    }

    public String getCityCode() {
        return null != houseDetail ? houseDetail.getCityCode() : null;
    }

    /**
     * Counts every room, including any with id "99"; gives 0 when there is no detail or no room
     * list.
     */
    public int getRoomCount() {
        List<ArgRoomInfo> roomInfos = null != houseDetail ? houseDetail.getRoomList() : null;
        return null == roomInfos ? 0 : roomInfos.size();
    }

    /**
     * Same as getRoomCount, minus one when a room with id "99" is present; the loop returns on the
     * first match, so five rooms with one "99" entry give 4.
     */
    public int getRoomCountWithout99() {
        final int _size;

        if (null != houseDetail) {
            final List<ArgRoomInfo> argRoomInfos = houseDetail.getRoomList();

            if (null != argRoomInfos) {
                _size = argRoomInfos.size();

                for (final ArgRoomInfo roomInfo : argRoomInfos) {
                    if ("99".equals(roomInfo.getRoomId())) {
                        return _size - 1;
                    }
                }

                return _size;
            }
        }

        return 0;
    }

    public String getHouseName() {
        return null != houseDetail ? houseDetail.getName() : null;
    }

    public boolean hasHouseData() {
        return null != houseDetail;
    }

    /**
     * A member matches on mobile, email or username, ignoring case, and counts only if its type is
     * 0. An empty id, a missing detail or a missing member list gives false. Null members never
     * match because isEqualUserId stays false, which also keeps member.getType() from being
     * reached for them.
     */
    public boolean isMyselfOwn(String mUserId) {

        if (TextUtils.isEmpty(mUserId)) {
            return false;
        }

        if (houseDetail != null && houseDetail.getUserList() != null) {

            boolean isHouseOwner = false;

            for (ArgHouseMember member : houseDetail.getUserList()) {
                boolean isEqualUserId = false;

                if (member != null) {
                    isEqualUserId = mUserId.equalsIgnoreCase(member.getMobile())
                            || mUserId.equalsIgnoreCase(member.getEmail())
                            || mUserId.equalsIgnoreCase(member.getUsername());
                }

                if (isEqualUserId && member.getType() == 0) {
                    isHouseOwner = true;
                    break;
                }
            }

            return isHouseOwner;
        }

        return false;

    }

    public ArgHouseDetail getHouseDetail() {
        return houseDetail;
    }

    public void setHouseDetail(ArgHouseDetail houseDetail) {
        this.houseDetail = houseDetail;
    }

    public List<Akeeta_HomeDeviceModel> getHomeDeviceModels() {
        return mHomeDeviceModels;
    }

    public void setHomeDeviceModels(List<Akeeta_HomeDeviceModel> models) {
        mHomeDeviceModels = models;
    }

    public List<Akeeta_HomeRoomModel> getHomeRoomModels() {
        return mHomeRoomModels;
    }

    public void setHomeRoomModels(List<Akeeta_HomeRoomModel> models) {
        mHomeRoomModels = models;
    }

    /**
     * A list that is set but empty counts as having no devices.
     */
    public boolean hasDeviceModes() {
        return mHomeDeviceModels != null && !mHomeDeviceModels.isEmpty();
    }

    public String getHouseID() {
        return houseID;
    }

    public void setHouseID(String houseId) {
        houseID = houseId;
    }
}
