/*
 * A stateless error handler, shared through INSTANCE, that logs the throwable's message for a
 * failed configuration.
 */
package app.gateway.ble.device;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.functions.Consumer;

public final class LogErrorConsumer implements Consumer {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    @Override
    public final void accept(Object object) {
        Throwable throwable = (Throwable) object;
        LogUtils.d("配网失败：" + throwable.getMessage());
    }
}
