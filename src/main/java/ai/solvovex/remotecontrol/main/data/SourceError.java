/*
 * Throwable carrying an integer code with an optional message; create builds the same object as
 * the constructor.
 */
package ai.solvovex.remotecontrol.main.data;

import androidx.annotation.Nullable;

public final class SourceError extends Throwable {

    private int code;

    public SourceError(int code, @Nullable String message) {
        super(message);
        this.code = code;
    }

    public static SourceError create(int code, @Nullable String message) {
        return new SourceError(code, message);
    }

    public int getCode() {
        return code;
    }
}
