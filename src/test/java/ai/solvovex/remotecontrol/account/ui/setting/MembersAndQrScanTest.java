/*
 * Drives the member-invite, member-removal and QR-scan screens under Robolectric, with a
 * CloudServer answering the app's requests from a CloudModel that the tests seed and then inspect.
 * signIn builds the same two accounts, one house and stored login before every test. Most tests
 * enter through the splash and MainActivity via home(), then rebuild each next screen from the
 * intent the previous one started, using build(). Outcomes are checked on screen, through the
 * toast texts iconToast reads, and in the model itself, such as house.members. QR input reaches
 * the scanner three ways: as a synthetic camera preview frame, as a picked PNG decoded through the
 * PickedPictures shadow, and as text passed straight to onScanQRCodeSuccess.
 */
package ai.solvovex.remotecontrol.account.ui.setting;

import static ai.solvovex.remotecontrol.MainLooperWait.await;
import static ai.solvovex.remotecontrol.MainLooperWait.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.remotecontrol.MainActivity;
import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.family.Akeeta_FamilyMemberActivity;
import ai.solvovex.remotecontrol.family.Akeeta_FamilySettingsActivity;
import ai.solvovex.remotecontrol.gateway.configuration.Akeeta_WifiActivity;
import ai.solvovex.remotecontrol.main.Akeeta_SplashActivity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.dorrovo.argracesdk.ArgStorage;
import com.dorrovo.argracesdk.family.entity.ArgHouseMember;
import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import app.ui.util.AppDataUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

import standin.CloudModel;
import standin.CloudServer;

/** Invite and remove members, scan a QR code, signed in against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MembersAndQrScanTest {

    /**
     * The signed-in user, and owner of house.
     */
    private static final String PHONE = "13800000000";
    /**
     * A second account with no house, used as the invitee.
     */
    private static final String FRIEND = "friend@example.com";

    private MainApplication app;
    private CloudServer cloud;
    /**
     * The "Home" house owned by PHONE; tests change its members and nickNames directly to set up a
     * case, and read them back to check what the cloud stored.
     */
    private CloudModel.House house;

    @Before
    public void signIn() throws Exception {
        app = (MainApplication) RuntimeEnvironment.getApplication();
        cloud = new CloudServer().start().useIn(app);
        // home() waits for this nickname to appear, which shows the profile came back from the
        // cloud.
        cloud.model.addAccount(PHONE, "secret1").nickName = "Robin";
        cloud.model.addAccount(FRIEND, "secret2");
        house = cloud.model.addHouse(PHONE, "Home");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
        // Utils.init has to run before SPUtils and AppDataUtils write preferences, because they
        // work through the application it registers.
        Utils.init(app);
        SPUtils.getInstance("Utils").put("KEY_LOCALE", "en$US");
        AppDataUtils.savePhoneCode("+44");
        // A login record holding a token issued by the model, serialised with Gson and saved
        // encrypted under the key the app reads, so the splash finds a signed-in session and no
        // login screen is needed.
        ArgAuthorization authorization = new ArgAuthorization();
        authorization.setUserName(PHONE);
        authorization.setAccessToken(cloud.model.signIn(PHONE));
        new ArgStorage().saveEncryptData("STORAGE_LOGIN_USER", new Gson().toJson(authorization));
        // Camera and storage access are granted up front for the scanning and gallery tests.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers one back-facing camera under id 0 with ShadowCamera, so the scanner view has a
        // camera to open and a preview size to report.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    @After
    public void tearDown() throws Exception {
        // ARouter only allows destroy() in debug mode, hence openDebug() first; destroying it lets
        // the next test's application initialise it afresh.
        cloud.shutdown();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void theOwnerInvitesByAccountAndTheHouseListsTheMember() throws Exception {
        // Opens the invite-method screen, which build() then creates from the intent this click
        // started.
        home().binding.itemInviteMember.performClick();
        InviteMemberMethodActivity method = build(InviteMemberMethodActivity.class).get();
        method.binding.accountInvite.performClick();
        Akeeta_InvitedMemberActivity form = build(Akeeta_InvitedMemberActivity.class).get();
        TextView save = form.binding.tbToolbar.optionTextView;
        form.binding.etUserName.setText(FRIEND);
        // Save stays disabled with only the user name filled and turns on once the nickname is
        // filled as well.
        assertFalse(save.isEnabled());
        form.binding.etNickName.setText("Friend");
        assertTrue(save.isEnabled());
        save.performClick();

        // The save goes to the cloud asynchronously, so the test waits until the form finishes
        // itself.
        await(form::isFinishing);
        // The test expects ar_delete_success as the invite's confirmation toast text.
        assertEquals(app.getString(R.string.ar_delete_success), iconToast());
        assertEquals(Arrays.asList(FRIEND), house.members);
        ActivityController<Akeeta_FamilySettingsActivity> settings = settings();
        // A fresh settings screen reloads the house from the cloud; the wait ends once a member
        // with the nickname given in the form is listed.
        await(() -> settings.get().memberAdapter.getData().stream().anyMatch(m -> "Friend".equals(m.getNickName())));
        settings.pause().stop().destroy();
    }

    @Test
    public void anInviteTheCloudRefusesShowsWhy() throws Exception {
        // FRIEND is already a member, so the cloud refuses the first invite in the loop below.
        house.members.add(FRIEND);
        home();
        String[][] cases = {{FRIEND, app.getString(R.string.ar_invited)}, {"nobody@example.com", app.getString(R.string.ar_not_invited)}};
        for (String[] invite : cases) {
            // The form is opened directly with its extras, skipping the method screen.
            Intent intent = new Intent(app, Akeeta_InvitedMemberActivity.class)
                    .putExtra("houseId", house.houseId).putExtra("userName", invite[0]).putExtra("nickName", "Friend");
            Akeeta_InvitedMemberActivity form = Robolectric.buildActivity(Akeeta_InvitedMemberActivity.class, intent).setup().get();
            // The toast count is taken first so the wait below ends on the toast this click
            // produces, not an earlier one.
            int before = ShadowToast.shownToastCount();
            form.binding.tbToolbar.optionTextView.performClick();
            await(() -> ShadowToast.shownToastCount() > before);
            assertEquals(invite[1], iconToast());
            // A refused invite leaves the form open for correction.
            assertFalse(form.isFinishing());
        }
        // Neither refusal changed the member list: no duplicate and no unknown user.
        assertEquals(Arrays.asList(FRIEND), house.members);
    }

    @Test
    public void aMemberWhoIsNotTheOwnerIsToldOnlyTheOwnerInvites() throws Exception {
        // With Home removed, PHONE's only house is alice's, where PHONE is a member rather than
        // the owner.
        cloud.model.addAccount("alice", "secret3");
        cloud.model.houses.remove(house.houseId);
        cloud.model.addHouse("alice", "Alice's").members.add(PHONE);
        home().binding.itemInviteMember.performClick();

        // Runs the posted work so the toast exists before it is read.
        ShadowLooper.idleMainLooper();
        // This message uses a plain toast layout, read through toast_text, unlike the icon toasts
        // iconToast reads through tv_info.
        assertEquals(app.getString(R.string.require_master),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
        // Drains every started intent and fails if any opens the invite-method screen; intents
        // without a component are let through.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertFalse(next.toString(), next.getComponent() != null
                    && InviteMemberMethodActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void theOwnerRemovesAMemberAndTheHouseNoLongerListsThem() throws Exception {
        house.members.add(FRIEND);
        house.nickNames.put(FRIEND, "Friend");
        home();
        ActivityController<Akeeta_FamilySettingsActivity> settings = settings();
        // Two rows means the owner plus FRIEND have both loaded.
        await(() -> settings.get().memberAdapter.getData().size() == 2);
        // The row position is looked up by user name, since the owner's row may come first.
        int row = settings.get().memberAdapter.getData().indexOf(settings.get().memberAdapter.getData().stream()
                .filter(m -> FRIEND.equals(m.getUsername())).findFirst().get());
        // Calls the adapter's click listener directly with a null view, as a tap on that row
        // would.
        settings.get().memberAdapter.getOnItemClickListener().onItemClick(settings.get().memberAdapter, null, row);
        // The settings screen opened the member screen for a result; its intent carries the
        // member's details.
        ShadowActivity.IntentForResult opened = shadowOf(settings.get()).getNextStartedActivityForResult();
        Akeeta_FamilyMemberActivity member = Robolectric.buildActivity(Akeeta_FamilyMemberActivity.class, opened.intent).setup().get();

        member.binding.btnFamilyMemberRemove.performClick();
        // Confirms the removal in the dialog the remove button opened.
        member.removeDialog.findViewById(R.id.iv_popup_guide_ir_download_confirm).performClick();

        await(member::isFinishing);
        assertTrue(house.members.isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(member).getResultCode());
        // No result is relayed to settings here, so the pause and resume alone have to bring the
        // list up to date.
        settings.pause().resume();
        await(() -> settings.get().memberAdapter.getData().stream().map(ArgHouseMember::getUsername).noneMatch(FRIEND::equals));
        settings.pause().stop().destroy();
    }

    @Test
    public void scanningAnInviteCodeWithTheCameraOpensTheFilledForm() throws Exception {
        home().binding.itemInviteMember.performClick();
        build(InviteMemberMethodActivity.class).get().binding.scanToInvite.performClick();
        Akeeta_ScanQrActivity scan = build(Akeeta_ScanQrActivity.class).get();
        // The Camera the scanner view holds, whose preview size sets the frame dimensions below.
        Camera camera = scan.binding.zxingView.a_4;
        Camera.Size size = camera.getParameters().getPreviewSize();

        // One preview frame carrying an invite code; a decoded invite opens the form with the user
        // and nickname filled.
        shadowOf(camera).invokePreviewCallback(frame("Akeeta_ShareHouse:bob##Bob##", size.width, size.height));

        Akeeta_InvitedMemberActivity form = build(Akeeta_InvitedMemberActivity.class).get();
        assertEquals("bob", form.binding.etUserName.getText().toString());
        assertEquals("Bob", form.binding.etNickName.getText().toString());
        // The form targets the house the user is in.
        assertEquals(house.houseId, form.houseId);
        assertTrue(scan.isFinishing());
    }

    /**
     * NATIVE graphics let BitmapFactory decode the PNG's real pixels, and the PickedPictures
     * shadow makes MediaStore return the picked file's contents.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = PickedPictures.class)
    public void anAddDeviceCodeFromTheGalleryOpensTheWifiSettingWithItsTemplate() throws Exception {
        Akeeta_ScanQrActivity scan = Robolectric.buildActivity(Akeeta_ScanQrActivity.class).setup().get();
        // The toolbar option opens a picker for a result, checked below to be ACTION_GET_CONTENT.
        scan.binding.tbToolbar.optionTextView.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        File picture = File.createTempFile("code", ".png");
        // A 300 by 300 QR image of an add-device code with template id 12, written as a PNG.
        ImageIO.write(image(matrix("Akeeta_AddDevice:12##", 300)), "png", picture);

        // Delivers the file's Uri as the picker's successful result, as a gallery app would.
        shadowOf(scan).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        assertEquals(12, started(app, Akeeta_WifiActivity.class).getIntExtra("templateId", -1));
    }

    @Test
    public void qrTextRules() throws Exception {
        Akeeta_ScanQrActivity scan = Robolectric.buildActivity(Akeeta_ScanQrActivity.class).setup().get();
        String invalid = app.getString(R.string.scan_invalid_code);
        // add-device codes carrying the Wi-Fi name and password
        scan.onScanQRCodeSuccess("Akeeta_AddDevice:7##Home AP##pw123##");
        // The extra Wi-Fi name and password fields do not stop the template id 7 from being read
        // out of the first field.
        assertEquals(7, started(app, Akeeta_WifiActivity.class).getIntExtra("templateId", -1));
        // a template id that is no number: the success toast, then the hint
        scan.onScanQRCodeSuccess("Akeeta_AddDevice:ab##");
        assertEquals(invalid, iconToast());
        // Index count minus 2 is the toast before the latest: the success toast came first, then
        // the invalid-code hint.
        assertEquals(app.getString(R.string.scan_success), iconToast(ShadowToast.shownToastCount() - 2));
        // an invite code while not inviting, and any other text
        for (String text : new String[]{"Akeeta_ShareHouse:bob##Bob##", "hello"}) {
            int before = ShadowToast.shownToastCount();
            scan.onScanQRCodeSuccess(text);
            // Each of these texts produces exactly one toast, the invalid-code hint, and no
            // success toast.
            assertEquals(before + 1, ShadowToast.shownToastCount());
            assertEquals(invalid, iconToast());
        }
        // Nothing is left queued to start, and the scan screen stays open for another try.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertFalse(scan.isFinishing());
    }

    /** Robolectric hands a blank picture for any image; this reads the picked file as the phone does. */
    @Implements(MediaStore.Images.Media.class)
    public static class PickedPictures {
        /**
         * Opens the Uri through the ContentResolver and decodes it with BitmapFactory, returning
         * what the decoder gives; the try-with-resources closes the stream even when decoding
         * throws.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * Runs the splash so the stored session is restored, builds MainActivity from the intent the
     * splash started, and waits until the profile's nickname is shown.
     */
    private MainActivity home() throws InterruptedException {
        Robolectric.buildActivity(Akeeta_SplashActivity.class).setup();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, started(app, MainActivity.class)).setup().get();
        await(() -> "Robin".contentEquals(home.binding.tvUserName.getText()));
        return home;
    }

    /**
     * Builds the screen from the intent recorded as started for that class, so its extras are the
     * ones the app set.
     */
    private <T extends Activity> ActivityController<T> build(Class<T> screen) throws InterruptedException {
        return Robolectric.buildActivity(screen, started(app, screen)).setup();
    }

    /**
     * Opens house settings for house directly, keeping the controller so callers can drive its
     * lifecycle.
     */
    private ActivityController<Akeeta_FamilySettingsActivity> settings() {
        Intent intent = new Intent(app, Akeeta_FamilySettingsActivity.class).putExtra("familyID", house.houseId);
        return Robolectric.buildActivity(Akeeta_FamilySettingsActivity.class, intent).setup();
    }

    /**
     * The text of the latest toast; with no toast shown the index is -1 and the lookup throws.
     */
    private static String iconToast() {
        return iconToast(ShadowToast.shownToastCount() - 1);
    }

    /**
     * Reads the tv_info text of the toast at that index among all shown since the test began.
     */
    private static String iconToast(int index) {
        return ((TextView) shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().get(index).getView().findViewById(R.id.tv_info)).getText().toString();
    }

    /**
     * A side by side QR matrix of the text; a text too long for that size makes the writer throw.
     */
    private static BitMatrix matrix(String text, int side) throws Exception {
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
    }

    /**
     * One pixel per module: black (0) where the matrix bit is set, white (0xFFFFFF) elsewhere.
     */
    private static BufferedImage image(BitMatrix matrix) {
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        return image;
    }

    /** A camera preview frame (NV21) showing the code on white. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // NV21 holds a full-size luma plane followed by a half-size chroma plane, so 640 by 480
        // gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // All luma at 0xFF makes the picture white.
        Arrays.fill(frame, (byte) 0xFF);
        // Chroma at 0x80 is neutral, so the frame has no colour.
        Arrays.fill(frame, width * height, frame.length, (byte) 0x80);
        // The code is as large as the shorter side and sits at the top-left corner.
        BitMatrix code = matrix(text, Math.min(width, height));
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Only the luma byte of a set module is darkened; width is the row stride.
                    frame[y * width + x] = 0;
                }
            }
        }
        return frame;
    }

}
