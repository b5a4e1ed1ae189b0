/*
 * Routed screen that shows the app version under a white immersive status bar, with a toolbar back
 * action that closes it.
 */
package ai.solvovex.remotecontrol.common;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity;
import ai.solvovex.remotecontrol.base.BoneViewModel;
import ai.solvovex.remotecontrol.databinding.ActivityAboutBinding;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/app/about")
public class AboutActivity extends BoneImmersiveMvvmActivity<BoneViewModel, ActivityAboutBinding> {

    @Override
    public void initData(Bundle savedInstanceState) {
        setImmersiveStatusBar(true, getResColor(android.R.color.white));
        ARouter.getInstance().inject(this);
        // The version is a fixed literal rather than being read from the installed package, so it
        // has to be changed here when the build version changes.
        String versionName = "1.5.6";
        binding.tvAppVersion.setText(String.format("V%s", versionName + ""));
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, v -> finish());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }
}
