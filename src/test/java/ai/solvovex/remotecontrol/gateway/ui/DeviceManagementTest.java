/*
 * Robolectric tests for the gateway's device detail page and the pages it opens: about, rename,
 * move to another room, delete and firmware upgrade. Each test gets a fresh CloudServer with one
 * account, a house with rooms Living and Bed, a gateway in Living, and an SDK session signed in
 * with that account's token. openDetail loads the rooms through the SDK into AppState, then routes
 * to /device/detail the way the home tile does. start builds each activity from the intent the app
 * fired and records its controller so tearDown can destroy it. Cloud calls answer on other
 * threads, so await alternates real sleeps with advancing the main looper's clock until a
 * condition holds, and EventBus device update events are gathered in homeEvents.
 */
package ai.solvovex.remotecontrol.gateway.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.event.DeviceInfoUpdateEvent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.core.base.family.AppState;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouterRegister;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.family.ArgRoomManager;
import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.CloudModel;
import standin.CloudServer;

/** The gateway's native pages, reached as the home tile reaches them: route /device/detail. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagementTest {

    private Application app;
    private CloudServer cloud;
    private CloudModel.House house;
    private Map<String, Object> bed;
    private Map<String, Object> gateway;
    private String deviceId;
    /**
     * Actions of the DeviceInfoUpdateEvents received while registered, in arrival order; JUnit
     * makes a new instance per test, so it starts empty.
     */
    private final List<String> homeEvents = new ArrayList<>();
    /**
     * Controllers of every activity built by start, destroyed in tearDown.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // ARouter keeps the first Application it was given: hand it this test's
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        RouterRegister.register();
        // init runs after destroy and register, so the router is rebuilt around this test's
        // Application.
        ARouter.init(app);
        // useIn points the app at this server, so the SDK's requests below read and change
        // cloud.model.
        cloud = new CloudServer().start().useIn(app);
        cloud.model.addAccount("13800000000", "secret");
        house = cloud.model.addHouse("13800000000", "Home");
        Map<String, Object> living = house.addRoom("Living");
        bed = house.addRoom("Bed");
        // The gateway goes in Living, the first room added; openDetail relies on it being the
        // first device of the first room.
        gateway = house.addDevice((Integer) living.get("id"), "Hub", "[\"0\"]", "A4C138000001");
        // These fields are set on the stored record so the room fetch returns them: openDetail
        // asserts isGateway on the result, the about page must show GW-1, and onlineState 1 keeps
        // the device online for the upgrade guards.
        gateway.put("nodeType", 1);
        gateway.put("model", "GW-1");
        gateway.put("property", "{\"onlineState\":1}");
        deviceId = (String) gateway.get("deviceId");
        // The SDK session carries a token the cloud issued for this account, so its requests act
        // as that user.
        ArgAuthorization authorization = new ArgAuthorization();
        authorization.setAccessToken(cloud.model.signIn("13800000000"));
        authorization.setUserName("13800000000");
        ArgSessionManager.sharedInstance().configAuthorization(authorization);
        // Registered so onEvent collects what the pages post; unregistered in tearDown.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        // Every activity built by start is destroyed, so none carries into the next test.
        for (ActivityController<?> controller : controllers) {
            controller.destroy();
        }
        EventBus.getDefault().unregister(this);
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        cloud.shutdown();
    }

    /** What the home screen hears (MainActivity reloads its rooms on these actions). */
    @Subscribe
    public void onEvent(DeviceInfoUpdateEvent event) {
        homeEvents.add(event.getAction());
    }

    @Test
    public void tileOpensDetailWithNameRoomAndBadgeAndAboutShowsIds() throws Exception {
        // Firmware is offered before the page opens, so its first check finds 1.0.0 to 1.1.0 and
        // raises the badge; the badge waits on the cloud, hence await.
        offerMcuFirmware();
        Akeeta_DeviceDetailActivity detail = openDetail();
        assertEquals("Hub", detail.binding.itemDeviceName.getDetailText());
        assertEquals("Living", detail.binding.itemDeviceInRoom.getDetailText());
        await(() -> detail.binding.itemMcuUpdate.redDotView.getVisibility() == View.VISIBLE);
        // The item shows the current version, not the offered one.
        assertEquals("1.0.0", detail.binding.itemMcuUpdate.getDetailText());

        detail.binding.itemDeviceAbout.performClick();
        // The about page is built from the intent the click fired and filled once the looper
        // idles.
        Activity about = start(shadowOf(app).getNextStartedActivity());
        idle();
        assertTrue(texts(about).contains(deviceId));
        assertTrue(texts(about).contains("A4C138000001"));
        assertTrue(texts(about).contains("GW-1"));
    }

    @Test
    public void renameAndMoveShowOnDetailAndReachTheCloud() throws Exception {
        Akeeta_DeviceDetailActivity detail = openDetail();
        detail.binding.itemDeviceName.performClick();
        Akeeta_DeviceModifyActivity rename = (Akeeta_DeviceModifyActivity) start(shadowOf(app).getNextStartedActivity());
        ((EditText) rename.findViewById(R.id.et_device_name)).setText("Hub 2");
        // The toolbar's option text is the save action.
        rename.binding.tbToolbar.optionTextView.performClick();
        // The page finishes only after the cloud accepts, so waiting on isFinishing also waits for
        // the request.
        await(rename::isFinishing);
        idle();
        // The cloud record changed, not just the label.
        assertEquals("Hub 2", gateway.get("name"));
        assertEquals("Hub 2", detail.binding.itemDeviceName.getDetailText());

        detail.binding.itemDeviceInRoom.performClick();
        Akeeta_DeviceModifyActivity move = (Akeeta_DeviceModifyActivity) start(shadowOf(app).getNextStartedActivity());
        // texts with a text picks every view showing Bed, the room's button among them; clicking
        // each selects it.
        for (View button : texts(move.findViewById(R.id.rg_rooms), "Bed")) {
            button.performClick();
        }
        move.binding.tbToolbar.optionTextView.performClick();
        await(move::isFinishing);
        idle();
        // Compared as strings, so the id matches whether it is stored as a number or as text.
        assertEquals(String.valueOf(bed.get("id")), String.valueOf(gateway.get("roomId")));
        assertEquals("Bed", detail.binding.itemDeviceInRoom.getDetailText());
        // Each saved change posted one modify event, and nothing else was posted.
        assertEquals(List.of("modify", "modify"), homeEvents);

        // the cloud refuses: a toast, and the page stays
        cloud.route("/api/oem_app/device/update", c -> {
            throw new CloudServer.Failure(500, "busy");
        });
        // The name is left as the page opens it; saving still sends the request, which now fails.
        detail.binding.itemDeviceName.performClick();
        Akeeta_DeviceModifyActivity refused = (Akeeta_DeviceModifyActivity) start(shadowOf(app).getNextStartedActivity());
        refused.binding.tbToolbar.optionTextView.performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        // The toast joins the modify_failed text and the status in parentheses, here " (500)".
        assertEquals(app.getString(R.string.modify_failed) + " (500)", lastToast());
        assertFalse(refused.isFinishing());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheDevice() throws Exception {
        Akeeta_DeviceDetailActivity detail = openDetail();
        detail.binding.btnRemoveDevice.performClick();
        // Cancel closes the dialog with no request: the page stays and the house keeps its one
        // device.
        detail.deleteDialog.contentView.findViewById(R.id.cancel).performClick();
        idle();
        assertFalse(detail.isFinishing());
        assertEquals(1, house.devices.size());

        detail.binding.btnRemoveDevice.performClick();
        // The dialog shown on the second tap carries the delete message.
        assertTrue(texts(detail.deleteDialog.contentView).contains(app.getString(R.string.delete_device_message)));
        detail.deleteDialog.contentView.findViewById(R.id.confirm).performClick();
        // Confirming deletes on the cloud, finishes the page and posts a single delete event.
        await(detail::isFinishing);
        assertTrue(house.devices.isEmpty());
        assertEquals(List.of("delete"), homeEvents);
    }

    @Test
    public void upgradeProgressRisesToDoneAndTheBadgeGoes() throws Exception {
        offerMcuFirmware();
        Akeeta_DeviceDetailActivity detail = openDetail();
        await(() -> detail.binding.itemMcuUpdate.redDotView.getVisibility() == View.VISIBLE);
        detail.binding.itemMcuUpdate.performClick();
        // The badge's click starts the update page for a result under request 2; startedForResult
        // skips other starts to find it.
        ShadowActivity.IntentForResult forResult = startedForResult(detail);
        Akeeta_DeviceUpdateActivity update = (Akeeta_DeviceUpdateActivity) start(forResult.intent);
        // The page names both versions from the offer.
        assertTrue(texts(update).contains(app.getString(R.string.device_update_versions, "1.0.0", "1.1.0")));

        update.binding.btnUpdateStart.performClick();
        // Progress is sampled on each await round, so values shown between start and finish are
        // caught; 50 must be among them.
        List<Integer> seen = new ArrayList<>();
        await(() -> {
            seen.add(update.binding.pbUpdateProgress.getProgress());
            return update.updateFinished;
        });
        assertTrue(seen.contains(50));
        assertEquals(100, update.binding.pbUpdateProgress.getProgress());
        assertEquals(app.getString(R.string.device_update_success), update.binding.tvUpdateStatus.getText().toString());
        // A finished upgrade clears the device's offered firmware on the cloud.
        assertTrue(cloud.model.firmware.get(deviceId).isEmpty());

        // Detail receives the update page's result intent under the original request; after that
        // the badge must go.
        shadowOf(detail).receiveResult(forResult.intent, Activity.RESULT_OK, shadowOf(update).getResultIntent());
        await(() -> detail.binding.itemMcuUpdate.redDotView.getVisibility() == View.GONE);
    }

    @Test
    public void upgradeGuards() throws Exception {
        Akeeta_DeviceDetailActivity detail = openDetail();
        // Nothing is offered, so the click only toasts mcu_no_update.
        idle();
        detail.binding.itemMcuUpdate.performClick();
        assertEquals(app.getString(R.string.mcu_no_update), lastToast());

        // an upgrade the cloud reports as running
        offerMcuFirmware();
        // The cloud now reports a running upgrade of type 1 at step 40.
        cloud.model.upgrades.put(deviceId, new LinkedHashMap<>(Map.of("firmwareType", "1", "taskStatus", "updating", "otaStep", "40")));
        // Setting deviceInfo to its own value makes its observers run again, which refetches the
        // upgrade state; the page turns step 40 into progress 65.
        detail.viewModel.deviceInfo.setValue(detail.viewModel.deviceInfo.getValue());
        await(() -> detail.viewModel.upgradingProgress == 65);
        detail.binding.itemMcuUpdate.performClick();
        assertEquals(app.getString(R.string.upgrading), lastToast());

        ArgDeviceInfo info = detail.viewModel.deviceInfo.getValue();
        // This takes the held device offline with no cloud round trip; the offline toast then wins
        // over the running upgrade.
        info.updateOnlineState(false);
        detail.binding.itemMcuUpdate.performClick();
        assertEquals(app.getString(R.string.device_offline), lastToast());
        // None of these guarded clicks started anything under request 2.
        assertEquals(null, startedForResult(detail));

        // the network goes while the update page polls: one toast, however many polls fail
        ARouter.getInstance().build("/device/update").withString("deviceId", deviceId).withString("firmwareType", "1")
                .withString("currVersion", "1.0.0").withString("newVersion", "1.1.0").withInt("progress", 65).navigation(detail, 2);
        Intent intent = startedForResult(detail).intent;
        // No active network from here on; the page starts after this, so its polls fail.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Counted before the page starts, so only the page's own toasts add to it.
        int toasts = ShadowToast.shownToastCount();
        Akeeta_DeviceUpdateActivity update = (Akeeta_DeviceUpdateActivity) start(intent);
        await(() -> update.networkErrorShown);
        // Five more seconds of looper time let further polls run and fail; still exactly one new
        // toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.network_unavailable), lastToast());
    }

    /**
     * Offers one type 1 firmware, current 1.0.0 and new 1.1.0, replacing any earlier offer for the
     * device.
     */
    private void offerMcuFirmware() {
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("firmwareType", "1");
        version.put("currFullVersion", "1.0.0");
        version.put("newFirmwareVersion", "1.1.0");
        cloud.model.firmware.put(deviceId, new ArrayList<>(List.of(version)));
    }

    /** The home's rooms as the home screen loads them, then the gateway tile's route. */
    private Akeeta_DeviceDetailActivity openDetail() throws Exception {
        BlockingQueue<Object> result = new LinkedBlockingQueue<>();
        // The callback may run on another thread; the queue hands its result to this one.
        ArgRoomManager.initialize().fetchHouseRoomList(house.houseId, "", "US", new ArgHttpCallback<List<ArgRoomInfo>>() {
            @Override
            public void argHttpSuccessCallback(List<ArgRoomInfo> rooms) {
                result.add(rooms);
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                result.add(error);
            }
        });
        // Waits up to 5 seconds; a timeout leaves null and fails on the next line, and an error
        // object fails this cast.
        AppState.getInstance().roomList = (List<ArgRoomInfo>) result.poll(5, TimeUnit.SECONDS);
        // Living is the first room and the gateway its only device, so the first tile is the
        // gateway.
        ArgDeviceInfo tile = AppState.getInstance().roomList.get(0).getUserDeviceVoList().get(0);
        assertTrue(tile.isGateway());
        // navigation() with no context starts from the Application, which is why the intent is
        // taken from the app's shadow.
        ARouter.getInstance().build("/device/detail").withInt("roomId", tile.getRoomId()).withString("deviceId", tile.getDeviceId()).navigation();
        Akeeta_DeviceDetailActivity detail = (Akeeta_DeviceDetailActivity) start(shadowOf(app).getNextStartedActivity());
        idle();
        return detail;
    }

    private Activity start(Intent intent) throws Exception {
        // The class comes from the intent's component, so the intent must be explicit; setup takes
        // the activity through create, start and resume with that intent.
        ActivityController<?> controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        controllers.add(controller);
        return (Activity) controller.get();
    }

    /** What the activity started for its request 2 (the update page), past the app's other starts. */
    private static ShadowActivity.IntentForResult startedForResult(Activity activity) {
        ShadowActivity.IntentForResult next;
        // Drains started-for-result intents, dropping those with another request code; null once
        // none is left, and a dropped one is gone for later calls too.
        do {
            next = shadowOf(activity).getNextStartedActivityForResult();
        } while (next != null && next.requestCode != 2);
        return next;
    }

    private static void idle() {
        // Runs what the main looper has queued now, without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (time included) until done holds, while the cloud answers. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds: each sleeps 10 ms of real time for the cloud's threads and advances
        // the looper 100 ms so delayed posts fire, about 5 s real and 50 s of looper time in all.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Fails the test if the condition never held.
        assertTrue(done.getAsBoolean());
    }

    private static String lastToast() {
        // The app's toasts use a custom view, so the message is read from its toast_text view; a
        // toast must have been shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    private static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // A null text keeps every TextView.
        for (View view : texts(root, null)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /** The text views under root, or those showing text. */
    private static List<View> texts(View root, String text) {
        List<View> found = new ArrayList<>();
        // Checked before descending, so results come in pre-order with root first.
        if (root instanceof TextView && (text == null || text.equals(((TextView) root).getText().toString()))) {
            found.add(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(texts(group.getChildAt(i), text));
            }
        }
        return found;
    }
}
