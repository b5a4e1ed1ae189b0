/*
 * Bridges the guide fetch callback to an RxJava emitter. A failure becomes a SourceError with the
 * code and message, which ErrorResponseMapper turns back into a failure response; a success emits
 * the list once and then completes.
 */
package product.guide.source;

import ai.solvovex.remotecontrol.main.data.SourceError;

import app.core.base.callback.ResultCallback;

import io.reactivex.ObservableEmitter;

import java.util.List;

public class GuideResponseCallback implements ResultCallback {
    public final ObservableEmitter emitter;

    public GuideResponseCallback(GuideDataSource dataSource, ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override // ResultCallback
    public void onFailure(int code, String message) {
        emitter.onError(new SourceError(code, message));
    }

    @Override // ResultCallback
    public void onSuccess(Object any) {
        List guides = (List) any;
        emitter.onNext(guides);
        emitter.onComplete();
    }
}
