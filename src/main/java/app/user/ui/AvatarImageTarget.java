package app.user.ui;

import ai.solvovex.remotecontrol.user.Akeeta_UserCenterActivity;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Image load target that puts the loaded drawable into the user center's avatar view.
 */
public class AvatarImageTarget extends g.e.a.n.g.c_2 {
    public final Akeeta_UserCenterActivity activity;

    @Override
    public void b(@NonNull Object obj, @Nullable g.e.a.n.h.b transition) {
        // Throws ClassCastException unless the loaded resource is a Drawable.
        Drawable drawable = ((Drawable) obj);
        activity.avatarView.setImageDrawable(drawable);
    }


    /**
     * Empty, so avatarView keeps whatever image it already shows.
     */
    @Override
    public void h(@Nullable Drawable placeholder) {
    }

    public AvatarImageTarget(Akeeta_UserCenterActivity activity) {
        this.activity = activity;
    }

}
