/*
 * Runs the account screens end to end under Robolectric against a local cloud model that holds one
 * account, one house and one room. Setup saves an encrypted authorization, so the splash finds a
 * session and opens home without a login. Each test then clicks through drawer, settings, user
 * centre, nickname, language and confirmation dialogs, and checks both the widgets and the model's
 * fields. started() asserts which activity was launched and returns its intent; the test builds
 * that activity itself from the intent. Teardown stops the server and clears router and
 * FileProvider static state, so the next test's application starts clean.
 */
package ai.solvovex.remotecontrol.user;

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
import ai.solvovex.remotecontrol.account.data.Akeeta_LoginDataSource;
import ai.solvovex.remotecontrol.account.data.Akeeta_Result;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginActivity;
import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_ModifyLangActivity;
import ai.solvovex.remotecontrol.account.ui.setting.Akeeta_SettingsActivity;
import ai.solvovex.remotecontrol.main.Akeeta_SplashActivity;
import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgStorage;
import com.dorrovo.argracesdk.ArgSystemSettings;
import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import app.ui.util.AppDataUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import standin.CloudModel;
import standin.CloudServer;

/** Log out, delete account, user centre, settings and language, signed in against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountCentreTest {

    /**
     * The account name: the cloud model keys the account, its house and its deleted data by it,
     * and it goes into the saved authorization as the user name.
     */
    private static final String PHONE = "13800000000";

    private MainApplication app;

    private CloudServer cloud;

    /**
     * Kept so tests can read the nickname and icon that the server wrote, without asking the app.
     */
    private CloudModel.Account account;

    @Before
    public void signIn() throws Exception {
        app = (MainApplication) RuntimeEnvironment.getApplication();
        // The server is started and attached to the application before anything is seeded or any
        // screen asks for data.
        cloud = new CloudServer().start().useIn(app);
        account = cloud.model.addAccount(PHONE, "secret1");
        // home() waits for this nickname to show in the drawer header, which is how it knows the
        // profile has loaded.
        account.nickName = "Robin";
        cloud.model.addHouse(PHONE, "Home").addRoom("Living");
        // Gives the device a fixed ANDROID_ID before any code reads it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
        // SPUtils needs Utils initialised with the application before the locale write on the next
        // line.
        Utils.init(app);
        // The locale is stored as language$country. The language test expects it to be shown as
        // English, at list position 2.
        SPUtils.getInstance("Utils").put("KEY_LOCALE", "en$US");
        AppDataUtils.savePhoneCode("+44");
        // The authorization carries a token that the cloud model issued for this account. It is
        // serialized with Gson and saved encrypted under STORAGE_LOGIN_USER. That is the key the
        // splash reads to skip login, and the key that logout must empty.
        ArgAuthorization authorization = new ArgAuthorization();
        authorization.setUserName(PHONE);
        authorization.setAccessToken(cloud.model.signIn(PHONE));
        new ArgStorage().saveEncryptData("STORAGE_LOGIN_USER", new Gson().toJson(authorization));
    }

    @After
    public void tearDown() throws Exception {
        cloud.shutdown();
        // ARouter's destroy() only acts in debug mode, so debug is switched on first; the next
        // test's application can then initialise the router again.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        // FileProvider keeps the first Application's roots in a static cache; the next test's app has others
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it is opened by reflection and read with a null
        // receiver.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void logOutReturnsToLoginAndARestartStaysLoggedOut() throws Exception {
        // Reaches settings the way a user does: splash, then home, then the drawer.
        Akeeta_SettingsActivity settings = settings(home());
        settings.binding.btnLogout.performClick();
        // The confirmation is a dialog fragment with the tag "logout"; dialog() idles the looper
        // first so the fragment has been added.
        CommonDialog<?> dialog = dialog(settings, "logout");
        assertEquals(app.getString(R.string.logout_confirm), text(dialog, R.id.title));
        dialog.contentView.findViewById(R.id.confirm).performClick();

        // Confirming must launch the login screen; started() fails the test if another activity
        // was launched.
        started(app, Akeeta_LoginActivity.class);
        // Logout must erase the stored session and the home configuration preferences; otherwise
        // the restart below would skip login.
        assertTrue(TextUtils.isEmpty(new ArgStorage().getDecrytData("STORAGE_LOGIN_USER")));
        assertTrue(app.getSharedPreferences("HOME_CONFIG", Context.MODE_PRIVATE).getAll().isEmpty());
        // Simulates a relaunch: with no stored session, the splash must go to login again and not
        // to home.
        Robolectric.buildActivity(Akeeta_SplashActivity.class).setup();
        started(app, Akeeta_LoginActivity.class);
    }

    @Test
    public void deletingTheAccountReturnsToLoginAndTheAccountCanNoLongerSignIn() throws Exception {
        Akeeta_SettingsActivity settings = settings(home());
        settings.binding.deleteAccount.performClick();
        // Robolectric does not start launched activities by itself, so the unregister screen is
        // built from the intent that started() returns.
        Akeeta_UnregisterActivity unregister = Robolectric.buildActivity(Akeeta_UnregisterActivity.class,
                started(app, Akeeta_UnregisterActivity.class)).setup().get();
        unregister.binding.btnUnregister.performClick();
        CommonDialog<?> dialog = dialog(unregister, "unregister");
        assertEquals(app.getString(R.string.unregister_confirm_message), text(dialog, R.id.title));
        dialog.contentView.findViewById(R.id.confirm).performClick();

        started(app, Akeeta_LoginActivity.class);
        assertTrue(unregister.isFinishing());
        // The model records the deleted account's data under its phone; a non-null entry shows the
        // server got the delete request.
        assertNotNull(cloud.model.deletedData.get(PHONE));
        AtomicReference<Akeeta_Result<?>> login = new AtomicReference<>();
        // Signs in again with the old password through the data source. The callback runs
        // asynchronously, so the result is kept in an AtomicReference and awaited.
        new Akeeta_LoginDataSource().login(PHONE, "secret1", null, (result, authorization) -> login.set(result));
        await(() -> login.get() != null);
        // The result must be a Failure carrying an ArgHTTPError with the NO_REGISTER code. Any
        // other shape fails with a ClassCastException.
        assertEquals(ArgHTTPError.ErrorType.NO_REGISTER.getErrorCode(),
                ((ArgHTTPError) ((Akeeta_Result.Failure<?>) login.get()).getError()).getErrorCode());
    }

    @Test
    public void userCentreChangesTheNicknameAndTheAvatarAndShowsMyQr() throws Exception {
        MainActivity home = home();
        home.binding.clUserHeader.performClick();
        Akeeta_UserCenterActivity centre = Robolectric.buildActivity(Akeeta_UserCenterActivity.class,
                started(app, Akeeta_UserCenterActivity.class)).setup().get();
        // Awaited because the centre fills its rows from a profile request to the cloud.
        await(() -> "Robin".equals(centre.binding.userNick.getDetailText()));
        assertEquals(PHONE, centre.binding.userAccount.getDetailText());

        // nickname: its screen saves it in the cloud, and the drawer shows it
        centre.binding.userNick.performClick();
        // The nickname screen is opened with the current nickname as the "nickName" extra.
        Intent nickIntent = started(app, Akeeta_ModifyNickActivity.class);
        assertEquals("Robin", nickIntent.getStringExtra("nickName"));
        Akeeta_ModifyNickActivity nick = Robolectric.buildActivity(Akeeta_ModifyNickActivity.class, nickIntent).setup().get();
        nick.binding.userNick.setText("Anna 1");
        // The toolbar's option text is the save action. It sends the new nickname to the cloud,
        // and the screen finishes once that request has been answered.
        nick.binding.tbToolbar.optionTextView.performClick();
        await(nick::isFinishing);
        assertEquals("Anna 1", account.nickName);
        assertEquals(Activity.RESULT_OK, shadowOf(nick).getResultCode());
        // Feeds RESULT_OK back to the centre as the framework would; the test then expects the
        // drawer header to show the new nickname.
        shadowOf(centre).receiveResult(nickIntent, Activity.RESULT_OK, null);
        await(() -> "Anna 1".contentEquals(home.binding.tvUserName.getText()));

        // avatar: a gallery image is uploaded to storage and becomes the user's icon
        centre.binding.userAvatar.performClick();
        // The permissions are granted before the gallery option is tapped, so the option goes
        // straight to the picker.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        // In the option popup, tag 1 is the gallery entry; tag 0, used in the camera test, is the
        // camera.
        centre.optionPopup.getContentView().findViewWithTag(1).performClick();
        // The picker is an implicit intent, so it is checked by its action and not by an activity
        // class.
        Intent pick = started(app, null);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File image = new File(app.getCacheDir(), "beach.jpg");
        // A 4×4 JPEG written to the cache directory plays the picked gallery image; its file name
        // must come back in the uploaded icon's path.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, Files.newOutputStream(image.toPath()));
        shadowOf(centre).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The icon URL must end in avatars/avatar/, then a 36-character hex-and-dash id, an
        // underscore and the picked file name, for example …/avatars/avatar/<36 chars>_beach.jpg.
        await(() -> account.icon.matches(".*/avatars/avatar/[-0-9a-f]{36}_beach\\.jpg"));
        // The storage key is the icon URL from "avatars/" on, so this shows the file really
        // reached storage.
        assertTrue(cloud.model.storage.containsKey(account.icon.substring(account.icon.indexOf("avatars/"))));
        // the profile the upload answers carries the new icon, and the avatar shows it
        await(() -> account.icon.equals(centre.argUser.getIcon()) && centre.avatarView.getDrawable() instanceof BitmapDrawable);

        // my QR: the invitation code with the account and the nickname
        centre.binding.userQr.performClick();
        // Built from the launched intent, like the other screens.
        Akeeta_MeQRActivity qr = Robolectric.buildActivity(Akeeta_MeQRActivity.class, started(app, Akeeta_MeQRActivity.class)).setup().get();
        Bitmap code = ((BitmapDrawable) qr.binding.qrContent.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // Copies the QR bitmap into ARGB ints, because ZXing's RGBLuminanceSource reads pixels in
        // that form.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // The encoded text is a fixed prefix, then the account, then the nickname between ##
        // markers. It must hold the nickname just saved, not the seeded one.
        assertEquals("Akeeta_ShareHouse:" + PHONE + "##Anna 1##", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());
    }

    @Test
    public void aPhotoFromTheCameraIsWrittenWhereItIsHandedAndUploaded() throws Exception {
        // Only sets up the session and home; this time the centre is built directly.
        home();
        Akeeta_UserCenterActivity centre = Robolectric.buildActivity(Akeeta_UserCenterActivity.class).setup().get();
        centre.binding.userAvatar.performClick();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.CAMERA");
        centre.optionPopup.getContentView().findViewWithTag(0).performClick();
        Intent shot = started(app, null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // EXTRA_OUTPUT is the URI the centre hands to the camera to write into; the cached
        // FileProvider roots that tearDown clears decide where it points.
        Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test acts as the camera app: it writes the JPEG through the content resolver to the
        // handed URI.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, app.getContentResolver().openOutputStream(output));
        // The result carries no data, since a camera that writes to EXTRA_OUTPUT returns the photo
        // through that file.
        shadowOf(centre).receiveResult(shot, Activity.RESULT_OK, null);
        // A camera photo's file name begins with "photo_", so the icon path must match that and
        // not a gallery name.
        await(() -> account.icon.matches(".*/avatars/avatar/[-0-9a-f]{36}_photo_.*"));
        // The centre marks its info as modified once the upload has changed the icon.
        assertTrue(centre.infoModified.get());
    }

    @Test
    public void inputChecksNicknameRuleAndCancelledDialogs() throws Exception {
        Intent intent = new Intent(app, Akeeta_ModifyNickActivity.class).putExtra("nickName", "Robin");
        Akeeta_ModifyNickActivity nick = Robolectric.buildActivity(Akeeta_ModifyNickActivity.class, intent).setup().get();
        // Snapshots the server's request count, so the test can later show that refused names
        // never reached the cloud.
        int requests = cloud.requestCount();
        // A whitespace-only name and a name with punctuation must both be refused with the same
        // toast text.
        for (String refused : new String[]{"  ", "Anna!"}) {
            nick.binding.userNick.setText(refused);
            nick.binding.tbToolbar.optionTextView.performClick();
            assertEquals("\u4ec5\u652f\u6301\u4e2d\u82f1\u6587\u3001\u7a7a\u683c\u548c\u6570\u5b57",
                    ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
        }
        // A refused save must keep the nickname screen open.
        assertFalse(nick.isFinishing());
        assertEquals(requests, cloud.requestCount());

        // A separate settings instance is used so that it can be recreated while its logout dialog
        // is showing.
        ActivityController<Akeeta_SettingsActivity> rotated = Robolectric.buildActivity(Akeeta_SettingsActivity.class).setup();
        rotated.get().binding.btnLogout.performClick();
        dialog(rotated.get(), "logout");
        // the framework brings a showing dialog back after a rotation
        rotated.recreate();
        Akeeta_SettingsActivity settings = settings(home());
        settings.binding.btnLogout.performClick();
        dialog(settings, "logout").contentView.findViewById(R.id.cancel).performClick();
        // Cancelling the logout dialog must leave the stored session in place.
        assertFalse(TextUtils.isEmpty(new ArgStorage().getDecrytData("STORAGE_LOGIN_USER")));
        Akeeta_UnregisterActivity unregister = Robolectric.buildActivity(Akeeta_UnregisterActivity.class).setup().get();
        unregister.binding.btnUnregister.performClick();
        dialog(unregister, "unregister").contentView.findViewById(R.id.cancel).performClick();
        // Runs any queued main-thread work, so a delete started by mistake would have shown up
        // before the checks below.
        ShadowLooper.idleMainLooper();
        assertNotNull(cloud.model.accounts.get(PHONE));
        assertNull(cloud.model.deletedData.get(PHONE));
    }

    @Test
    public void lightParameterSwitchPersistsAndAnotherLanguageRestartsHomeInIt() throws Exception {
        MainActivity home = home();
        Akeeta_SettingsActivity settings = settings(home);
        // The switch starts off, because the preference has not been written yet.
        assertFalse(settings.binding.showLightParams.getChecked());
        settings.binding.showLightParams.checkBox.performClick();
        // Opening settings again reads the stored value, which shows the click was saved and not
        // only drawn.
        assertTrue(settings(home).binding.showLightParams.getChecked());
        assertTrue(app.getSharedPreferences("SP_NAME_REMOTE_CONTROL_DATA", Context.MODE_PRIVATE).getBoolean("KEY_SHOW_LIGHT_PARAMS", false));

        assertEquals("English", settings.binding.selectLanguage.getDetailText());
        settings.binding.selectLanguage.performClick();
        Akeeta_ModifyLangActivity lang = Robolectric.buildActivity(Akeeta_ModifyLangActivity.class,
                started(app, Akeeta_ModifyLangActivity.class)).setup().get();
        // Three languages are listed; English, the stored locale, is selected at position 2.
        assertEquals(3, lang.langAdapter.getItemCount());
        assertEquals(2, lang.langAdapter.selectedPosition);
        // Save stays disabled until a language other than the current one is chosen.
        assertFalse(lang.binding.tbToolbar.optionTextView.isEnabled());
        lang.binding.listView.measure(0, 0);
        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) would be null without these calls.
        lang.binding.listView.layout(0, 0, 1000, 2000);
        lang.binding.listView.getChildAt(0).performClick();
        assertTrue(lang.binding.tbToolbar.optionTextView.isEnabled());
        lang.binding.tbToolbar.optionTextView.performClick();

        assertTrue(lang.isFinishing());
        // Row 0 is stored as zh$CN, in the same language$country form as en$US.
        assertEquals("zh$CN", SPUtils.getInstance("Utils").getString("KEY_LOCALE"));
        assertEquals(ArgSystemSettings.ArgLanguageType.ArgLanguageType_CN, ArgSessionManager.sharedInstance().getSystemSettings().languageType);
        // Awaited because the new language takes effect only when home restarts and the resources
        // are updated.
        await(() -> Locale.SIMPLIFIED_CHINESE.equals(app.getResources().getConfiguration().getLocales().get(0)));
    }

    /** The launcher's way in: the splash, with the stored session, opens home. */
    private MainActivity home() throws InterruptedException {
        Robolectric.buildActivity(Akeeta_SplashActivity.class).setup();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, started(app, MainActivity.class)).setup().get();
        // Waiting for the nickname in the drawer header means the stored session was accepted and
        // the profile has loaded.
        await(() -> "Robin".contentEquals(home.binding.tvUserName.getText()));
        return home;
    }

    /** Drawer → Settings. */
    private Akeeta_SettingsActivity settings(MainActivity home) throws InterruptedException {
        // The drawer's settings item must launch the settings activity; started() asserts this and
        // returns the intent to build it from.
        home.binding.itemSetting.performClick();
        return Robolectric.buildActivity(Akeeta_SettingsActivity.class, started(app, Akeeta_SettingsActivity.class)).setup().get();
    }

    /**
     * Idles the main looper first, because showing a dialog fragment commits a transaction that
     * runs later. Returns null if no fragment has the tag.
     */
    private static CommonDialog<?> dialog(FragmentActivity activity, String tag) {
        ShadowLooper.idleMainLooper();
        return (CommonDialog<?>) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String text(CommonDialog<?> dialog, int id) {
        // Reads a view's text from the dialog's inflated content, for example its title.
        return ((TextView) dialog.contentView.findViewById(id)).getText().toString();
    }

}
