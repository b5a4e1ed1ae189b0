package app.callback;

/**
 * What a screen does with a ResponseModel (see ResponseModel.handle); a step does nothing unless a
 * subclass overrides it.
 */
public abstract class BaseCallback<T> {

    public void onStart() {
    }

    public void onLoading() {
    }

    public void showLoading() {
    }

    public void onSuccess(T data) {
    }

    public void onFailure(int code, String msg) {
    }

    /** An error that is no cloud answer; by default a failure with code -1 and its message. */
    public void onError(Throwable error) {
        onFailure(-1, error == null ? null : error.getMessage());
    }

    public void onComplete() {
    }
}
