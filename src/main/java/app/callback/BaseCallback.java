package app.callback;

/**
 * What a screen does with a ResponseModel (see ResponseModel.handle); every step does nothing
 * unless a subclass overrides it.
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

    public void onError(Throwable error) {
    }

    public void onComplete() {
    }
}
