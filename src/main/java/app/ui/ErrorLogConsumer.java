/*
 * RxJava error consumer, shared as one instance, that expects a Throwable and logs its message as
 * an error; any other object fails the cast.
 */
package app.ui;

import com.dorrovo.argracesdk.utils.LogUtil;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer<Object> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public final void accept(Object e) {
        LogUtil.e(((Throwable) e).getMessage());
    }
}
