/*
 * Shows the scan activity's loading indicator whenever it receives a value; the value itself,
 * named disposable here, is ignored.
 */
package app.settings.handlers;

import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_ScanQrActivity;

/**
 * Processor of starting scan image.
 */
public final class ScanLoadingConsumer implements io.reactivex.functions.Consumer {
    public final Akeeta_ScanQrActivity activity;

    public ScanLoadingConsumer(Akeeta_ScanQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(final Object disposable) {
        activity.showLoading();
    }
}
