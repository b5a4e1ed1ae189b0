/*
 * Holds one scanned Bluetooth LE device together with the details the setup screens show for it:
 * image, IDs, alias, room choice and a connection flag. It can be built from an already wrapped
 * BleDevice or from a raw advertisement. It is passed around as a Parcelable, so the write and
 * read order must match field for field.
 */
package ai.solvovex.remotecontrol.gateway.configuration.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dorrovo.argracesdk.ble.gatt.data.BleDevice;
import com.dorrovo.argracesdk.ble.mesh.ble.bean.AdvertisingDevice;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import java.util.List;

public class BleDeviceModel implements Parcelable {

    public BleDevice device;
    public String imageUrl;
    public String productId;
    public String vendorId;
    public String hexId;
    public String alias;
    public boolean available = true;
    public List<ArgRoomInfo> rooms;
    /**
     * -1 means no room is chosen; selectRoom stores a position in rooms here, not a room ID.
     */
    public int roomIndex = -1;
    public String extraInfo;
    public boolean connected;

    public BleDeviceModel(BleDevice bleDevice) {
        this.device = bleDevice;
    }

    public BleDeviceModel(AdvertisingDevice exDevice) {
        this.device = new BleDevice(exDevice.device, exDevice.rssi, exDevice.scanRecord, 0L);
    }

    /**
     * Returns characters 8 to 15 of hexId, e.g. "0011223344556677" gives "44556677"; a null, empty
     * or shorter ID gives an empty string.
     */
    public String getHexSegment() {
        if (!TextUtils.isEmpty(hexId) && hexId.length() >= 16) {
            return hexId.substring(8, 16);
        }
        return "";
    }

    /**
     * A null list or a room ID of 0 is ignored, and an ID with no match leaves roomIndex
     * unchanged; with room IDs [5, 7], selectRoom(7) sets roomIndex to 1.
     */
    public void selectRoom(int roomId) {
        if (rooms == null || roomId == 0) {
            return;
        }
        for (int i = 0; i < rooms.size(); i++) {
            if (roomId == rooms.get(i).getRoomId()) {
                roomIndex = i;
                break;
            }
        }
    }

    public static final Creator<BleDeviceModel> CREATOR = new Creator<BleDeviceModel>() {
        @Override
        public BleDeviceModel createFromParcel(Parcel in) {
            return new BleDeviceModel(in);
        }

        @Override
        public BleDeviceModel[] newArray(int size) {
            return new BleDeviceModel[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes. rooms, roomIndex and connected are not in
     * the parcel, so they come back as null, -1 and false.
     */
    public BleDeviceModel(Parcel in) {
        device = in.readParcelable(BleDevice.class.getClassLoader());
        imageUrl = in.readString();
        productId = in.readString();
        vendorId = in.readString();
        hexId = in.readString();
        alias = in.readString();
        available = in.readByte() != 0;
        extraInfo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(device, flags);
        dest.writeString(imageUrl);
        dest.writeString(productId);
        dest.writeString(vendorId);
        dest.writeString(hexId);
        dest.writeString(alias);
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeString(extraInfo);
    }
}
