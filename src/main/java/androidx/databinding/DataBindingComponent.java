package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler generates this interface with one getter
 * per instance binding adapter; this app's bindings use only static adapters, so it has none.
 */
public interface DataBindingComponent {
}
