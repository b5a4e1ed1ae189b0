/*
 * Binds house members to item_house_member rows with the avatar, a display name, the account and
 * the owner label. showActions controls whether rows show an arrow and accept touches.
 */
package ai.solvovex.remotecontrol.family;

import ai.solvovex.remotecontrol.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.ui.util.AppDataUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrovo.argracesdk.family.entity.ArgHouseMember;

import com.bumptech.glide.Glide;

public class Akeeta_FamilyMemberAdapter extends BaseQuickAdapter<ArgHouseMember, BaseViewHolder> {
  /**
   * False by default, which disables every row. It must be set before rows are bound, because only
   * newly bound rows read it.
   */
  public boolean showActions = false;

  public Akeeta_FamilyMemberAdapter() {
    super(R.layout.item_house_member, null);
  }

  /**
   * Captured once when the adapter is created and compared against each member's username.
   */
  public String currentUsername = AppDataUtils.getLastUserName();

  @Override
  public void convert(BaseViewHolder helper, ArgHouseMember memberModel) {
    ImageView ivIcon = helper.getView(R.id.iv_icon);
    Glide.with(getContext()).load(memberModel.getIcon())
            .placeholder(R.drawable.default_avatar)
            .into(ivIcon);

    // An empty string is set explicitly when there is neither a nickname nor a match, so a
    // recycled row never keeps another member's name.
    if (!TextUtils.isEmpty(memberModel.getNickName())) {
      helper.setText(R.id.tv_name, memberModel.getNickName());
    } else {
      if (TextUtils.equals(memberModel.getUsername(), currentUsername)) {
        helper.setText(R.id.tv_name, R.string.text_member_it_is_you_upper_case);
      } else {
        helper.setText(R.id.tv_name, "");
      }
    }

    // The mobile number is shown in preference to the username.
    if (!TextUtils.isEmpty(memberModel.getMobile())) {
      helper.setText(R.id.tv_account, memberModel.getMobile());
    } else {
      helper.setText(R.id.tv_account, memberModel.getUsername());
    }

    // Only type 0 gets the owner label. Other types get an empty role.
    if (memberModel.getType() == 0) {
      helper.setText(R.id.tv_role, R.string.text_member_owner);
    } else {
      helper.setText(R.id.tv_role, "");
    }

    if (!showActions) {
      helper.getView(R.id.ic_nav_arrow).setVisibility(View.GONE);
      helper.itemView.setEnabled(false);
    }
  }


}
