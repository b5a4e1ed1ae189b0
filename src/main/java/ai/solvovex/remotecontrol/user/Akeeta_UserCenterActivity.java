/*
 * Profile screen for the signed-in user. initData builds a circular 40 dp avatar view with a
 * placeholder image and puts it in the avatar row; initView wires the rows, observes the view
 * model's user answers and the photo helper's picked path, then starts loading the profile. A
 * saved nickname or a taken photo marks the profile as changed, and the helper's subscriptions are
 * cleared on destroy.
 */
package ai.solvovex.remotecontrol.user;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.databinding.ActivityUserCenterBinding;
import ai.solvovex.remotecontrol.widget.CircleImageView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.common.PhotoSelectHelper;
import app.ui.dialog.OptionListPopup;
import app.ui.util.AppDataUtils;
import app.user.ui.AvatarObserver;
import app.user.ui.AvatarPickClickListener;
import app.user.ui.ModifyNickNavigator;
import app.user.ui.UserCenterCloseListener;
import app.user.ui.UserCenterConsumer;
import app.user.ui.UserInfoObserver;

import com.dorrovo.argracesdk.ArgUser;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The signed-in user's profile: the avatar (a photo from the camera or the gallery, uploaded), the
 * nickname (changed on its own screen), the account, and the QR code others scan to invite the
 * user.
 */
public class Akeeta_UserCenterActivity extends BoneImmersiveMvvmActivity<Akeeta_UserCenterViewModel, ActivityUserCenterBinding> {
    /**
     * Null until something assigns it; the QR row ignores taps while it is null.
     */
    public ArgUser argUser;
    public ImageView avatarView;
    /** Set once the nickname or the avatar was changed; closing then reports RESULT_OK. */
    public final AtomicBoolean infoModified = new AtomicBoolean();
    public OptionListPopup optionPopup;
    public PhotoSelectHelper photoSelectHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    public void initData(Bundle bundle) {
        setImmersiveStatusBar(true, getResColor(android.R.color.white));
        photoSelectHelper = new PhotoSelectHelper(this);
        int size = AppDataUtils.dp2px(this, 40);
        avatarView = new CircleImageView(this);
        avatarView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        avatarView.setImageResource(R.drawable.image_avatar);
        binding.userAvatar.setCustomDetailView(avatarView);
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new UserCenterCloseListener(this));
        binding.userAvatar.setOnClickListener(new AvatarPickClickListener(this));
        binding.userNick.setOnClickListener(new ModifyNickNavigator(this));
        // The QR screen reads these two extras in its initData.
        binding.userQr.setOnClickListener(v -> {
            if (argUser != null) {
                startActivity(new Intent(this, Akeeta_MeQRActivity.class)
                        .putExtra("accountName", argUser.getAccountName()).putExtra("nickName", argUser.getNickName()));
            }
        });
        viewModel.responseLiveData.observe(this, new UserInfoObserver(this));
        photoSelectHelper.photoPath.observe(this, new AvatarObserver(this));
        loadUserInfo();
    }

    /**
     * Shows the loading indicator, then subscribes to the repository's user query; the
     * subscription joins the view model's composite, so it is cleared with the view model.
     */
    public void loadUserInfo() {
        showLoading();
        viewModel.compositeDisposable.add(viewModel.repository.getUserInfo().subscribe(new UserCenterConsumer(viewModel)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 16: the nickname screen saved a new nickname
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            // The saved nickname is fetched again from the cloud so the row shows it.
            infoModified.set(true);
            loadUserInfo();
        } else if (photoSelectHelper.onActivityResult(requestCode, resultCode, data)) {
            // Any other result goes to the photo helper, which returns true when it handled it;
            // only then is the avatar counted as changed.
            infoModified.set(true);
        }
    }

    @Override
    public void onDestroy() {
        // The helper's subscriptions are not part of the view model's composite, so they are
        // cleared here.
        photoSelectHelper.compositeDisposable.clear();
        super.onDestroy();
    }
}
