/*
 * Offers two ways to invite a member to the current house. Scanning opens /scan/qr with
 * inviteMember set, so the scanner accepts share-house codes. Account invite opens
 * /family/InvitedMember directly. Both read the current house from AppState when clicked and pass
 * its id, or an empty string when no house is set.
 */
package ai.solvovex.remotecontrol.account.ui.setting;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.base.BoneViewModel;
import ai.solvovex.remotecontrol.databinding.ActivityInviteMemberMethodBinding;

import android.os.Bundle;
import android.view.View;

import app.settings.handlers.InviteMemberCloseListener;
import app.core.base.family.AppState;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.family.entity.ArgHouseInfo;

@Route(path = "/family/invite/member")
public class InviteMemberMethodActivity extends BoneImmersiveMvvmActivity<BoneViewModel, ActivityInviteMemberMethodBinding> {

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new InviteMemberCloseListener(this));
        setImmersiveStatusBar(true, getResColor(android.R.color.white));
        binding.scanToInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //code for scan to invite
                Postcard postcard = ARouter.getInstance().build("/scan/qr");
                ArgHouseInfo houseInfo = AppState.getInstance().currentHouse;
                // An empty houseId is still sent. The scanner forwards it unchanged to
                // /family/InvitedMember after a share-house scan.
                postcard.withString("houseId", houseInfo == null ? "" : houseInfo.getHouseId())
                        .withBoolean("inviteMember", true)
                        .navigation();
            }
        });

        binding.accountInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //code for account invite
                Postcard postcard = ARouter.getInstance().build("/family/InvitedMember");
                ArgHouseInfo houseInfo = AppState.getInstance().currentHouse;
                // Reads currentHouse at click time rather than at setup, so a house change made
                // while this screen is open is picked up.
                postcard.withString("houseId", houseInfo == null ? "" : houseInfo.getHouseId())
                        .navigation();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_member_method;
    }
}
