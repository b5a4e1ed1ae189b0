/*
 * Turns the SDK's callback-based update fetch into an Observable: each subscription starts one
 * fetch through the data source, and the callback then either emits the result and completes or
 * signals the error.
 */
package app.remote.control.main.update;

import com.dorrovo.argracesdk.family.entity.ArgUpdateModel;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * One update check: emits the newest release the cloud names, or its error.
 */
public class UpdateCheckOnSubscribe implements ObservableOnSubscribe<ArgUpdateModel> {

    public final UpdateDataSource dataSource;

    public UpdateCheckOnSubscribe(UpdateDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void subscribe(ObservableEmitter<ArgUpdateModel> emitter) {
        dataSource.fetchUpdateInfo(new ArgHttpCallback<ArgUpdateModel>() {
            @Override
            public void argHttpSuccessCallback(ArgUpdateModel data) {
                emitter.onNext(data);
                // Completing right after the single item makes this a one-shot source.
                emitter.onComplete();
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                // tryOnError drops the error quietly when the stream is already disposed or ended,
                // where onError would pass it to the global RxJava handler.
                emitter.tryOnError(error);
            }
        });
    }
}
