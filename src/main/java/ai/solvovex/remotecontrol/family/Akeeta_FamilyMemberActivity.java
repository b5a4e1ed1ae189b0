/*
 * Shows one family member's account, name, role and avatar, and lets the user remove that member
 * from the family. Every displayed value and both request arguments come only from
 * savedInstanceState. With a null bundle nothing is filled in, and familyId and memberName stay
 * null. The remove button opens a popup whose buttons report back to onClick. Confirming posts a
 * loading state and sends removeHouseShareUser, with a callback built around the view model, whose
 * memberResult is watched by FamilyMemberObserver.
 */
package ai.solvovex.remotecontrol.family;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.data.BaseDataSource;
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.databinding.ActivityFamilyMemberBinding;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.core.base.repository.BaseRepository;
import app.family.FamilyMemberObserver;
import app.family.FamilyMemberViewModelCallback;
import app.ui.util.AppDataUtils;
import app.ui.dialog.DimmingPopupWindow;

import com.dorrovo.argracesdk.share.ArgShareManager;

import com.bumptech.glide.Glide;

public class Akeeta_FamilyMemberActivity extends BoneImmersiveMvvmActivity<Akeeta_FamilyMemberViewModal, ActivityFamilyMemberBinding> implements View.OnClickListener {
  /**
   * familyId and memberName are the two arguments of the removal request.
   */
  public String familyId;
  public String memberName;
  /**
   * Created on the first remove tap and reused after that.
   */
  public DimmingPopupWindow removeDialog;

  @Override
  public int getLayoutId() {
    return R.layout.activity_family_member;
  }

  public String nickName;

  @Override
  public void initData(Bundle savedInstanceState) {
    setImmersiveStatusBar(true, getResColor(android.R.color.white));
    if (savedInstanceState != null) {
      familyId = savedInstanceState.getString("familyID", "");
      savedInstanceState.getString("memberAccount", "");
      memberName = savedInstanceState.getString("memberName", "");
      nickName = savedInstanceState.getString("nickName", "");
      binding.tvFamilyMemberAccount.setText(memberName);
      // Name precedence is the nickname if present, otherwise the "it is you" text when the
      // account matches the last user name, otherwise the layout's own text.
      if (!TextUtils.isEmpty(nickName)) {
        binding.tvFamilyMemberName.setText(nickName);
      } else {
        if (TextUtils.equals(memberName, AppDataUtils.getLastUserName())) {
          binding.tvFamilyMemberName.setText(getString(R.string.text_member_it_is_you_upper_case));
        }
      }

      // The role defaults to 1 when absent. Role 0 shows the owner label and hides the remove
      // button. Any other value shows the regular-user label and the button.
      int memberRole = savedInstanceState.getInt("memberRole", 1);
      binding.tvFamilyMemberRole.setText(memberRole == 0 ? R.string.text_member_owner : R.string.text_member_regular_user);
      binding.btnFamilyMemberRemove.setVisibility(memberRole == 0 ? View.GONE : View.VISIBLE);
      // The avatar view is looked up by id rather than through binding, and a null result skips
      // the image load. The default avatar is shown when the load fails.
      ImageView ivAvatar = findViewById(R.id.iv_avatar);
      String memberAvatar = savedInstanceState.getString("memberAvatar");
      if (ivAvatar != null) {
        Glide.with(ivAvatar.getContext()).load(memberAvatar)
                .centerCrop()
                .error(R.drawable.default_avatar)
                .into(ivAvatar);
      }
    }
  }

  @Override
  public void initView() {
    // The toolbar back button takes the default back path and sets no result.
    setupToolbar(binding.tbToolbar, false, v -> goBack(Akeeta_FamilyMemberActivity.this));
    binding.btnFamilyMemberRemove.setOnClickListener(this);
    viewModel.memberResult.observe(this, new FamilyMemberObserver(Akeeta_FamilyMemberActivity.this));
  }

  public static void goBack(Akeeta_FamilyMemberActivity activity) {
    activity.superOnBackPressed();
  }

  @Override
  public void onClick(View v) {
    int viewId = v.getId();
    if (viewId == R.id.btn_family_member_remove) {
      // The activity is passed as the popup's click listener, which is how the confirm tap reaches
      // the branch below.
      if (removeDialog == null) {
        String title = getString(R.string.dialog_remove_member_title);
        String message = getString(R.string.dialog_remove_member_message);
        String positiveText = getString(R.string.confirm);
        removeDialog = DimmingPopupWindow.createPopup(this, title, message, this);
        removeDialog.setTextById(R.id.iv_popup_guide_ir_download_confirm, positiveText);
      }

      // Returning here stops the remove-button click from reaching the confirm check.
      removeDialog.showAtBottom(this);
      return;
    }

    // Confirm button of the removal dialog, which also reports its clicks here
    if (viewId == R.id.iv_popup_guide_ir_download_confirm) {
      // The loading state is posted before the request, so observers see it before the outcome.
      viewModel.memberResult.postValue(ResponseModel.ofLoading());
      FamilyMemberViewModelCallback callback = new FamilyMemberViewModelCallback(viewModel);
      // The outcome travels through the nested callbacks to FamilyMemberViewModelCallback, which
      // holds the view model.
      new ArgShareManager().removeHouseShareUser(familyId, memberName, new BaseDataSource.SimpleArgHttpCallback<>(new BaseRepository.CallbackAdapter(callback)));
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  // Lets the static helper fall back to the default back behaviour.
  private void superOnBackPressed() {
    super.onBackPressed();
  }
}
