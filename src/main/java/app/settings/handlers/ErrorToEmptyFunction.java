/*
 * Maps any input, whatever its value, to an empty string, so a stream carries "" in place of its
 * item.
 */
package app.settings.handlers;

/**
 * Return empty string when error occurred.
 */
public final class ErrorToEmptyFunction implements io.reactivex.functions.Function {
    /**
     * It holds no state, so one shared instance serves every caller.
     */
    public static final ErrorToEmptyFunction INSTANCE = new ErrorToEmptyFunction();

    public ErrorToEmptyFunction() {
        super();
    }

    @Override
    public final Object apply(final Object o) {
        return "";
    }

}
