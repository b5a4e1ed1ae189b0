/*
 * Reports any error from the scan stream as an invalid code toast on the scan activity, whatever
 * the error was.
 */
package app.settings.handlers;

import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_ScanQrActivity;

/**
 * Error handler of scan process.
 */
public final class ScanErrorConsumer implements io.reactivex.functions.Consumer {
    public final Akeeta_ScanQrActivity activity;

    public ScanErrorConsumer(Akeeta_ScanQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(final Object error) {
        activity.showInvalidCodeToast();
    }
}
