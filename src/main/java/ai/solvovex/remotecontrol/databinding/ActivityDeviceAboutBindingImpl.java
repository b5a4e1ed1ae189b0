/*
 * Binds an ArgDeviceInfo to the device-about screen. The constructor resolves six views from the
 * inflated layout, passes the id row and toolbar to the base class, keeps the root and three list
 * items locally, and then marks everything dirty. setDetail stores the object, sets a dirty bit
 * and requests a rebind. executeBindings later reads and clears the bits under the lock, reads
 * deviceId, model, ip and mac from the detail, and pushes them into the list item views. The ip
 * row is hidden whenever the ip is empty.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDeviceAboutBindingImpl extends ActivityDeviceAboutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is mapped by id, at array index 5; indexes 0 to 4 are found through
        // binding tags instead, which is why the constructor clears each of their tags.
        sViewsWithIds.put(R.id.tb_toolbar, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final ai.solvovex.remotecontrol.widget.YGListItemView mboundView1;
    @NonNull
    private final ai.solvovex.remotecontrol.widget.YGListItemView mboundView2;
    @NonNull
    private final ai.solvovex.remotecontrol.widget.YGListItemView mboundView3;

    public ActivityDeviceAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array and covers indexes 0 to 5; it must grow if the
        // layout gains a bound or id view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, so onFieldChange never has anything to react to.
        // bindings[4] becomes deviceuuid and bindings[5] the toolbar.
        super(bindingComponent, root, 0
            , (ai.solvovex.remotecontrol.widget.YGListItemView) bindings[4]
            , (ai.solvovex.remotecontrol.widget.ExToolbar) bindings[5]
            );
        this.deviceuuid.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ai.solvovex.remotecontrol.widget.YGListItemView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ai.solvovex.remotecontrol.widget.YGListItemView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ai.solvovex.remotecontrol.widget.YGListItemView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so that the first executeBindings passes the 0x3 mask even if setDetail is
        // never called, binding null values to every row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with the full-rebind bit;
                // nothing is lost, because 0x1 and 0x2 both fall inside the same 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // Variable id 3 is detail; any other id returns false, telling the caller the variable is
        // not part of this layout.
        if (3 == variableId) {
            // A value that is not an ArgDeviceInfo makes this cast throw ClassCastException.
            setDetail((com.dorrovo.argracesdk.family.entity.ArgDeviceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable com.dorrovo.argracesdk.family.entity.ArgDeviceInfo Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // OR keeps a pending 0x2, so a full rebind already queued is not downgraded.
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
            // The bits are copied and cleared in one locked step, so a setter that runs during
            // binding sets fresh bits and causes another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrovo.argracesdk.family.entity.ArgDeviceInfo detail = mDetail;
        java.lang.String detailModelJavaLangString = null;
        boolean androidTextTextUtilsIsEmptyDetailIp = false;
        int androidTextTextUtilsIsEmptyDetailIpViewGONEViewVISIBLE = 0;
        java.lang.String detailMacJavaLangString = null;
        java.lang.String detailDeviceId = null;
        java.lang.String detailIp = null;

        // 0x3 means detail changed or full rebind. Example: after only setDetail, dirtyFlags is
        // 0x1, and 0x1 & 0x3 = 1, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null detail every string stays null, and TextUtils.isEmpty(null) is true,
                // so all rows get null text and the ip row becomes GONE.
                if (detail != null) {
                    // read detail.ip
                    detailIp = detail.getIp();
                    // read detail.model
                    detailModelJavaLangString = detail.getModel();
                    // read detail.mac
                    detailMacJavaLangString = detail.getMac();
                    // read detail.deviceId
                    detailDeviceId = detail.getDeviceId();
                }


                // read TextUtils.isEmpty(detail.ip)
                androidTextTextUtilsIsEmptyDetailIp = android.text.TextUtils.isEmpty(detailIp);
            // Bits 0x4 and 0x8 are set only on the local copy and are not read again later in this
            // method.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidTextTextUtilsIsEmptyDetailIp) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(detail.ip) ? View.GONE : View.VISIBLE
                androidTextTextUtilsIsEmptyDetailIpViewGONEViewVISIBLE = ((androidTextTextUtilsIsEmptyDetailIp) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.deviceuuid.setDetail(detailDeviceId);
            this.mboundView1.setDetail(detailModelJavaLangString);
            this.mboundView2.setVisibility(androidTextTextUtilsIsEmptyDetailIpViewGONEViewVISIBLE);
            this.mboundView2.setDetail(detailIp);
            this.mboundView3.setDetail(detailMacJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(detail.ip) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): TextUtils.isEmpty(detail.ip) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
