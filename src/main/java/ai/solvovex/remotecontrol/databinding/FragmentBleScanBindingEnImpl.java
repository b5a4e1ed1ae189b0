package ai.solvovex.remotecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for the layout-en variant of fragment_ble_scan (root tag "layout-en/fragment_ble_scan_0").
 * The resources hold no such variant, so it binds the same views as the default layout.
 */
public class FragmentBleScanBindingEnImpl extends FragmentBleScanBindingImpl {

    public FragmentBleScanBindingEnImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
