/*
 * Loads a product guide into the device mode fragment. onStart and onComplete show and hide the
 * fragment's loading indicator. onSuccess picks one guide from the returned list by matching its
 * type against the fragment's templateId. The chosen guide fills the help text and checkbox text,
 * and when it has a picture, Glide loads that picture into the icon view. When the list is null or
 * no guide matches, the fragment is left unchanged.
 */
package app.device.gatewayconfig;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneFragment;
import ai.solvovex.remotecontrol.gateway.configuration.fragment.Akeeta_DeviceModeFragment;

import android.text.TextUtils;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.dorrovo.argracesdk.product.entity.ArgProductGuide;

import app.callback.BaseCallback;

import java.util.List;
import java.util.Objects;

/**
 * 教程回调
 */
public class ModeGuideCallback extends BaseCallback {
    public final Akeeta_DeviceModeFragment fragment;

    public ModeGuideCallback(Akeeta_DeviceModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        BoneFragment modeFragment = fragment;
        modeFragment.showLoading2();
    }

    @Override
    public void onComplete() {
        BoneFragment modeFragment = fragment;
        modeFragment.hideLoading2();
    }

    @Override
    public void onSuccess(Object data) {
        // The data is cast without a check, so any element that is not an ArgProductGuide throws
        // ClassCastException in the loop.
        List list = (List) data;
        Akeeta_DeviceModeFragment modeFragment = fragment;
        Objects.requireNonNull(modeFragment);
        if (list != null) {
            ArgProductGuide guide = null;
            for (ArgProductGuide item : (List<ArgProductGuide>) list) {
                // pick the first guide whose type fits the fragment's template
                boolean matches = (TextUtils.equals(item.getType(), "0") && modeFragment.templateId == 1)
                        || (TextUtils.equals(item.getType(), "1") && modeFragment.templateId == 2)
                        || (TextUtils.equals(item.getType(), "2")
                                && (modeFragment.templateId == 3 || modeFragment.templateId == 6
                                        || modeFragment.templateId == 7))
                        || ((TextUtils.equals(item.getType(), "3") || TextUtils.equals(item.getType(), "4"))
                                && (modeFragment.templateId == 5 || modeFragment.templateId == 4));
                // Example: templateId 6 takes the first guide of type "2", and templateId 4 takes
                // the first guide of type "3" or "4". A templateId outside 1 to 7 matches nothing.
                if (matches) {
                    guide = item;
                    break;
                }
            }
            if (guide != null) {
                modeFragment.binding.guideContent.setText(guide.getHelpDataString());
                modeFragment.binding.checkboxText.setText(guide.getGuideText());
                String guidePic = guide.getGuidePic();
                // The texts are already set at this point, so an empty picture URL only skips the
                // image load.
                if (TextUtils.isEmpty(guidePic)) {
                    return;
                }
                // Any URL that contains ".gif" is decoded as an animated GIF with resource-level
                // disk caching; every other URL loads as a plain drawable.
                if (guidePic.contains(".gif")) {
                    Glide.with(modeFragment).asGif().load(guidePic).placeholder(R.drawable.ic_mode_guide_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop()
                            .into(modeFragment.binding.icon);
                    return;
                }
                Glide.with(modeFragment).asDrawable().centerCrop().load(guidePic)
                        .placeholder(R.drawable.ic_mode_guide_placeholder).into(modeFragment.binding.icon);
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
    }

}
