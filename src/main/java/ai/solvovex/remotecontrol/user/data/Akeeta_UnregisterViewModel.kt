/*
 * Drives account deletion and the logout that follows it. deleteAccountData(pid) first removes the
 * account's data through ArgBaseAuthProvider. Only if that succeeds does it call unregister(),
 * which deletes the account itself. Success, or a failure of either step, is posted as a
 * ResponseModel to unregisterResult for the screen to observe. doLogout is a separate step: after
 * the login repository logs out, it signs out of Google, posts a back-to-root event, opens the
 * login screen and finishes the calling activity.
 */
package ai.solvovex.remotecontrol.user.data

import ai.solvovex.remotecontrol.MainApplication
import ai.solvovex.remotecontrol.account.data.Akeeta_LoginDataSource
import ai.solvovex.remotecontrol.account.data.Akeeta_LoginRepository
import ai.solvovex.remotecontrol.account.data.BaseDataSource
import ai.solvovex.remotecontrol.account.data.model.Akeeta_ActionResultModel
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginActivity
import ai.solvovex.remotecontrol.base.BoneViewModel
import ai.solvovex.remotecontrol.event.RNBackToRootPageEvent
import ai.solvovex.remotecontrol.model.ResponseModel
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.core.base.callback.ResultCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.dorrovo.argracesdk.login.ArgBaseAuthProvider
import org.greenrobot.eventbus.EventBus

class Akeeta_UnregisterViewModel(application: Application) : BoneViewModel(application) {
    /**
     * Created on first access; filled from provider callbacks and observed by the unregister
     * screen.
     */
    val unregisterResult: MutableLiveData<ResponseModel<Any>> by lazy {
        MutableLiveData<ResponseModel<Any>>()
    }

    fun doLogout(context: Context) {
        // 去登录页面
        val repository = Akeeta_LoginRepository.getInstance(Akeeta_LoginDataSource())
        repository.logout(object : ResultCallback<Akeeta_ActionResultModel> {
            override fun onSuccess(result: Akeeta_ActionResultModel) {
                // 登出 google
                val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
                // context must be an Activity here; any other Context throws ClassCastException,
                // and the same cast is repeated for finish().
                val googleSignInClient = GoogleSignIn.getClient(context as Activity, options)
                googleSignInClient.signOut();
                // EventBus subscribers are told, with the reason "cancelAccount", to return to
                // their root page before the login screen opens.
                EventBus.getDefault().post(RNBackToRootPageEvent("cancelAccount"));
                context.startActivity(
                    Intent(
                        MainApplication.instance,
                        Akeeta_LoginActivity::class.java
                    )
                )
                (context as Activity).finish()
            }

            // A failed logout posts nothing and does not navigate, so the user stays on the
            // current screen.
            override fun onFailure(code: Int, message: String) {


            }
        })
    }


    fun unregister() {
        val provider = ArgBaseAuthProvider()
        val resultColback = BaseDataSource.SimpleArgHttpCallback<Any?>(object :
            ResultCallback<Any?> {

            override fun onSuccess(result: Any?) {
                // postValue rather than setValue, so this callback may arrive on any thread.
                unregisterResult.postValue(ResponseModel.ofSuccess(result))
            }

            override fun onFailure(code: Int, message: String) {
                unregisterResult.postValue(ResponseModel.ofFailure(code, message))
            }
        })
        provider.deleteAccount(resultColback)
    }

    fun deleteAccountData(pid: String) {
        val provider = ArgBaseAuthProvider()
        val resultColback = BaseDataSource.SimpleArgHttpCallback<Any?>(
            object : ResultCallback<Any?> {
                override fun onSuccess(result: Any?) {
                    unregister()
                }

                override fun onFailure(code: Int, message: String) {
                    // A failure here stops the chain: unregister() is not called, so the account
                    // itself is not deleted.
                    unregisterResult.postValue(ResponseModel.ofFailure(code, message))
                }
            }
        )
        provider.deleteAccountData(pid, resultColback)

    }
}
