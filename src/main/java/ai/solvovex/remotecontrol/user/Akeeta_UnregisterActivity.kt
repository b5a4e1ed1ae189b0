/*
 * Account-deletion screen registered with ARouter at "/register/unregister". initView hands the
 * toolbar close action, the delete button and the view model's unregisterResult stream to
 * UnregisterCloseListener, UnregisterClickListener and UnregisterObserver, each given this
 * activity, so the request and the handling of its result are done outside the activity itself.
 */
package ai.solvovex.remotecontrol.user

import ai.solvovex.remotecontrol.R
import ai.solvovex.remotecontrol.base.BoneImmersiveMvvmActivity
import ai.solvovex.remotecontrol.databinding.ActivityUnregisterBinding
import ai.solvovex.remotecontrol.user.data.Akeeta_UnregisterViewModel
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.user.ui.UnregisterClickListener
import app.user.ui.UnregisterCloseListener
import app.user.ui.UnregisterObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/register/unregister")
class Akeeta_UnregisterActivity :
    BoneImmersiveMvvmActivity<Akeeta_UnregisterViewModel, ActivityUnregisterBinding>() {

    companion object {
        @JvmField
        val defaultCode: Int = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_unregister
    }

    override fun initData(bundle: Bundle?) {
        setImmersiveStatusBar(true, getResColor(android.R.color.white))
        ARouter.getInstance().inject(this)
    }

    override fun initView() {
        setupToolbar(binding.tbToolbar, false, UnregisterCloseListener(this))
        binding.btnUnregister.setOnClickListener(UnregisterClickListener(this))
        viewModel.unregisterResult.observe(this, UnregisterObserver(this))
        // The two literals differ, so this check is false as written, and tips 3 and 4 keep the
        // visibility set in the layout.
        if (TextUtils.equals("Acme", "Orchid")) {
            // 该品牌需要展示注销问题
            binding.tvUnregisterTip3.visibility = View.VISIBLE
            binding.tvUnregisterTip4.visibility = View.VISIBLE
        }

    }
}
