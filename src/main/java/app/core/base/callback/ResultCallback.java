package app.core.base.callback;

/**
 * The outcome of a repository or cloud call: the data, or the error code and message.
 */
public interface ResultCallback<T> {

    void onSuccess(T data);

    void onFailure(int code, String msg);
}
