package ai.solvovex.remotecontrol.model;

import app.callback.BaseCallback;

/**
 * A result as view models post it to their screens: loading, success with data, failure with the
 * cloud's code and message, or an error.
 */
public class ResponseModel<T> {

    public static final int STATUS_LOADING = 1;

    public static final int STATUS_SUCCESS = 2;

    public static final int STATUS_FAILURE = 3;

    public static final int STATUS_ERROR = 4;

    public int status;

    private T data;

    private int code;

    private String message;

    private Throwable error;

    /** Whether the screen shows its result in a dialog; no call asks for one. */
    private boolean showDialog;

    /** The message a success shows; no call gives one. */
    private String successMessage;

    public static <T> ResponseModel<T> ofLoading() {
        ResponseModel<T> model = new ResponseModel<>();
        model.status = STATUS_LOADING;
        return model;
    }

    public static <T> ResponseModel<T> ofSuccess(T data) {
        ResponseModel<T> model = new ResponseModel<>();
        model.status = STATUS_SUCCESS;
        model.data = data;
        return model;
    }

    public static <T> ResponseModel<T> ofFailure(int code, String message) {
        ResponseModel<T> model = new ResponseModel<>();
        model.status = STATUS_FAILURE;
        model.code = code;
        model.message = message;
        return model;
    }

    public static <T> ResponseModel<T> ofError(Throwable error) {
        ResponseModel<T> model = new ResponseModel<>();
        model.status = STATUS_ERROR;
        model.error = error;
        model.message = error.getMessage();
        return model;
    }

    public boolean isSuccess() {
        return status == STATUS_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getState() {
        return status;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Throwable getError() {
        return error;
    }

    public boolean getShowDialog() {
        return showDialog;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    /** Hands this result to the callback's step for its state; a finished call ends with onComplete. */
    public void handle(BaseCallback<T> callback) {
        switch (status) {
            case STATUS_LOADING:
                callback.onStart();
                callback.onLoading();
                callback.showLoading();
                return;
            case STATUS_SUCCESS:
                callback.onSuccess(data);
                break;
            case STATUS_FAILURE:
                callback.onFailure(code, message);
                break;
            default:
                callback.onError(error);
                break;
        }
        callback.onComplete();
    }
}
