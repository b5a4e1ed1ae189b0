package app.core.base.repository;

import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel;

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

    /** Passes an action's outcome on: its success as a plain successful Akeeta_ActionResultModel. */
    public static class CallbackAdapter extends CallbackWrapper<Object> {

        public CallbackAdapter(ResultCallback<?> target) {
            super(target);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onSuccess(Object data) {
            if (target != null) {
                ((ResultCallback<Akeeta_ActionResultModel>) target).onSuccess(Akeeta_ActionResultModel.ofSuccessful());
            }
        }
    }
}
