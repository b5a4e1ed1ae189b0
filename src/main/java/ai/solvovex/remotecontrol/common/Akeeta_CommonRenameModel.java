/*
 * Carries a rename result between screens as a Parcelable: the setters fill the two fields,
 * writeToParcel flattens them, and CREATOR rebuilds an instance through the Parcel constructor.
 * The read order in that constructor must match the write order exactly, or the fields come back
 * wrong.
 */
package ai.solvovex.remotecontrol.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a finished rename hands back: whether to show a dialog, and its success message.
 */
public class Akeeta_CommonRenameModel implements Parcelable {

    private boolean showDialog;

    private String successMessage;

    public Akeeta_CommonRenameModel() {
    }

    protected Akeeta_CommonRenameModel(Parcel in) {
        // The flag travels as one byte, so any nonzero byte reads back as true and 0 reads back as
        // false.
        showDialog = in.readByte() != 0;
        successMessage = in.readString();
    }

    public static final Creator<Akeeta_CommonRenameModel> CREATOR = new Creator<Akeeta_CommonRenameModel>() {
        @Override
        public Akeeta_CommonRenameModel createFromParcel(Parcel in) {
            return new Akeeta_CommonRenameModel(in);
        }

        @Override
        public Akeeta_CommonRenameModel[] newArray(int size) {
            return new Akeeta_CommonRenameModel[size];
        }
    };

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // True becomes 1 and false becomes 0, and the message string follows; a null message is
        // written and read back as null.
        dest.writeByte((byte) (showDialog ? 1 : 0));
        dest.writeString(successMessage);
    }
}
