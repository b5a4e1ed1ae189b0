package app.callback;

/**
 * What a screen does with a ResponseModel (ResponseModel.handle).
 */
public abstract class BaseCallback<T> {

    /** The request is under way. */
    public void onStart() {
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(int code, String message);

    /** An error that is no cloud answer; by default a failure with code -1 and its message. */
    public void onError(Throwable error) {
        onFailure(-1, error == null ? null : error.getMessage());
    }

    /** After the outcome, whichever it was. */
    public void onComplete() {
    }
}
