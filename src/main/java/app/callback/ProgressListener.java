package app.callback;

/**
 * A BaseCallback whose screen shows it is loading while the request runs, and that may be told
 * the request's progress.
 */
public abstract class ProgressListener<T> extends BaseCallback<T> {

    @Override
    public void onStart() {
        showLoading();
    }

    public void showLoading() {
    }

    public void onProgress(int process, long current, long total) {
    }
}
