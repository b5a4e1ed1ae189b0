/*
 * Shows the network-unavailable toast when run; because it holds no state, one shared instance
 * serves every caller.
 */
package app.account.login;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.utils.ToastUtil;

public final class ShowToastRunnable implements Runnable {

    public static final ShowToastRunnable instance = new ShowToastRunnable();

    @Override
    public void run() {
        ToastUtil.showResToast(R.string.network_unavailable);
    }
}
