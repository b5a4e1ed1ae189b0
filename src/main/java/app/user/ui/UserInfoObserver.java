/*
 * Observes user info responses for the user center. A response in state 2 stores the user on the
 * activity, binds it and loads the avatar through Glide into AvatarImageTarget. A response in
 * state 4 logs the error. In every case it then broadcasts an update event and hides loading.
 */
package app.user.ui;

import ai.solvovex.remotecontrol.event.UserInfoUpdateEvent;
import ai.solvovex.remotecontrol.model.ResponseModel;
import ai.solvovex.remotecontrol.user.Akeeta_UserCenterActivity;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.dorrovo.argracesdk.ArgUser;

import org.greenrobot.eventbus.EventBus;

public final class UserInfoObserver implements Observer {
    public final Akeeta_UserCenterActivity activity;

    @Override
    public final void onChanged(Object obj) {
        Akeeta_UserCenterActivity activity = this.activity;
        ResponseModel model = (ResponseModel) obj;
        Log.d("update_userInfo", "setupListener: " + model.getState());
        if (model.getState() == 2) {
            // The stored argUser is what ModifyNickNavigator later reads the nickname from.
            ArgUser user = activity.argUser = (ArgUser) model.getData();
            activity.binding.setUserInfo(user);
            // The avatar is center-cropped and placed by AvatarImageTarget, not loaded into a view
            // directly.
            Glide.with(activity).load(((ArgUser) model.getData()).getIcon()).centerCrop().into(new AvatarImageTarget(activity));
        } else if (model.getState() == 4) {
            Log.d("update_userInfo", "setupListener: " + model.getError().getMessage());
        }
        // The event is posted for every state, including 4, with the response data serialized to
        // JSON.
        EventBus.getDefault().post(new UserInfoUpdateEvent(GsonUtils.toJson(model.getData())));
        // Loading is hidden last, after binding and the event post.
        activity.hideLoading();
    }

    public UserInfoObserver(Akeeta_UserCenterActivity activity) {
        this.activity = activity;
    }
}
