package app.core.base.repository;

import app.core.base.callback.ResultCallback;

/**
 * Base of the app's repositories.
 */
public abstract class BaseRepository {

    /** Passes a failure on to the wrapped callback; subclasses turn the data into its type. */
    public abstract static class CallbackWrapper<T> implements ResultCallback<T> {

        public final ResultCallback<?> target;

        public CallbackWrapper(ResultCallback<?> target) {
            this.target = target;
        }

        @Override
        public void onFailure(int code, String msg) {
            if (target != null) {
                target.onFailure(code, msg);
            }
        }
    }
}
