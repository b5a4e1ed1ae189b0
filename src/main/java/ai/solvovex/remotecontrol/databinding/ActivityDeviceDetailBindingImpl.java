/*
 * Concrete binding for the device-detail screen that shows the name from the bound ArgDeviceInfo.
 * The constructor maps nine views, passes eight to the base class, keeps the root locally, and
 * calls invalidateAll. setDetail stores the device, sets dirty bit 0x1 and requests a rebind.
 * executeBindings clears the bits under the lock and, when detail or a full rebind is pending,
 * writes detail.getName() into itemDeviceName. canSelectRoom is stored but drives no view.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDeviceDetailBindingImpl extends ActivityDeviceDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 2 to 8 come from ids; index 1 (itemDeviceName) and the root are found through
        // binding tags, so their tags are cleared in the constructor.
        sViewsWithIds.put(R.id.tb_toolbar, 2);
        sViewsWithIds.put(R.id.item_device_type, 3);
        sViewsWithIds.put(R.id.item_device_in_room, 4);
        sViewsWithIds.put(R.id.item_device_about, 5);
        sViewsWithIds.put(R.id.item_firmware_update, 6);
        sViewsWithIds.put(R.id.item_mcu_update, 7);
        sViewsWithIds.put(R.id.btn_remove_device, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDeviceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers bindings indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (ai.solvovex.remotecontrol.widget.YGListItemView) bindings[5]
            , (ai.solvovex.remotecontrol.widget.YGListItemView) bindings[4]
            , (ai.solvovex.remotecontrol.widget.YGListItemView) bindings[1]
            , (ai.solvovex.remotecontrol.widget.YGListItemView) bindings[3]
            , (ai.solvovex.remotecontrol.widget.YGListItemView) bindings[6]
            , (ai.solvovex.remotecontrol.widget.YGListItemView) bindings[7]
            , (ai.solvovex.remotecontrol.widget.ExToolbar) bindings[2]
            );
        this.itemDeviceName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-rebind bit is 0x4, because 0x2 is taken by canSelectRoom.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is detail and 2 is canSelectRoom; any other id returns false.
        if (3 == variableId) {
            setDetail((com.dorrovo.argracesdk.family.entity.ArgDeviceInfo) variable);
        }
        else if (2 == variableId) {
            setCanSelectRoom((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCanSelectRoom(@Nullable java.lang.Boolean CanSelectRoom) {
        // No dirty bit, notification or rebind follows, so any view depending on this value would
        // not refresh.
        this.mCanSelectRoom = CanSelectRoom;
    }

    @Override
    public void setDetail(@Nullable com.dorrovo.argracesdk.family.entity.ArgDeviceInfo Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrovo.argracesdk.family.entity.ArgDeviceInfo detail = mDetail;
        java.lang.String detailNameJavaLangString = null;

        // Mask 0x5 is detail (0x1) or full rebind (0x4), leaving out canSelectRoom (0x2). Example:
        // right after construction dirtyFlags is 0x4, and 0x4 & 0x5 = 4, so the name is bound.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null detail leaves the name null, and that null is still passed to
                // itemDeviceName.
                if (detail != null) {
                    // read detail.name
                    detailNameJavaLangString = detail.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.itemDeviceName.setDetail(detailNameJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): canSelectRoom
        flag 2 (0x4L): null
    flag mapping end*/
}
