/*
 * Shared RxJava mapper that turns a Throwable into a ResponseModel: a SourceError keeps its code
 * and message as a failure, and any other error becomes an error response.
 */
package product.guide.source;

import ai.solvovex.remotecontrol.main.data.SourceError;
import ai.solvovex.remotecontrol.model.ResponseModel;

import io.reactivex.functions.Function;

public final class ErrorResponseMapper implements Function {
    public static final ErrorResponseMapper INSTANCE = new ErrorResponseMapper();

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        if (th instanceof SourceError) {
            SourceError sourceError = (SourceError) th;
            return ResponseModel.ofFailure(sourceError.getCode(), sourceError.getMessage());
        }
        return ResponseModel.ofError(th);
    }
}
