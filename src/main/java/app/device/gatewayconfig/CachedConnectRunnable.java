/*
 * Each call to run submits a new ConnectWifiCheckTask for the held activity to ThreadUtils' cached
 * thread pool and returns at once, so the task's work happens off the calling thread.
 */
package app.device.gatewayconfig;

import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_DeviceConnectProgressActivity;

import com.blankj.utilcode.util.ThreadUtils;

import java.util.Objects;

public final class CachedConnectRunnable implements Runnable {
    public final Akeeta_DeviceConnectProgressActivity activity;

    public CachedConnectRunnable(Akeeta_DeviceConnectProgressActivity activity2) {
        this.activity = activity2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Akeeta_DeviceConnectProgressActivity activity2 = this.activity;
        Objects.requireNonNull(activity2);
        ThreadUtils.executeByCached(new ConnectWifiCheckTask(activity2));
    }
}
