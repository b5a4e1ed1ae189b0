/*
 * Glide target that receives the loaded avatar drawable and places it directly in the user center
 * activity's avatar view.
 */
package app.user.ui;

import ai.solvovex.remotecontrol.user.Akeeta_UserCenterActivity;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class AvatarImageTarget extends CustomTarget<Drawable> {
    public final Akeeta_UserCenterActivity activity;

    @Override
    public void onResourceReady(@NonNull Drawable obj, @Nullable Transition<? super Drawable> transition) {
        Drawable drawable = ((Drawable) obj);
        // The drawable is set on the view by hand, because a CustomTarget is not bound to any
        // view.
        activity.avatarView.setImageDrawable(drawable);
    }


    /**
     * Nothing is done when the load is cleared, so the avatar view keeps whatever drawable it last
     * received.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    public AvatarImageTarget(Akeeta_UserCenterActivity activity) {
        this.activity = activity;
    }

}
