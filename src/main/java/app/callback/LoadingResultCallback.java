package app.callback;

/**
 * A BaseCallback of a screen that shows its loading state while the call runs.
 */
public abstract class LoadingResultCallback<T> extends BaseCallback<T> {
}
