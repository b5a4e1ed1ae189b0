/*
 * Starts creating a house share QR code from the invited member screen. It reads houseId, nickName
 * and userName from the activity, marks saveResult as loading, then calls the share SDK, whose
 * result ends up posted into the same saveResult.
 */
package app.settings.handlers;

import ai.solvovex.remotecontrol.account.data.BaseDataSource;
import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_InvitedMemberActivity;
import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_InvitedMemberViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.view.View;

import app.core.base.repository.BaseRepository;

import com.dorrovo.argracesdk.share.ArgShareManager;

public final class HouseShareQrClickListener implements View.OnClickListener {

    public final Akeeta_InvitedMemberActivity activity;

    public HouseShareQrClickListener(Akeeta_InvitedMemberActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onClick(final View v) {
        Akeeta_InvitedMemberViewModel viewModel = activity.viewModel;
        String houseId = activity.houseId;
        String invitedUserId = activity.nickName;
        String userName = activity.userName;
        // Loading is posted before the request starts, so observers of saveResult see it ahead of
        // the success or failure value.
        viewModel.saveResult.postValue(ResponseModel.ofLoading());
        InviteMemberLiveDataCallback callback = new InviteMemberLiveDataCallback(viewModel);
        // The SDK callback feeds the callback adapter, which feeds the callback that posts into
        // saveResult.
        BaseRepository.CallbackAdapter callbackAdapter = new BaseRepository.CallbackAdapter(callback);
        // A new ArgShareManager is made on each click.
        new ArgShareManager().createHouseShareQR(houseId, invitedUserId, userName,
                new BaseDataSource.SimpleArgHttpCallback<>(callbackAdapter));
    }
}
