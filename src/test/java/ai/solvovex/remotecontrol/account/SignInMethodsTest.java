/*
 * Exercises the login screen's other sign-in paths (carrier one-key, Google sign-in and SMS code)
 * and the country picker under Robolectric, with a CloudServer for each test that holds one phone
 * account. Static fields on PhoneNumberAuthHelper and GoogleSignInService are set by the tests to
 * steer those two steps, and tearDown puts them back. Tests read the intents each activity started
 * from its shadow, type in the codes the server issued, and check the user name held by
 * ArgSessionManager. The last test checks the code-length rule and CountryRepository's search
 * directly, without a picker screen.
 */
package ai.solvovex.remotecontrol.account;

import static ai.solvovex.remotecontrol.MainLooperWait.awaitValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_ChooseCountryActivity;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_CodeLoginVerificationActivity;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginActivity;
import ai.solvovex.remotecontrol.databinding.FragmentForgetpwdInputCodeBinding;
import ai.solvovex.remotecontrol.account.ui.forgetpwd.Akeeta_InputCodeFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.core.main.account.ui.login.country.CountryRepository;
import app.core.main.account.ui.login.country.model.CountrySection;
import app.shared.core.account.ui.login.country.model.CountryInfo;
import app.ui.util.AppDataUtils;

import com.blankj.utilcode.util.SPUtils;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgSystemSettings.ServiceLocation;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.CloudServer;
import standin.GoogleSignInService;

/** One-key, Google and SMS-code sign-in and the country picker, from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInMethodsTest {

    /**
     * Registered in setUp; the code-login and country tests type it into the login form.
     */
    private static final String PHONE = "13800000000";

    private MainApplication app;

    private CloudServer cloud;

    @Before
    public void setUp() throws Exception {
        app = (MainApplication) RuntimeEnvironment.getApplication();
        cloud = new CloudServer().start().useIn(app);
        cloud.model.addAccount(PHONE, "Passw0rd");
        ArgSessionManager.sharedInstance().configAuthorization(null);
        // Stored as already agreed so the login screen skips the agreement; the default-country
        // test turns it off again.
        app.getSharedPreferences("Solvovex_SP", Context.MODE_PRIVATE).edit().putBoolean("SP_KEY_AGREE_PRIVACY", true).commit();
        // the chosen country is kept by SPUtils, whose instances outlive a test
        SPUtils.getInstance("APP_DATA").clear(true);
    }

    @After
    public void tearDown() throws Exception {
        // Puts the static fields back to the values the next test starts from: no carrier token,
        // failureCode "600011" and failWith 0.
        PhoneNumberAuthHelper.carrierToken = null;
        PhoneNumberAuthHelper.failureCode = "600011";
        GoogleSignInService.failWith = 0;
        SPUtils.getInstance("APP_DATA").clear(true);
        cloud.shutdown();
    }

    @Test
    public void oneKeyLoginOpensHomeAndAFailedTokenShowsTheForm() {
        // the first start stores the default country (+86); the next login screen asks the carrier
        Akeeta_LoginActivity first = Robolectric.buildActivity(Akeeta_LoginActivity.class).setup().get();
        assertEquals("+86", first.phoneCode);

        // A second start with no carrier token set: the one-key attempt should fail and leave the
        // password form focused, with nothing started.
        Akeeta_LoginActivity failed = Robolectric.buildActivity(Akeeta_LoginActivity.class).setup().get();
        // Runs the failed attempt's posted callbacks before the state is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(failed.viewModel.codeLoginMode.get());
        assertTrue(failed.binding.cetUserName.hasFocus());
        assertNull(shadowOf(failed).getNextStartedActivity());

        PhoneNumberAuthHelper.carrierToken = "carrier-token==";
        Akeeta_LoginActivity login = Robolectric.buildActivity(Akeeta_LoginActivity.class).setup().get();
        // The register link is compared with a string looked up by its numeric resource id.
        assertEquals(app.getString(2131755435), login.binding.tvRegister.getText().toString());
        // awaitValue hands back the started intent once there is one.
        Intent home = awaitValue(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // the carrier's token went to the cloud without its trailing '='
        assertEquals("hotkey:carrier-token", ArgSessionManager.sharedInstance().getAuthorization().getUserName());
    }

    @Test
    public void withTheDefaultCountryAgreeStartsOneKeyAndTheNextStartKeepsTheCnService() {
        // a first launch with no SIM country: the login screen takes China by default
        app.getSharedPreferences("Solvovex_SP", Context.MODE_PRIVATE).edit().putBoolean("SP_KEY_AGREE_PRIVACY", false).commit();
        PhoneNumberAuthHelper.carrierToken = "carrier-token==";
        Akeeta_LoginActivity login = Robolectric.buildActivity(Akeeta_LoginActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_login).performClick();
        Intent home = awaitValue(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("hotkey:carrier-token", ArgSessionManager.sharedInstance().getAuthorization().getUserName());

        // The location is set to a different value and the application is created again; the
        // stored default country should bring it back to CN.
        ArgSessionManager.sharedInstance().getSystemSettings().serviceLocation = ServiceLocation.US;
        app.onCreate();
        assertEquals(ServiceLocation.CN, ArgSessionManager.sharedInstance().getSystemSettings().serviceLocation);
    }

    @Test
    public void googleSignInOpensHomeAndSignInFailedShowsItsToast() {
        // Google sign-in is offered outside +86: Germany was chosen before
        AppDataUtils.savePhoneCode("+49");
        AppDataUtils.saveCountryJson("{\"name\":\"Germany\",\"isoCode\":\"DE\",\"countryCode\":\"+49\",\"serviceRegion\":\"EUR\"}");
        // Germany is stored with the EUR region before the screen is built, so the screen opens
        // outside +86.
        AppDataUtils.saveRegion("EUR");
        Akeeta_LoginActivity login = Robolectric.buildActivity(Akeeta_LoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(login.binding.signInButton.isShown());
        // A non-zero failWith makes the next result from GoogleSignInService.signIn() a failure.
        GoogleSignInService.failWith = 12500;
        login.binding.signInButton.performClick();
        // The chooser is started for result with request code 1001.
        ShadowActivity.IntentForResult chooser = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(1001, chooser.requestCode);
        // The same intent is also in the started list; reading it here removes it, so the later
        // check for a started activity cannot pick it up.
        assertEquals(chooser.intent, shadowOf(login).getNextStartedActivity());
        // The sign-in result is returned as though it came from the chooser; a failure should show
        // a toast and start nothing.
        shadowOf(login).receiveResult(chooser.intent, Activity.RESULT_OK, GoogleSignInService.signIn());
        assertEquals(app.getString(2131755081), lastToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        GoogleSignInService.failWith = 0;
        login.binding.signInButton.performClick();
        chooser = shadowOf(login).getNextStartedActivityForResult();
        // Removes the second chooser intent from the started list so that awaitValue sees only the
        // home intent.
        shadowOf(login).getNextStartedActivity();
        shadowOf(login).receiveResult(chooser.intent, Activity.RESULT_OK, GoogleSignInService.signIn());
        Intent home = awaitValue(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Only the "google:id-token-" prefix of the user name is checked.
        assertTrue(ArgSessionManager.sharedInstance().getAuthorization().getUserName().startsWith("google:id-token-"));
    }

    @Test
    public void codeLoginWithTheIssuedCodeOpensHome() {
        Akeeta_LoginActivity login = Robolectric.buildActivity(Akeeta_LoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(login.binding.tvCodeLogin.isShown());
        login.binding.tvCodeLogin.performClick();
        assertTrue(login.viewModel.codeLoginMode.get());
        login.binding.ctvServicePrivacy.setChecked(true);
        // This number has no account, so the request should end in a toast starting with
        // no_send_msg_prompt and start no screen.
        login.binding.cetUserName.setText("13900000000");
        login.binding.btnLogin.performClick();
        awaitTrue(() -> ShadowToast.getLatestToast() != null);
        assertTrue(lastToast().startsWith(app.getString(R.string.no_send_msg_prompt)));
        assertNull(shadowOf(login).getNextStartedActivity());

        login.binding.cetUserName.setText(PHONE);
        login.binding.btnLogin.performClick();
        // For the registered number, the code screen is started and the server records the code it
        // issued.
        Intent codeScreen = awaitValue(() -> shadowOf(login).getNextStartedActivity());
        String code = cloud.model.codes.get(PHONE);
        assertNotNull(code);

        // Built from the started intent, so the verification screen gets the phone number the
        // login screen put on it.
        Akeeta_CodeLoginVerificationActivity verify =
                Robolectric.buildActivity(Akeeta_CodeLoginVerificationActivity.class, codeScreen).setup().get();
        Akeeta_InputCodeFragment fragment = (Akeeta_InputCodeFragment) verify.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_view);
        FragmentForgetpwdInputCodeBinding codeBinding = (FragmentForgetpwdInputCodeBinding) fragment.binding;
        // The six-digit code is chosen to differ from the issued one, as in the registration test.
        codeBinding.vcvForgetPwdCode.editText.setText(code.equals("000000") ? "111111" : "000000");
        ShadowLooper.idleMainLooper();
        codeBinding.btnNext.performClick();
        // A wrong code should show the act_set_user_info_toast_hint_2 toast and leave the user on
        // the screen.
        awaitTrue(() -> app.getString(R.string.act_set_user_info_toast_hint_2).equals(lastToast()));
        assertNull(shadowOf(verify).getNextStartedActivity());

        codeBinding.vcvForgetPwdCode.editText.setText(code);
        ShadowLooper.idleMainLooper();
        assertTrue(codeBinding.btnNext.isEnabled());
        codeBinding.btnNext.performClick();
        Intent home = awaitValue(() -> shadowOf(verify).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(PHONE, ArgSessionManager.sharedInstance().getAuthorization().getUserName());
    }

    @Test
    public void pickedCountryShowsOnLoginAndSetsTheServiceLocation() {
        // The controller is kept so the login screen can be paused and resumed after the pick.
        ActivityController<Akeeta_LoginActivity> controller = Robolectric.buildActivity(Akeeta_LoginActivity.class).setup();
        Akeeta_LoginActivity login = controller.get();
        login.binding.cetUserName.setText(PHONE);
        login.binding.tvLoginSelectedCountry.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(login).getNextStartedActivityForResult();
        // The picker is started for result with request code 1000.
        assertEquals(1000, picker.requestCode);

        Akeeta_ChooseCountryActivity choose =
                Robolectric.buildActivity(Akeeta_ChooseCountryActivity.class, picker.intent).setup().visible().get();
        // Waits for the list to load; both names must be present before the search is typed.
        awaitTrue(() -> names(choose).contains("Germany") && names(choose).contains("China"));
        choose.binding.chooseCountryEt.setText("ger");
        // While a search is typed, the side index bar is hidden.
        assertEquals(View.GONE, choose.binding.slidebar.getVisibility());
        // Only one country row should remain for "ger"; names skips header rows, so headers are
        // not counted.
        awaitTrue(() -> names(choose).size() == 1);
        // Measuring and laying out the list creates view holders; without them
        // findViewHolderForAdapterPosition returns null.
        choose.binding.rlCountryList.measure(0, 0);
        choose.binding.rlCountryList.layout(0, 0, 1000, 1000);
        // The row is an adapter position, so header rows ahead of it are counted too.
        int row = rowOf(choose, "Germany");
        choose.binding.rlCountryList.findViewHolderForAdapterPosition(row).itemView.performClick();
        assertTrue(choose.isFinishing());

        // No result is handed back to the login screen; pausing and resuming it is what makes it
        // show the pick.
        controller.pause().resume();
        assertEquals("Germany", login.binding.tvLoginSelectedCountry.getText().toString());
        assertEquals(ServiceLocation.DE, ArgSessionManager.sharedInstance().getSystemSettings().serviceLocation);
        // leaving +86 clears the typed mobile number
        assertEquals("", login.binding.cetUserName.getText().toString());
    }

    /** The rules the sign-in screens rest on: the code's length and the country search. */
    @Test
    public void codeLengthAndCountrySearchRules() {
        Akeeta_LoginActivity login = Robolectric.buildActivity(Akeeta_LoginActivity.class).setup().get();
        Akeeta_CodeLoginVerificationActivity verify = Robolectric.buildActivity(Akeeta_CodeLoginVerificationActivity.class,
                Akeeta_CodeLoginVerificationActivity.newIntent(login, PHONE, 3)).setup().get();
        Akeeta_InputCodeFragment fragment = (Akeeta_InputCodeFragment) verify.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_view);
        FragmentForgetpwdInputCodeBinding codeBinding = (FragmentForgetpwdInputCodeBinding) fragment.binding;
        ShadowLooper.idleMainLooper();
        assertFalse("nothing typed", codeBinding.btnNext.isEnabled());
        codeBinding.vcvForgetPwdCode.editText.setText("12345");
        ShadowLooper.idleMainLooper();
        // Five digits give a codeValidity of -1, and Next stays disabled.
        assertEquals(Integer.valueOf(-1), verify.viewModel.codeValidity.getValue());
        assertFalse(codeBinding.btnNext.isEnabled());
        codeBinding.vcvForgetPwdCode.editText.setText("123456");
        ShadowLooper.idleMainLooper();
        assertTrue(codeBinding.btnNext.isEnabled());
        codeBinding.vcvForgetPwdCode.editText.setText("12345");
        ShadowLooper.idleMainLooper();
        assertFalse("a deleted digit disables Next again", codeBinding.btnNext.isEnabled());

        CountryRepository countries = new CountryRepository(app);
        // An empty query returns the whole list, and the first entry is a section header.
        List<CountrySection> all = countries.search("").blockingFirst().getData();
        assertTrue(all.get(0).isHeader());
        // "UNITED" should match exactly two entries: the "U" header and one country whose code is
        // "+1".
        List<CountrySection> found = countries.search("UNITED").blockingFirst().getData();
        assertEquals(2, found.size());
        assertEquals("U", found.get(0).header);
        assertEquals("+1", ((CountryInfo) found.get(1).t).countryCode);
        // A query that matches nothing returns no entries at all, not even a header.
        assertTrue(countries.search("no such land").blockingFirst().getData().isEmpty());
    }

    /**
     * Collects the country names in display order; each non-header section holds its CountryInfo
     * in t.
     */
    private static List<String> names(Akeeta_ChooseCountryActivity choose) {
        List<String> names = new ArrayList<>();
        for (CountrySection section : choose.countryAdapter.getData()) {
            if (!section.isHeader()) {
                names.add(((CountryInfo) section.t).name);
            }
        }
        return names;
    }

    /**
     * Returns the adapter position of the named country, with headers counted; if the country is
     * not found, the test fails with its name.
     */
    private static int rowOf(Akeeta_ChooseCountryActivity choose, String name) {
        List<CountrySection> data = choose.countryAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isHeader() && name.equals(((CountryInfo) data.get(i).t).name)) {
                return i;
            }
        }
        throw new AssertionError(name);
    }

    private static String lastToast() {
        // Returns null while no toast has been shown; otherwise reads the text from the toast's
        // custom toast_text view.
        return ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView().<TextView>findViewById(R.id.toast_text).getText().toString();
    }

    /**
     * awaitValue waits for a non-null value, so mapping false to null turns it into a wait for the
     * condition to be true.
     */
    private static void awaitTrue(BooleanSupplier condition) {
        awaitValue(() -> condition.getAsBoolean() ? Boolean.TRUE : null);
    }
}
