/*
 * Tests sign-in routing through the app's own screens against a local cloud server that holds one
 * phone-number account. Each test starts with a fresh ARouter bound to this test's application and
 * with no session in the SDK, so routing and the session guard see a signed-out app. The tests
 * cover where the splash sends a new or a returning user, what an invalid token does, the privacy
 * prompt and notice, password login and its form checks, and the consent links.
 */
package ai.solvovex.remotecontrol.account;

import static ai.solvovex.remotecontrol.MainLooperWait.awaitValue;
import static ai.solvovex.remotecontrol.MainLooperWait.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.data.Akeeta_LoginDataSource;
import ai.solvovex.remotecontrol.account.data.BaseDataSource;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginActivity;
import ai.solvovex.remotecontrol.account.ui.register.Akeeta_InputAccountFragment;
import ai.solvovex.remotecontrol.account.ui.register.Akeeta_RegisterActivity;
import ai.solvovex.remotecontrol.common.Akeeta_WebViewActivity;
import ai.solvovex.remotecontrol.main.Akeeta_SplashActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import app.core.base.callback.ResultCallback;
import app.ui.util.AppDataUtils;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.LoginPromptDialogImpl;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouterRegister;
import com.blankj.utilcode.util.SPUtils;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.family.ArgRoomManager;
import com.dorrovo.argracesdk.login.ArgAuthorization;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import core.app.base.account.ui.login.ValidationResult;
import standin.CloudServer;

/** Start routing, session guard, privacy gate and password login, from the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private static final String PHONE = "13800000000";

    private MainApplication app;

    private CloudServer cloud;

    @Before
    public void setUp() throws Exception {
        app = (MainApplication) RuntimeEnvironment.getApplication();
        // ARouter keeps the first Application it was given: hand it this test's
        ARouter.openDebug();
        // destroy works only with debug on, which the line above turns on; register and init then
        // rebuild the routes for this application.
        ARouter.getInstance().destroy();
        RouterRegister.register();
        ARouter.init(app);
        // Each test gets its own server, set as the app's cloud.
        cloud = new CloudServer().start().useIn(app);
        cloud.model.addAccount(PHONE, "Passw0rd");
        // The SDK session is a shared singleton, so any sign-in left by a previous test is dropped
        // here.
        ArgSessionManager.sharedInstance().configAuthorization(null);
    }

    @Test
    public void splashOpensLoginForANewUserAndHomeForAStoredSession() throws Exception {
        // With nothing stored, the splash opens login.
        assertEquals(Akeeta_LoginActivity.class.getName(), startFromSplash().getComponent().getClassName());

        ArgAuthorization stored = new ArgAuthorization();
        stored.setUserName(PHONE);
        stored.setAccessToken(cloud.model.signIn(PHONE));
        // Saved the way a real login saves it, through the login data source.
        new Akeeta_LoginDataSource().saveLoggedInAuthorization(stored);
        // The token must not appear in plain text in the ArgStorage preferences file.
        assertFalse("stored encrypted", app.getSharedPreferences("ArgStorage", Context.MODE_PRIVATE)
                .getString("STORAGE_LOGIN_USER", "").contains(stored.getAccessToken()));

        // The same splash now finds the stored session and opens home.
        assertEquals(MainActivity.class.getName(), startFromSplash().getComponent().getClassName());
        // the session was restored: the cloud traded the stored token for a new one
        awaitTrue(() -> ArgSessionManager.sharedInstance().getAuthorization() != null
                && !stored.getAccessToken().equals(ArgSessionManager.sharedInstance().getAuthorization().getAccessToken()));
        // The token exchange keeps the user name.
        assertEquals(PHONE, ArgSessionManager.sharedInstance().getAuthorization().getUserName());
    }

    @Test
    public void anInvalidTokenLeadsToLoginWithTheBackStackCleared() throws Exception {
        ArgAuthorization gone = new ArgAuthorization();
        gone.setUserName(PHONE);
        gone.setAccessToken("token-the-cloud-dropped");
        // Installs a token the server does not know, so the next request is rejected.
        ArgSessionManager.sharedInstance().configAuthorization(gone);
        // The app's handling of that rejection is what starts the login screen.
        Intent login = nextStartAfterInvalidToken();
        assertEquals(Akeeta_LoginActivity.class.getName(), login.getComponent().getClassName());
        // With FLAG_ACTIVITY_CLEAR_TASK set, the screens below are dropped, so back cannot return
        // to a signed-in screen.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void privacyPromptIsShownUntilAgreed() {
        // outside China: Germany was chosen before (SPUtils keeps its stores across tests)
        SPUtils.getInstance("APP_DATA").clear(true);
        // clear(true) commits the clearing at once. The phone code and country stored next place
        // the user in Germany with the EUR region.
        AppDataUtils.savePhoneCode("+49");
        AppDataUtils.saveCountryJson("{\"name\":\"Germany\",\"isoCode\":\"DE\",\"countryCode\":\"+49\",\"serviceRegion\":\"EUR\"}");
        // No agreement is stored yet, so the login screen opens with the privacy prompt.
        Akeeta_LoginActivity login = Robolectric.buildActivity(Akeeta_LoginActivity.class).setup().get();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof LoginPromptDialogImpl && prompt.isShowing());
        // Tapping the prompt's login button records the agreement and closes the prompt.
        prompt.findViewById(R.id.tv_login).performClick();
        assertFalse(prompt.isShowing());
        assertTrue(login.viewModel.isPrivacyAgreed());
        // the one-time notice follows; confirming it shows password login
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof ConfirmDialog && notice.isShowing());
        notice.findViewById(R.id.confirm).performClick();
        assertFalse(notice.isShowing());
        // The focus is checked only after the main looper has run what the confirm queued.
        ShadowLooper.idleMainLooper();
        assertTrue(login.binding.cetUserName.hasFocus());

        // A second login screen, opened after the agreement is stored, starts without a progress
        // dialog.
        Akeeta_LoginActivity again = Robolectric.buildActivity(Akeeta_LoginActivity.class).setup().get();
        assertNull(again.progressDialog);
        // Cleared again so later tests do not start in Germany.
        SPUtils.getInstance("APP_DATA").clear(true);
    }

    @Test
    public void passwordLoginOpensHomeAndAWrongPasswordStaysOnLogin() {
        // agreedLoginScreen skips the privacy prompt and ticks the consent box.
        Akeeta_LoginActivity login = agreedLoginScreen();
        login.binding.cetUserName.setText(PHONE);
        login.binding.petPassword.setText("Wrong111");
        login.binding.btnLogin.performClick();
        // The answer arrives on another thread, so the test waits for the toast.
        awaitTrue(() -> ShadowToast.getLatestToast() != null);
        assertEquals("wrong password", lastToast());
        // A failed login starts no screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        login.binding.petPassword.setText("Passw0rd");
        login.binding.btnLogin.performClick();
        // The login screen starts home once the server accepts the password.
        Intent home = awaitValue(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The account name is remembered under LOGIN_USER_NAME, and the SDK session holds the same
        // user.
        assertEquals(PHONE, app.getSharedPreferences("LOGIN_USER_CONFIG", Context.MODE_PRIVATE).getString("LOGIN_USER_NAME", null));
        assertEquals(PHONE, ArgSessionManager.sharedInstance().getAuthorization().getUserName());
    }

    @Test
    public void loginFormChecksShowTheirHints() throws Exception {
        Akeeta_LoginActivity login = agreedLoginScreen();
        // Unticking consent blocks sign-in even with a valid account and password.
        login.binding.ctvServicePrivacy.setChecked(false);
        login.binding.cetUserName.setText(PHONE);
        login.binding.petPassword.setText("Passw0rd");
        // attemptLogin is called directly, bypassing the button.
        login.attemptLogin();
        assertEquals(app.getString(R.string.please_agree_agreement), lastToast());
        ShadowLooper.idleMainLooper();
        // no sign-in went out (the start's own bundle request may have)
        for (int i = cloud.requestCount(); i > 0; i--) {
            assertFalse(cloud.takeRequest().getPath().contains("login"));
        }

        login.binding.ctvServicePrivacy.setChecked(true);
        login.binding.cetUserName.setText("12345");
        // Both values fail their checks, so both hints are set and the button stays disabled.
        login.binding.petPassword.setText("short");
        // The form is checked as the text changes, so the state is already updated here.
        ValidationResult state = login.viewModel.uiState.getValue();
        assertFalse(login.binding.btnLogin.isEnabled());
        assertEquals(Integer.valueOf(R.string.account_format_error), state.phoneTips);
        assertEquals(Integer.valueOf(R.string.password_format_error), state.passwordTips);
        // The password hint shows in the rules line below the field.
        assertEquals(View.VISIBLE, login.binding.llPasswordRules.getVisibility());
        assertEquals(app.getString(R.string.password_format_error), login.binding.tvPasswordRule.getText().toString());

        login.binding.cetUserName.setText(PHONE);
        login.binding.petPassword.setText("Passw0rd");
        // Valid values enable the button and hide the account hint's line.
        assertTrue(login.binding.btnLogin.isEnabled());
        assertEquals(View.GONE, login.binding.llUsernameRules.getVisibility());
    }

    @Test
    public void consentLinksOpenTheAgreementAndThePolicy() throws Exception {
        Akeeta_LoginActivity login = agreedLoginScreen();
        Akeeta_RegisterActivity register = Robolectric.buildActivity(Akeeta_RegisterActivity.class).setup().get();
        // The form fragment is added after the register screen starts, so the test waits for it.
        Akeeta_InputAccountFragment form = (Akeeta_InputAccountFragment) awaitValue(() -> register.getSupportFragmentManager().findFragmentById(R.id.fcl_content));
        // Both consent lines, on login and on registration, must open the same two pages.
        for (TextView consent : new TextView[]{login.binding.ctvServicePrivacy, form.binding.ctvServicePrivacy}) {
            assertTrue(page(consent, R.string.user_agreement_link).endsWith("/service_agreement.html"));
            assertTrue(page(consent, R.string.privacy_policy_link).endsWith("/law_policy.html"));
        }
    }

    /** Taps the link over the named text in the consent line and returns the page it opens. */
    private String page(TextView consent, int name) throws InterruptedException {
        Spanned text = (Spanned) consent.getText();
        // The link is located by where its label's text starts in the line.
        int start = text.toString().indexOf(app.getString(name));
        // A query at a single position also returns spans that only touch it, such as one ending
        // there. Only the span that starts at the label is clicked.
        for (ClickableSpan link : text.getSpans(start, start, ClickableSpan.class)) {
            if (text.getSpanStart(link) == start) {
                link.onClick(consent);
            }
        }
        // The web page screen receives the page address in its url extra.
        return started(app, Akeeta_WebViewActivity.class).getStringExtra("url");
    }

    private Akeeta_LoginActivity agreedLoginScreen() {
        // The agreement is stored before the screen is built, so no privacy prompt opens.
        app.getSharedPreferences("Solvovex_SP", Context.MODE_PRIVATE).edit().putBoolean("SP_KEY_AGREE_PRIVACY", true).commit();
        Akeeta_LoginActivity login = Robolectric.buildActivity(Akeeta_LoginActivity.class).setup().get();
        // Consent is ticked so the form checks can pass.
        login.binding.ctvServicePrivacy.setChecked(true);
        return login;
    }

    private Intent startFromSplash() {
        Activity splash = Robolectric.buildActivity(Akeeta_SplashActivity.class).setup().get();
        // The splash starts its target later, so the test waits for the first start it records.
        return awaitValue(() -> shadowOf(splash).getNextStartedActivity());
    }

    private Intent nextStartAfterInvalidToken() {
        // This room-list fetch with arbitrary arguments carries the invalid token. Its callbacks
        // are empty because only the app's reaction matters.
        ArgRoomManager.initialize().fetchHouseRoomList("1", "mac", "en",
                new BaseDataSource.SimpleArgHttpCallback<>(new ResultCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                }));
        // Read from the application, since the request was made outside any screen.
        return awaitValue(() -> shadowOf(app).getNextStartedActivity());
    }

    private static String lastToast() {
        // The toast uses a custom view, so its text is read from toast_text.
        return ShadowToast.getLatestToast().getView().<android.widget.TextView>findViewById(R.id.toast_text).getText().toString();
    }

    private static void awaitTrue(BooleanSupplier condition) {
        // False becomes null, which awaitValue treats as not yet there.
        awaitValue(() -> condition.getAsBoolean() ? Boolean.TRUE : null);
    }
}
