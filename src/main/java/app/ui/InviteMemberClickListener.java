/*
 * Click handler that opens the invite-member screen through ARouter only when the view model's
 * current house exists and the user is its master. Otherwise it shows a toast and stays on the
 * current screen.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.utils.ToastUtil;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;

public final class InviteMemberClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public InviteMemberClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = activity;

        ArgHouseInfo houseInfo = mainActivity.viewModel.houseRepository.currentHouse;
        // A missing house is refused in the same way as a non-master one, so the invite screen is
        // never opened without a current house.
        if (null == houseInfo || !houseInfo.isMaster()) {
            ToastUtil.showResToast(R.string.require_master);
            return;
        }

        // Passing the activity to navigation() starts the screen from that activity's context.
        ARouter.getInstance()
                .build("/family/invite/member")
                .navigation(mainActivity);
    }

}
