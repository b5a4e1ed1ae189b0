/*
 * Maps the scan screen's root ConstraintLayout and four id-tagged views into the parent binding,
 * and tracks a single dirty flag. The public constructor fills a five-slot array via mapBindings.
 * The private one casts slots 1 to 4 into the parent's fields, tags the root and marks the binding
 * dirty. Binding passes change no views and only clear the flag.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.widget.ExToolbar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

public class ActivityScanQrBindingImpl extends ActivityScanQrBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // tb_toolbar takes slot 1, zxing_view 2, switch_flashlight 3 and flashlight_tip 4; slot 0
        // is the root, hence the array size of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar, 1);
        sViewsWithIds.put(R.id.zxing_view, 2);
        sViewsWithIds.put(R.id.switch_flashlight, 3);
        sViewsWithIds.put(R.id.flashlight_tip, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityScanQrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityScanQrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: 4, 3, 1, then 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (ExToolbar) bindings[1]
            , (ZBarView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 with a rebind requested, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears under the lock, so an invalidateAll that comes after this reset sets the flag
        // again and makes its own rebind request.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
