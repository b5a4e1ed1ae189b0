/*
 * Drives the home screen, the update dialog and the about and policy pages through the real launch
 * path against a local cloud server. Before each test, an account with a nickname and a house with
 * two rooms are created on that server. A session signed by the server is stored the way a
 * previous login would leave it, so the splash screen opens home directly. Each test then runs the
 * main looper until the server's answers show on screen.
 */
package ai.solvovex.remotecontrol;

import static ai.solvovex.remotecontrol.MainLooperWait.await;
import static ai.solvovex.remotecontrol.MainLooperWait.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.remotecontrol.common.AboutActivity;
import ai.solvovex.remotecontrol.common.Akeeta_WebViewActivity;
import ai.solvovex.remotecontrol.main.Akeeta_SplashActivity;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.dorrovo.argracesdk.ArgStorage;
import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.google.gson.Gson;

import app.ui.util.AppDataUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.CloudModel;
import standin.CloudServer;

/** The home screen, its update check and the legal pages, signed in against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private MainApplication app;

    /**
     * Serves the cloud API for one test and is shut down after it.
     */
    private CloudServer cloud;

    /**
     * The house whose room the refresh test renames on the server.
     */
    private CloudModel.House house;

    @Before
    public void signIn() throws Exception {
        app = (MainApplication) RuntimeEnvironment.getApplication();
        cloud = new CloudServer().start().useIn(app);
        CloudModel.Account account = cloud.model.addAccount("13800000000", "secret");
        account.nickName = "Robin";
        house = cloud.model.addHouse("13800000000", "Home");
        house.addRoom("Living");
        house.addRoom("Bed");
        // Gives the device a fixed Android ID before any screen starts.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
        Utils.init(app);
        // an English-speaking user outside China (SPUtils keeps its stores across tests)
        SPUtils.getInstance("Utils").put("KEY_LOCALE", "en$US");
        AppDataUtils.savePhoneCode("+44");
        ArgAuthorization authorization = new ArgAuthorization();
        authorization.setUserName(account.name);
        // The token comes from the server's own sign-in, so requests made with it are accepted.
        authorization.setAccessToken(cloud.model.signIn(account.name));
        // Saved encrypted under STORAGE_LOGIN_USER, where a real login leaves the session for the
        // splash to find.
        new ArgStorage().saveEncryptData("STORAGE_LOGIN_USER", new Gson().toJson(authorization));
        // The user id is kept separately, in LOGIN_USER_CONFIG.
        app.getSharedPreferences("LOGIN_USER_CONFIG", Context.MODE_PRIVATE).edit().putLong("LOGIN_USER_ID", account.id).commit();
    }

    @After
    public void tearDown() throws Exception {
        cloud.shutdown();
        ARouter.openDebug();
        // ARouter only allows destroy in debug mode, so debug is switched on first; the next test
        // then starts with a fresh router.
        ARouter.getInstance().destroy();
    }

    @Test
    public void homeShowsTheHouseItsRoomsAndTheUserAndPullToRefreshReloads() throws Exception {
        MainActivity home = home();
        // The title, the tabs and the user name fill in as the server answers, so the test waits
        // for all three.
        await(() -> "Home".contentEquals(home.binding.tvTitle.getText()) && tabs(home).size() == 3
                && "Robin".contentEquals(home.binding.tvUserName.getText()));
        // The first tab covers every room; the other tabs follow the house's rooms in the order
        // they were added.
        assertEquals(Arrays.asList("All", "Living", "Bed"), tabs(home));
        assertEquals("13800000000", home.binding.tvPhoneNumber.getText().toString());

        // Renames one room on the server only; the app sees the new name only after the refresh.
        house.rooms.values().iterator().next().put("name", "Lounge");
        // setRefreshing(true) does not call the refresh listener, so the test reads the private
        // listener by reflection and calls onRefresh as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        home.binding.refreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.binding.refreshLayout)).onRefresh();
        // Done when the new name is a tab and the spinner has stopped.
        await(() -> tabs(home).contains("Lounge") && !home.binding.refreshLayout.isRefreshing());
    }

    @Test
    public void onlyANewerReleaseShowsTheUpdateDialogAndAForcedOneCannotBeCancelled() throws Exception {
        // A release with version code 1 must not offer an update. The check has to finish
        // successfully first, or the missing dialog would prove nothing.
        cloud.model.appRelease.put("versionCode", 1);
        MainActivity current = home();
        await(() -> current.viewModel.updateResult.getValue().getState() == ResponseModel.STATUS_SUCCESS);
        assertNull(ShadowDialog.getLatestDialog());

        cloud.model.appRelease.put("versionCode", 2);
        home();
        // Version code 2 is newer, so the dialog appears.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog offered = ShadowDialog.getLatestDialog();
        offered.findViewById(R.id.tvCancel).performClick();
        assertFalse(offered.isShowing());
        assertEquals("1", app.getSharedPreferences("SHOW_UPDATE_NOTICE_NAME", Context.MODE_PRIVATE).getString("SHOW_UPDATE_NOTICE", null));

        cloud.model.appRelease.put("forceUpgrade", 1);
        // The release now points at a 20000-byte file published by the server, so the download has
        // something to fetch.
        cloud.model.appRelease.put("fileUrl", cloud.publish("/app-2.apk", new byte[20000]));
        home();
        // Waits for a dialog other than the one cancelled above.
        await(() -> ShadowDialog.getLatestDialog() != offered);
        Dialog forced = ShadowDialog.getLatestDialog();
        assertTrue(forced.isShowing());
        assertEquals(View.INVISIBLE, forced.findViewById(R.id.tvCancel).getVisibility());
        // A forced update hides Cancel and cannot be dismissed by back or by an outside tap.
        assertFalse(shadowOf(forced).isCancelable());

        // Download now: the APK is fetched and handed to the system installer
        forced.findViewById(R.id.tvConfirm).performClick();
        Intent[] install = new Intent[1];
        await(() -> {
            // Drains the started screens in order and passes over any that are not ACTION_VIEW,
            // until the installer intent shows up.
            while ((install[0] = shadowOf(app).getNextStartedActivity()) != null) {
                if (Intent.ACTION_VIEW.equals(install[0].getAction())) {
                    return true;
                }
            }
            return false;
        });
        // The APK's MIME type on the intent is what routes it to the system installer.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
    }

    @Test
    public void aboutShowsTheVersionAndThePolicyEntriesOpenTheInAppWebPage() throws Exception {
        MainActivity home = home();
        home.binding.itemAbout.performClick();
        // The about screen is built from the intent the tap started, because Robolectric does not
        // launch screens itself.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started(app, AboutActivity.class)).setup().get();
        assertEquals("V1.5.6", ((TextView) about.findViewById(R.id.tv_app_version)).getText().toString());

        // Policy pages come from the server's base URL, under the en path that matches the English
        // locale set before each test.
        String base = cloud.baseUrl() + "public/light/en/";
        View[] entries = {home.binding.itemPrivacy, home.binding.itemAgreement, home.binding.itemChildrenPrivacy};
        String[] pages = {"law_policy.html", "service_agreement.html", "ChildrenPrivacyStatement.html"};
        // entries and pages pair by index.
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            Intent next = started(app, Akeeta_WebViewActivity.class);
            Akeeta_WebViewActivity page = Robolectric.buildActivity(Akeeta_WebViewActivity.class, next).setup().get();
            // Each page loads its own file, shows the intent's title extra in its toolbar and gets
            // the JsBridge interface.
            assertEquals(base + pages[i], shadowOf(page.webView).getLastLoadedUrl());
            assertEquals(next.getStringExtra("title"), page.toolbar.getTitle().toString());
            assertNotNull(shadowOf(page.webView).getJavascriptInterface("JsBridge"));
        }
        // a page from elsewhere gets no bridge into the app
        Intent elsewhere = new Intent(app, Akeeta_WebViewActivity.class).putExtra("url", "https://example.com/" + pages[0]);
        Akeeta_WebViewActivity other = Robolectric.buildActivity(Akeeta_WebViewActivity.class, elsewhere).setup().get();
        assertNull(shadowOf(other.webView).getJavascriptInterface("JsBridge"));
    }

    /** The launcher's way in: the splash, with the stored session, opens home. */
    private MainActivity home() throws InterruptedException {
        // The splash only records a start of the next screen, so home is built from that intent.
        Robolectric.buildActivity(Akeeta_SplashActivity.class).setup();
        return Robolectric.buildActivity(MainActivity.class, started(app, MainActivity.class)).setup().get();
    }

    private static List<String> tabs(MainActivity home) {
        List<String> names = new ArrayList<>();
        // Tab texts in tab order; a tab without text gives "null".
        for (int i = 0; i < home.binding.tabLayout.getTabCount(); i++) {
            names.add(String.valueOf(home.binding.tabLayout.getTabAt(i).getText()));
        }
        return names;
    }

}
