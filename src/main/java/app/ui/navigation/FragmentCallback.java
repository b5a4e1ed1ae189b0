package app.ui.navigation;

/**
 * Marks the fragment side of a dialog handler that an activity hosts.
 */
public interface FragmentCallback {
}
