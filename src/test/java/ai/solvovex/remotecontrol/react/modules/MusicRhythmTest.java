/*
 * Exercises the music-rhythm native module through ReactNativeEngine.callNative on a ReactActivity
 * opened for musicRhythm. It covers listing songs from the media store, playback through
 * MusicPlayer and its visualizer, and turning beats or microphone levels into colour frames. Those
 * frames go to a connected FakeStrip over GATT and out as BLE advertisements. Setup connects the
 * strip through a fresh BleConnectionManager and opens the page. The module's answers to play,
 * pause and the like all land on one shared callback, so the tests check them in order. Time moves
 * only through frame(), which idles the main looper 16 ms, and through await, which repeats frames
 * until a value appears.
 */
package ai.solvovex.remotecontrol.react.modules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.musicrhythm.service.NotificationService;
import ai.solvovex.remotecontrol.react.ReactActivity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.Looper;

import app.music.MusicPlayer;
import app.util.UserSession;

import ble.connection.BleConnectionManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgSystemSettings;
import com.dorrovo.argracesdk.ble.beacon.BeaconEncryptUtils;
import com.dorrovo.argracesdk.ble.gatt.BleManager;
import com.dorrovo.argracesdk.ble.gatt.FakeStrip;
import com.dorrovo.argracesdk.ble.gatt.data.BleDevice;
import com.dorrovo.argracesdk.login.ArgAuthorization;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import standin.ReactNativeEngine;
import standin.ReactNativeEngine.JsCallback;

/** The rhythm page's native module: songs, playback and the microphone turned into strip colours. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MusicRhythmTest.VisualizerLimits.class)
public class MusicRhythmTest {

    /** The audio effect's capture limits, which Robolectric's visualizer shadow leaves out. */
    @Implements(Visualizer.class)
    public static class VisualizerLimits extends ShadowVisualizer {
        /**
         * The player can size its capture within 128 to 1024 bytes.
         */
        @Implementation
        protected static int[] getCaptureSizeRange() {
            return new int[]{128, 1024};
        }

        @Implementation
        protected static int getMaxCaptureRate() {
            return 20000;
        }
    }

    /**
     * The fake strip's address; prepareRhythm lists it in macAddresses.
     */
    private static final String MAC = "AA:BB:CC:DD:EE:FF";

    private MainApplication app;
    /**
     * Keeps every frame written to it over GATT in frames, in order.
     */
    private FakeStrip strip;
    /**
     * The controller is kept so tearDown can destroy the page.
     */
    private ActivityController<ReactActivity> page;
    /** The page's one callback for the module's answers. */
    private final JsCallback answer = new JsCallback();

    @Before
    public void setUp() throws Exception {
        // what the start queued is not this test's
        shadowOf(Looper.getMainLooper().getQueue()).reset();
        // Clears the calls recorded so far, so event() and last() see only this test's emits.
        ReactNativeEngine.calls.clear();
        app = (MainApplication) RuntimeEnvironment.getApplication();
        Utils.init(app);
        // BLE, storage and recording permissions; the second test denies RECORD_AUDIO again on its
        // own.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BleManager.getInstance().init(app);
        // A new connection manager replaces the singleton, so no connection from an earlier test
        // carries over.
        BleConnectionManager.InstanceHolder.instance = new BleConnectionManager();
        strip = new FakeStrip(MAC, "AK000000000001");
        BleConnectionManager.InstanceHolder.instance.connectDevice(new BleDevice(strip.device, 0, null, 0), false);
        // Runs the connection's main-thread callbacks, so the strip is connected before the page
        // opens.
        shadowOf(Looper.getMainLooper()).idle();

        // the rhythm page, as the route opens it; its bridge hands out the registered modules
        File bundle = new File(app.getFilesDir(), "bundles/remoteControl/index.android.bundle");
        bundle.getParentFile().mkdirs();
        Files.write(bundle.toPath(), "pages".getBytes());
        page = Robolectric.buildActivity(ReactActivity.class, new Intent(app, ReactActivity.class)
                .putExtra("jsBundleFile", bundle.getPath()).putExtra("moduleName", "musicRhythm")).setup();
        // The bridge is up and the module registered once runApplication has been called.
        await(() -> ReactNativeEngine.last("AppRegistry", "runApplication"));
    }

    @After
    public void tearDown() throws Exception {
        // Release runs while the page is still alive, so the player and the recorder it started
        // are stopped first.
        js("release", answer);
        page.destroy();
        ReactNativeEngine.destroyBridge();
        // Clears the session the first test configured, so the next test does not inherit it.
        ArgSessionManager.sharedInstance().configAuthorization(null);
        BleManager.getInstance().destroy();
        // Runs what the destroy calls posted to the main thread.
        frame();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void songsPlayAndTheMicrophoneRecordsIntoTheStripsColours() throws Exception {
        // a signed-in user, as the sign-in and the account fetch leave them
        ArgAuthorization authorization = new ArgAuthorization();
        // The user id and token set here are what the advertisement is later checked to be signed
        // with.
        authorization.setAccessToken("rhythm-token");
        ArgSessionManager.sharedInstance().configAuthorization(authorization);
        UserSession.getInstance().userId = 42;
        // Registered under the "media" authority the platform's media store uses, so the module's
        // song query reaches Songs.
        ShadowContentResolver.registerProviderInternal("media", new Songs(
                new Object[]{"Artist-Title.mp3", "Artist", "/sdcard/Music/Artist-Title.mp3", 180000, 900000L},
                new Object[]{"ring.mp3", "Phone", "/sdcard/Music/ring.mp3", 3000, 40000L}));
        JsCallback resolve = new JsCallback();
        js("getLocalMusicList", resolve, new JsCallback());
        // Read with no await: the module answers during callNative itself.
        JSONArray list = new JSONArray((String) resolve.invocations.get(0).get(0));
        // Of the two rows only the first is listed, named Title.mp3 without its Artist- prefix,
        // and its 180000 ms is reported as 180.
        assertEquals(1, list.length());
        assertEquals("Title.mp3", list.getJSONObject(0).getString("name"));
        assertEquals(180, list.getJSONObject(0).getInt("duration"));

        play();
        assertEquals(List.of("0"), answers());
        assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The total equals the 180000 ms registered for the song in play().
        assertEquals(180000, await(() -> event("Music_Play_Progress")).getInt("total"));

        // the visualizer hears a beat: its colour goes to the strip over GATT and on air
        int before = strip.frames.size();
        VisualizerLimits visualizer = beats();
        visualizer.triggerDataCapture();
        byte[] colour = await(() -> strip.frames.size() > before ? strip.frames.get(strip.frames.size() - 1) : null);
        // Byte 6 of the strip's newest frame is checked as the beat's colour frame carries it.
        assertEquals(4, colour[6]);
        ShadowBluetoothLeAdvertiser air = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser());
        byte[] onAir = await(() -> air.getLastAdvertisingData()).getManufacturerSpecificData().get(0x09F9);
        assertEquals(14, onAir.length);
        // on air it is signed with the user's id and token and the app's secret, encrypted with the app's key
        ArgSystemSettings settings = ArgSessionManager.sharedInstance().getSystemSettings();
        // The MD5 of the app key is 16 bytes; the 13 bytes after the first are XORed with it, so
        // the index never wraps here.
        byte[] key = EncryptUtils.encryptMD5(settings.appKey.getBytes(StandardCharsets.UTF_8));
        byte[] signed = new byte[onAir.length - 1];
        for (int i = 0; i < signed.length; i++) {
            signed[i] = (byte) (onAir[i + 1] ^ key[i % key.length]);
        }
        // The command is the middle 5 of the 13 signed bytes, with four bytes left on each side.
        byte[] command = Arrays.copyOfRange(signed, 4, signed.length - 4);
        // dataWithCmd with user 42, the token and the app secret must rebuild those 13 bytes
        // exactly.
        assertArrayEquals(BeaconEncryptUtils.dataWithCmd(42, "rhythm-token", settings.appSecret, command), signed);
        assertEquals(1, air.getAdvertisementRequestCount());

        js("pauseMusicPlay", answer);
        // Pausing emits a Music_Play_state event with playState 2.
        assertEquals(2, await(() -> event("Music_Play_state").optInt("playState") == 2 ? 2 : null).intValue());
        js("resumeMusicPlay", answer);
        // seekTo takes seconds; after a second of looper time the reported progress, in
        // milliseconds, is at least 90000.
        js("seekTo", 90.0, answer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(await(() -> event("Music_Play_Progress").optInt("progress") >= 90000 ? true : null));

        // a beat queued behind one in flight is dropped when the music stops
        int sent = strip.frames.size();
        // Two beats 300 ms apart: the first is sent and the second queues behind it.
        for (int beat = 0; beat < 2; beat++) {
            visualizer.triggerDataCapture();
            Thread.sleep(300);
        }
        js("stopMusicPlay", answer);
        frame();
        // Stopping drops the queued beat, so exactly one new frame arrived, and advertising has
        // stopped.
        assertEquals(sent + 1, strip.frames.size());
        assertEquals(0, air.getAdvertisementRequestCount());
        // Play, pause, resume, seekTo and stop each answered "0".
        assertEquals(List.of("0", "0", "0", "0", "0"), answers());

        // the microphone: a quiet room changes nothing, a loud one sets the strip's colour
        short[] level = {10};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                Arrays.fill(audioData, level[0]);
                return sizeInShorts;
            }
        });
        js("startRecord", new HashMap<>(), answer);
        // At level 10 no frame arrives in 300 ms.
        Thread.sleep(300);
        frame();
        assertEquals(sent + 1, strip.frames.size());
        level[0] = 1000;
        // At level 1000 a frame arrives; the test waits for it.
        await(() -> strip.frames.size() > sent + 1 ? true : null);
        js("stopRecord", answer);
        // startRecord and stopRecord add the sixth and seventh "0".
        assertEquals(List.of("0", "0", "0", "0", "0", "0", "0"), answers());
    }

    @Test
    public void withoutTheMicrophonePlayAnswersMinusOneAndASlowerRhythmSendsLessOften() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        // Without the permission, playMusic asks for it through the utility library's transparent
        // activity, started from the application.
        js("playMusic", "/sdcard/Music/t.mp3", answer);
        Intent ask = shadowOf(app).getNextStartedActivity();
        UtilsTransActivity dialog = Robolectric.buildActivity(UtilsTransActivity.class, ask).setup().get();
        // A denial with request code 1 makes the module answer "-1" and create no player.
        dialog.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(List.of("-1"), answers());
        assertNull(MusicPlayer.instance);

        // beats keep coming: the fastest rhythm sends a colour every 100 ms, the slowest every 600
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        play();
        VisualizerLimits visualizer = beats();
        // Over about 1.2 s the fastest rhythm gives around 12 colours (1200 / 100) and the slowest
        // around 2 (1200 / 600).
        int fast = colours(visualizer);
        js("updateRhythmType", 2.0);
        int slow = colours(visualizer);
        // fast > 3 × slow, with slow at least 1, leaves slack for timing around the ideal 12 and
        // 2.
        assertTrue(fast + " then " + slow, slow >= 1 && fast > 3 * slow);
    }

    /** prepareRhythm for the connected strip, then playMusic, as the page does; waits for playback. */
    private void play() throws Exception {
        Map<String, Object> rhythm = new HashMap<>();
        // Numbers are doubles, as JS sends them; the strip's MAC is the only address listed.
        rhythm.put("controlType", 0.0);
        rhythm.put("groupAddr", 1.0);
        rhythm.put("deviceId", 0.0);
        rhythm.put("FanSwitch", 0.0);
        rhythm.put("macAddresses", List.of(MAC));
        js("prepareRhythm", rhythm, new JsCallback(), new JsCallback());
        File song = new File("/sdcard/Music/t.mp3");
        // ShadowMediaPlayer needs media info for the song's data source to prepare it, here a
        // duration of 180000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(song)), new ShadowMediaPlayer.MediaInfo(180000, 0));
        js("playMusic", song.getPath(), answer);
        // Playback has started once the player has its visualizer and a Music_Play_state event has
        // been emitted; its playState must be 1.
        await(() -> MusicPlayer.instance.visualizer != null && event("Music_Play_state") != null ? true : null);
        assertEquals(1, event("Music_Play_state").getInt("playState"));
    }

    /** The playing song's visualizer, hearing a loud waveform. */
    private static VisualizerLimits beats() {
        // The shadow of the playing song's visualizer, so the test can feed it a waveform and
        // trigger captures.
        VisualizerLimits visualizer = Shadow.extract(MusicPlayer.instance.visualizer);
        visualizer.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getWaveForm(byte[] waveForm) {
                // Every sample is 40; returning 0 reports success to the capture.
                Arrays.fill(waveForm, (byte) 40);
                return 0;
            }
        });
        return visualizer;
    }

    /** The colours the strip takes in 1.2 s while the visualizer captures a beat every 20 ms. */
    private int colours(VisualizerLimits visualizer) throws InterruptedException {
        // Each round triggers one capture, lets a 16 ms frame pass and sleeps 20 ms, and the
        // strip's new frames are counted.
        int before = strip.frames.size();
        long end = System.currentTimeMillis() + 1200;
        while (System.currentTimeMillis() < end) {
            visualizer.triggerDataCapture();
            frame();
            Thread.sleep(20);
        }
        frame();
        return strip.frames.size() - before;
    }

    /** JS calls the module's method with these JS-shaped arguments. */
    private static void js(String method, Object... args) throws Exception {
        // The varargs are passed on as the JS argument list, callbacks included.
        ReactNativeEngine.callNative("MusicPlayBridgeModule", method, args);
    }

    /** What the module answered the page's callback, in order. */
    private List<Object> answers() {
        List<Object> answers = new ArrayList<>();
        for (List<Object> invocation : answer.invocations) {
            // Only the first argument of each invocation is kept.
            answers.add(invocation.get(0));
        }
        return answers;
    }

    /** The last event of that action sent to JS, or null. */
    private static JSONObject event(String action) {
        // Searches from the newest call backwards, so the most recent event of that action is
        // returned.
        for (int i = ReactNativeEngine.calls.size() - 1; i >= 0; i--) {
            ReactNativeEngine.JsCall call = ReactNativeEngine.calls.get(i);
            if (call.method.equals("emit") && call.args.get(0).equals("Notification_Device_Music_Message")) {
                try {
                    JSONObject event = new JSONObject((String) call.args.get(1));
                    if (event.getString("action").equals(action)) {
                        return event;
                    }
                } catch (Exception e) {
                    // An emit whose payload is not JSON with an action fails the test here instead
                    // of being skipped.
                    throw new AssertionError(e);
                }
            }
        }
        return null;
    }

    /** The songs the device's media store holds. */
    private static class Songs extends ContentProvider {
        private final Object[][] rows;

        Songs(Object[]... rows) {
            this.rows = rows;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The columns in the order of each row: display name, artist, path, duration in ms and
            // size.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name", "artist", "_data", "duration", "_size"});
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * A frame passes on the main thread: the page's layout pass runs and lifts the sync barrier it
     * holds the main queue with (the engine stand-in lets frames come only as the clock moves).
     */
    private static void frame() {
        // 16 ms of main looper clock, roughly one frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    private static <T> T await(Supplier<T> value) throws InterruptedException {
        // At most 250 rounds of a 16 ms frame plus 20 ms of sleep: about 4 s of looper clock and
        // at least 5 s of real time.
        for (int i = 0; i < 250; i++) {
            frame();
            T result = value.get();
            if (result != null) {
                return result;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
