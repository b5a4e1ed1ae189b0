package app.remote.control.main.update;

import ai.solvovex.remotecontrol.model.ResponseModel;

import com.dorrovo.argracesdk.family.entity.ArgUpdateModel;

import io.reactivex.functions.Function;

/**
 * A failed update check becomes an error result, so the home screen always gets one.
 */
public class UpdateErrorMapper implements Function<Throwable, ResponseModel<ArgUpdateModel>> {

    public static final UpdateErrorMapper INSTANCE = new UpdateErrorMapper();

    @Override
    public ResponseModel<ArgUpdateModel> apply(Throwable throwable) {
        return ResponseModel.ofError(throwable);
    }
}
