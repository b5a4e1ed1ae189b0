package ai.solvovex.remotecontrol.model;

import app.callback.BaseCallback;

/**
 * One result a view model posts to its screen: loading, a success with its data, a failure with
 * the cloud's code and message, or an error.
 */
public class ResponseModel<T> {

    public enum Status { LOADING, SUCCESS, FAILURE, ERROR }

    private final Status status;
    private T data;
    private int code;
    private String message;
    private Throwable error;

    private ResponseModel(Status status) {
        this.status = status;
    }

    public static <T> ResponseModel<T> ofLoading() {
        return new ResponseModel<>(Status.LOADING);
    }

    public static <T> ResponseModel<T> ofSuccess(T data) {
        ResponseModel<T> model = new ResponseModel<>(Status.SUCCESS);
        model.data = data;
        return model;
    }

    public static <T> ResponseModel<T> ofFailure(int code, String message) {
        ResponseModel<T> model = new ResponseModel<>(Status.FAILURE);
        model.code = code;
        model.message = message;
        return model;
    }

    public static <T> ResponseModel<T> ofError(Throwable error) {
        ResponseModel<T> model = new ResponseModel<>(Status.ERROR);
        model.error = error;
        model.message = error.getMessage();
        return model;
    }

    public boolean isSuccess() {
        return status == Status.SUCCESS;
    }

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getError() {
        return error;
    }

    /** Hands the result to the callback: onStart for loading, else its outcome, then onComplete. */
    public void handle(BaseCallback<T> callback) {
        switch (status) {
            case LOADING:
                callback.onStart();
                return;
            case SUCCESS:
                callback.onSuccess(data);
                break;
            case FAILURE:
                callback.onFailure(code, message);
                break;
            default:
                callback.onError(error);
                break;
        }
        callback.onComplete();
    }
}
