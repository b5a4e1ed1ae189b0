/*
 * Gives typed access to the RecyclerView and the next Button of the fragment_ble_list layout, with
 * no bindable variables. The inflate and bind overloads without a component forward
 * DataBindingUtil's default component to the ones that take it. Those pass
 * R.layout.fragment_ble_list to ViewDataBinding, which inflates the layout or wraps an existing
 * root and returns this type.
 */
package ai.solvovex.remotecontrol.databinding;

import ai.solvovex.remotecontrol.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentBleListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final Button nextButton;

    /**
     * Receives the list and the button already resolved from the inflated hierarchy.
     */
    public FragmentBleListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list,
                                     Button nextButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.nextButton = nextButton;
    }

    @NonNull
    public static FragmentBleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // For a fragment, this is usually called with the container and attachToRoot set to false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBleListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent by way of the overload that takes a component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBleListBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_ble_list layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_ble_list under root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<FragmentBleListBinding>inflateInternal(inflater, R.layout.fragment_ble_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentBleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned root is left detached, so the caller must add it to a parent.
        return ViewDataBinding.<FragmentBleListBinding>inflateInternal(inflater, R.layout.fragment_ble_list, null, false, component);
    }

    @Deprecated
    public static FragmentBleListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails when view was inflated from a different layout.
        return (FragmentBleListBinding)bind(component, view, R.layout.fragment_ble_list);
    }
}
