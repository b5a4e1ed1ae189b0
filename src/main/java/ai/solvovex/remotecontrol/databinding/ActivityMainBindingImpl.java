package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.widget.CircleImageView;
import ai.solvovex.remotecontrol.widget.YGListItemView;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The main layout declares no variables or expressions. This class only maps views, and running
 * bindings writes nothing to them.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 27 come from view ids; slot 0 holds the DrawerLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296405, 1);
        sViewsWithIds.put(2131296414, 2);
        sViewsWithIds.put(2131296920, 3);
        sViewsWithIds.put(2131296572, 4);
        sViewsWithIds.put(2131296554, 5);
        sViewsWithIds.put(2131296807, 6);
        sViewsWithIds.put(2131296573, 7);
        sViewsWithIds.put(2131296706, 8);
        sViewsWithIds.put(2131296952, 9);
        sViewsWithIds.put(2131296557, 10);
        sViewsWithIds.put(2131296407, 11);
        sViewsWithIds.put(2131296417, 12);
        sViewsWithIds.put(2131296555, 13);
        sViewsWithIds.put(2131296928, 14);
        sViewsWithIds.put(2131296945, 15);
        sViewsWithIds.put(2131296943, 16);
        sViewsWithIds.put(2131296904, 17);
        sViewsWithIds.put(2131296408, 18);
        sViewsWithIds.put(2131296413, 19);
        sViewsWithIds.put(2131296545, 20);
        sViewsWithIds.put(2131296882, 21);
        sViewsWithIds.put(2131296547, 22);
        sViewsWithIds.put(2131296551, 23);
        sViewsWithIds.put(2131296538, 24);
        sViewsWithIds.put(2131296539, 25);
        sViewsWithIds.put(2131296550, 26);
        sViewsWithIds.put(2131296540, 27);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the bindings array size, one more than the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observable local fields, onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (YGListItemView) bindings[24]
            , (YGListItemView) bindings[25]
            , (YGListItemView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (YGListItemView) bindings[22]
            , (YGListItemView) bindings[26]
            , (YGListItemView) bindings[23]
            , (android.widget.ImageView) bindings[5]
            , (CircleImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial all-ones flags keep this true until the first executeBindings.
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
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough to mark a pass as pending; executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions, a pass only resets the flags so that hasPendingBindings turns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
