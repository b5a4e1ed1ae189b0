/*
 * Drives the registration and password-reset wizards under Robolectric, starting from the login
 * screen, against a CloudServer started for each test. The server's model holds accounts and the
 * codes it issued. Each test clicks widgets through view bindings and uses step to reach the
 * wizard's current fragment. It types in the code read from cloud.model.codes, so no test depends
 * on that code's value. Assertions cover the UI (enabled buttons, tagged dialogs, started
 * activities), the password the server stored, and the user name held by ArgSessionManager. setUp
 * seeds one account, clears any sign-in and stores a +33 country and the privacy agreement before
 * any activity is built; tearDown undoes the stored data and routing.
 */
package ai.solvovex.remotecontrol.account;

import static ai.solvovex.remotecontrol.MainLooperWait.await;
import static ai.solvovex.remotecontrol.MainLooperWait.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.ui.forgetpwd.Akeeta_ForgetPwdActivity;
import ai.solvovex.remotecontrol.account.ui.forgetpwd.Akeeta_InputCodeFragment;
import ai.solvovex.remotecontrol.account.ui.forgetpwd.Akeeta_InputUserNameFragment;
import ai.solvovex.remotecontrol.account.ui.forgetpwd.Akeeta_ModifyPasswordFragment;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginActivity;
import ai.solvovex.remotecontrol.account.ui.register.Akeeta_InputAccountFragment;
import ai.solvovex.remotecontrol.account.ui.register.Akeeta_RegisterActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.util.AppDataUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.dorrovo.argracesdk.ArgSessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import standin.CloudServer;

/** Register an account and reset a password, from the login screen against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndResetTest {

    /**
     * Registered in setUp with password "Passw0rd"; the tests use it for the already-registered
     * path and for the reset path.
     */
    private static final String KNOWN = "known@example.com";

    private MainApplication app;

    /**
     * A new server for each test; its model's accounts and codes maps are read directly by the
     * assertions.
     */
    private CloudServer cloud;

    @Before
    public void setUp() throws Exception {
        app = (MainApplication) RuntimeEnvironment.getApplication();
        // The app is pointed at the server here, before any activity is built, so every request a
        // screen makes goes to this instance.
        cloud = new CloudServer().start().useIn(app);
        cloud.model.addAccount(KNOWN, "Passw0rd");
        // Clearing the authorization means the getUserName checks at the end of a test can only
        // see a sign-in made by that test.
        ArgSessionManager.sharedInstance().configAuthorization(null);
        // France chosen in the country picker
        AppDataUtils.savePhoneCode("+33");
        // The JSON matches the +33 phone code just saved; with a country outside +86 the account
        // field expects an e-mail address, as the wizard test asserts.
        AppDataUtils.saveCountryJson("{\"name\":\"France\",\"isoCode\":\"FR\",\"countryCode\":\"+33\",\"serviceRegion\":\"EUR\"}");
        // commit writes synchronously, so the agreement flag is already stored when the login
        // screen is built.
        app.getSharedPreferences("Solvovex_SP", Context.MODE_PRIVATE).edit().putBoolean("SP_KEY_AGREE_PRIVACY", true).commit();
    }

    @After
    public void tearDown() throws Exception {
        cloud.shutdown();
        // Removes the saved phone code and country so they do not carry over into the next test.
        SPUtils.getInstance("APP_DATA").clear();
        // ARouter's destroy only takes effect in debug mode, so debug is switched on first; the
        // next test can then set up routing again.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void registeringANewEmailAccountWithItsCodeOpensHome() throws Exception {
        // The helper fills in the account step and sends it, which makes the server issue a code
        // for this address.
        Akeeta_RegisterActivity register = register("new@example.com");
        Akeeta_InputCodeFragment code = step(register, Akeeta_InputCodeFragment.class);
        code.binding.vcvForgetPwdCode.editText.setText(cloud.model.codes.get("new@example.com"));
        // Runs the main-looper work posted by the text change, so the button's enabled state is up
        // to date before the check.
        ShadowLooper.idleMainLooper();
        assertTrue(code.binding.btnNext.isEnabled());
        code.binding.btnNext.performClick();

        Akeeta_ModifyPasswordFragment password = step(register, Akeeta_ModifyPasswordFragment.class);
        password.binding.petPassword.setText("Passw0rd");
        password.binding.btnFinish.performClick();

        // Reaching home is followed by two checks: the server stored the chosen password, and the
        // session is signed in as the new address.
        started(app, MainActivity.class);
        assertEquals("Passw0rd", cloud.model.accounts.get("new@example.com").password);
        assertEquals("new@example.com", ArgSessionManager.sharedInstance().getAuthorization().getUserName());
    }

    @Test
    public void resettingAPasswordWithItsCodeSignsInWithTheNewOne() throws Exception {
        Akeeta_LoginActivity login = login();
        login.binding.cetUserName.setText(KNOWN);
        login.binding.tvForgetPassword.performClick();
        // The reset screen is built from the intent the click actually started, so it gets the
        // same extras the login screen put on it.
        Akeeta_ForgetPwdActivity reset = Robolectric.buildActivity(Akeeta_ForgetPwdActivity.class,
                started(app, Akeeta_ForgetPwdActivity.class)).setup().get();
        Akeeta_InputUserNameFragment account = step(reset, Akeeta_InputUserNameFragment.class);
        assertEquals(KNOWN, account.binding.cetUserName.getText().toString());
        account.binding.btnNext.performClick();

        Akeeta_InputCodeFragment code = step(reset, Akeeta_InputCodeFragment.class);
        code.binding.vcvForgetPwdCode.editText.setText(cloud.model.codes.get(KNOWN));
        code.binding.btnNext.performClick();
        Akeeta_ModifyPasswordFragment password = step(reset, Akeeta_ModifyPasswordFragment.class);
        password.binding.petPassword.setText("NewPass1");
        password.binding.btnFinish.performClick();

        // After Finish, the test expects the login screen to be started and the reset screen to
        // finish.
        Intent back = started(app, Akeeta_LoginActivity.class);
        assertTrue(reset.isFinishing());
        assertEquals("NewPass1", cloud.model.accounts.get(KNOWN).password);
        Robolectric.buildActivity(Akeeta_LoginActivity.class, back).setup();
        started(app, MainActivity.class);
        assertEquals(KNOWN, ArgSessionManager.sharedInstance().getAuthorization().getUserName());
    }

    @Test
    public void aKnownAccountIsSentToLoginAndAnUnknownOneInResetIsOfferedRegistration() throws Exception {
        Akeeta_RegisterActivity register = register(KNOWN);
        // Registering an address the server already has should show the dialog tagged
        // "dialogLogin" with the account_registered title.
        CommonDialog<?> toLogin = dialog(register, "dialogLogin");
        assertEquals(app.getString(R.string.account_registered), ((TextView) toLogin.contentView.findViewById(R.id.title)).getText().toString());
        toLogin.contentView.findViewById(R.id.confirm).performClick();
        // Confirming that dialog hands the address to the login screen as the "accountName" extra.
        assertEquals(KNOWN, started(app, Akeeta_LoginActivity.class).getStringExtra("accountName"));

        Akeeta_ForgetPwdActivity reset = Robolectric.buildActivity(Akeeta_ForgetPwdActivity.class,
                new Intent(app, Akeeta_ForgetPwdActivity.class).putExtra("accountName", "nobody@example.com")).setup().get();
        step(reset, Akeeta_InputUserNameFragment.class).binding.btnNext.performClick();
        // Confirming the "dialogEmail" dialog should open registration with the address in the
        // "account" extra.
        dialog(reset, "dialogEmail").contentView.findViewById(R.id.confirm).performClick();
        assertEquals("nobody@example.com", started(app, Akeeta_RegisterActivity.class).getStringExtra("account"));
    }

    @Test
    public void theWizardChecksAccountAgreementCodeAndPasswordAndBackWalksTheSteps() throws Exception {
        // The controller is kept so that pause and resume can replay the screen's resume work
        // after the stored phone code changes.
        ActivityController<Akeeta_RegisterActivity> screen = Robolectric.buildActivity(Akeeta_RegisterActivity.class).setup();
        Akeeta_RegisterActivity register = screen.get();
        Akeeta_InputAccountFragment form = step(register, Akeeta_InputAccountFragment.class);
        form.binding.ctvServicePrivacy.setSelected(true);
        form.binding.petPassword.setText("Passw0rd");
        form.binding.cetUserName.setText("13800000000");
        // With +33 stored, a string of digits fails the check: Next stays off and the UI state
        // carries account_format_error.
        assertFalse("outside +86 the account is an e-mail address", form.binding.btnNext.isEnabled());
        assertEquals(Integer.valueOf(R.string.account_format_error), register.viewModel.uiState.getValue().accountError);
        // a country chosen in the picker: switching to +86 clears the form and asks for a mobile number
        AppDataUtils.savePhoneCode("+86");
        // Pausing and resuming makes the screen pick up the new phone code, as returning from the
        // picker would.
        screen.pause().resume();
        // Joining both fields checks them at once: the result is empty only if both were cleared.
        assertEquals("", form.binding.cetUserName.getText().toString() + form.binding.petPassword.getText());
        form.binding.petPassword.setText("Passw0rd");
        form.binding.cetUserName.setText("13800000000");
        assertTrue(form.binding.btnNext.isEnabled());
        AppDataUtils.savePhoneCode("+33");
        screen.pause().resume();
        form.binding.ctvServicePrivacy.setSelected(false);
        form.binding.cetUserName.setText("new@example.com");
        assertFalse("not without the agreement", form.binding.btnNext.isEnabled());
        form.binding.ctvServicePrivacy.setSelected(true);
        // Retyping the password gives the form a text change after the agreement is ticked again;
        // Next is then expected to be enabled.
        form.binding.petPassword.setText("Passw0rd1");
        assertTrue(form.binding.btnNext.isEnabled());
        form.binding.btnNext.performClick();

        Akeeta_InputCodeFragment code = step(register, Akeeta_InputCodeFragment.class);
        code.binding.vcvForgetPwdCode.editText.setText("12345");
        ShadowLooper.idleMainLooper();
        assertFalse("a code has six digits", code.binding.btnNext.isEnabled());
        // Any six-digit code that differs from the issued one works: "000000", or "111111" if
        // "000000" was the code issued.
        code.binding.vcvForgetPwdCode.editText.setText("000000".equals(cloud.model.codes.get("new@example.com")) ? "111111" : "000000");
        ShadowLooper.idleMainLooper();
        code.binding.btnNext.performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        // The toast uses a custom view, so its text is read from toast_text rather than from the
        // toast's own text.
        assertEquals(app.getString(R.string.act_auth_code_error),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());

        code.binding.vcvForgetPwdCode.editText.setText(cloud.model.codes.get("new@example.com"));
        code.binding.btnNext.performClick();
        Akeeta_ModifyPasswordFragment password = step(register, Akeeta_ModifyPasswordFragment.class);
        // A five-letter password leaves Finish disabled and shows the password tips icon.
        password.binding.petPassword.setText("short");
        ShadowLooper.idleMainLooper();
        assertFalse(password.binding.btnFinish.isEnabled());
        assertEquals(View.VISIBLE, password.binding.ivPasswordTips.getVisibility());

        // Each back press should go one step back: password, then code, then account, and finally
        // the activity finishes.
        register.onBackPressed();
        step(register, Akeeta_InputCodeFragment.class);
        register.onBackPressed();
        step(register, Akeeta_InputAccountFragment.class);
        register.onBackPressed();
        assertTrue(register.isFinishing());
        // No account exists, because the password step was never finished.
        assertNull(cloud.model.accounts.get("new@example.com"));
    }

    /** Login screen → "Register" → the account step filled in and sent. */
    private Akeeta_RegisterActivity register(String account) throws Exception {
        login().binding.tvRegister.performClick();
        Akeeta_RegisterActivity register = Robolectric.buildActivity(Akeeta_RegisterActivity.class,
                started(app, Akeeta_RegisterActivity.class)).setup().get();
        Akeeta_InputAccountFragment form = step(register, Akeeta_InputAccountFragment.class);
        form.binding.ctvServicePrivacy.setSelected(true);
        form.binding.cetUserName.setText(account);
        form.binding.petPassword.setText("Passw0rd");
        // Asserting before the click makes a form that was not filled correctly fail here, not at
        // a later step.
        assertTrue(form.binding.btnNext.isEnabled());
        form.binding.btnNext.performClick();
        return register;
    }

    private Akeeta_LoginActivity login() {
        return Robolectric.buildActivity(Akeeta_LoginActivity.class).setup().get();
    }

    /** The wizard's current step, once it is that one. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T step(FragmentActivity wizard, Class<T> type) throws InterruptedException {
        // The registration wizard hosts its steps in fcl_content; every other activity passed in
        // is looked up in container.
        int container = wizard instanceof Akeeta_RegisterActivity ? R.id.fcl_content : R.id.container;
        // The step changes only after the click's work completes, so the check is handed to await
        // rather than made once.
        await(() -> type.isInstance(wizard.getSupportFragmentManager().findFragmentById(container)));
        // The cast matches the isInstance check that await has just seen pass.
        return (T) wizard.getSupportFragmentManager().findFragmentById(container);
    }

    private static CommonDialog<?> dialog(FragmentActivity activity, String tag) throws InterruptedException {
        // The dialog appears after the click's work completes, so its tag is polled the same way
        // as a step.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (CommonDialog<?>) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

}
