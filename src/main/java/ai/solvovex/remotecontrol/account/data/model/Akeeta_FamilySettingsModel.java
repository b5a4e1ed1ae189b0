/*
 * Adds a family's members, rooms and a device total derived from those rooms to the simple family
 * record. setRoomInfo recounts deviceCount each time rooms are set. isMyselfOwn(String) checks a
 * username against the member list, and sortMembers reorders that list; both need setMembers to
 * have given a non-null list, and isMyselfOwn also needs a non-null username.
 */
package ai.solvovex.remotecontrol.account.data.model;

import com.dorrovo.argracesdk.family.entity.ArgHouseMember;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import java.util.ArrayList;
import java.util.List;

public class Akeeta_FamilySettingsModel extends Akeeta_SimpleFamilyModel {
    private int deviceCount;
    private List<ArgHouseMember> members;
    private List<ArgRoomInfo> roomInfo;

    public Akeeta_FamilySettingsModel() {
        this(null, null);
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public List<ArgHouseMember> getMembers() {
        return members;
    }

    public List<ArgRoomInfo> getRoomInfo() {
        return roomInfo;
    }

    /**
     * A member matches when the username equals its mobile, email or username, ignoring case, and
     * the result is true only if that member also has type 0; null members are skipped, and the
     * result is not stored in the inherited isMyselfOwn flag.
     */
    public boolean isMyselfOwn(String username) {
        for (ArgHouseMember houseMember : members) {
            if (houseMember == null) {
                continue;
            }
            boolean isMyChild = username.equalsIgnoreCase(houseMember.getMobile()) || username.equalsIgnoreCase(houseMember.getEmail())
                    || username.equalsIgnoreCase(houseMember.getUsername());
            if (isMyChild && houseMember.getType() == 0) {
                return true;
            }
        }
        return false;
    }

    public void setMembers(List<ArgHouseMember> members) {
        this.members = members;
    }

    public void setRoomInfo(List<ArgRoomInfo> roomInfo) {
        this.roomInfo = roomInfo;
        deviceCount = 0;
        if (roomInfo != null) {
            for (ArgRoomInfo room : roomInfo) {
                // deviceCount is recounted from the given rooms on each call. A
                // room with a null device list adds 0.
                deviceCount += room.getDevices() != null ? room.getDevices().size() : 0;
            }
        }
    }

    public void sortMembers() {
        // Moves the first type-0 member to the front and keeps the others in their order, e.g. [A
        // type 1, B type 0, C type 1] becomes [B, A, C]; with no type-0 member the list is left
        // unchanged.
        for (ArgHouseMember member : members) {
            if (member == null) {
                continue;
            }
            if (member.getType() == 0) {
                List<ArgHouseMember> sortedMember = new ArrayList<>();
                sortedMember.add(member);
                members.remove(member);
                sortedMember.addAll(members);
                members = sortedMember;
                // The remove above changed the list under this for-each loop, so the loop must end
                // here before its iterator is stepped again.
                break;
            }
        }
    }

    public Akeeta_FamilySettingsModel(String id, String name) {
        super(id, name);
    }
}
