/*
 * Checks how ReactNativeManager puts a page's bundle on disk and opens it. The cloud model offers
 * a product's UI zip, which the manager downloads and unzips under the files dir's bundles folder,
 * reporting progress to the registered listener. It then starts ReactActivity with the bundle path
 * and the module name, whose props reach JS in the runApplication call. Further tests cover a
 * bundle already on disk, which opens without a download and closes on a PopStackEvent, the base
 * bundle, and an empty download URL, which ends in a failure toast.
 */
package ai.solvovex.remotecontrol.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneActivity;
import ai.solvovex.remotecontrol.event.PopStackEvent;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.family.entity.ArgDeviceInfo;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import standin.CloudServer;
import standin.ReactNativeEngine;

@RunWith(RobolectricTestRunner.class)
public class ReactNativePagesTest {

    /** The screen a page is opened from, as the home screen: the app's base activity. */
    public static class Home extends BoneActivity {
        /**
         * Every progress value reported, in order; a copy-on-write list, so the test can read it
         * while values are still being added.
         */
        final List<Integer> progress = new CopyOnWriteArrayList<>();

        @Override
        public synchronized void updateDownloadProgress(int value) {
            // Recorded before the base behaviour runs, so the base class still handles each update
            // as usual.
            progress.add(value);
            super.updateDownloadProgress(value);
        }
    }

    private MainApplication app;
    private CloudServer cloud;
    private Home home;
    private ReactNativeManager manager;
    private ReactActivity reactActivity;

    @Before
    public void setUp() throws Exception {
        app = (MainApplication) RuntimeEnvironment.getApplication();
        cloud = new CloudServer().start().useIn(app);
        // the device has room for the bundles (Robolectric reports none free by default)
        ShadowStatFs.registerStats(app.getFilesDir(), 1024, 1024, 1024);
        home = Robolectric.buildActivity(Home.class).setup().get();
        // The manager is bound to home, so the pages it opens are started from home and show up in
        // home's shadow.
        manager = ReactNativeManager.with(home, app);
        // Home is the listener whose updateDownloadProgress receives the download's percentages.
        manager.registerDownloadProgressListener(home);
    }

    @After
    public void tearDown() throws Exception {
        // ARouter only tears down in debug mode, so debug is turned on first to let the next test
        // initialise it again.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        cloud.shutdown();
    }

    @Test
    public void startDownloadsAndUnzipsTheBaseBundle() throws Exception {
        // publish serves the zip and returns its URL, which offer then registers as the base
        // product's download.
        offer("base", cloud.publish("ui/base.zip", zip()));

        // A manager with the application only, as the start uses it; there is no activity to
        // report progress to.
        ReactNativeManager.with(app).downloadBaseBundle();

        // The application's name field is set to the unzipped base bundle's path once it is ready,
        // so the test waits until it stops being null.
        File bundle = new File(await(() -> app.name));
        assertEquals(new File(app.getFilesDir(), "bundles/base/index.android.bundle"), bundle);
        assertTrue(bundle.isFile());
    }

    @Test
    public void bulbTileDownloadsThePanelBundleWithProgressAndOpensItsPage() throws Exception {
        offer("remoteControl", cloud.publish("ui/remoteControl.zip", zip()));
        ArgDeviceInfo bulb = new ArgDeviceInfo();
        bulb.setDeviceId("12");
        bulb.setRoomId(3);
        bulb.setType("[\"1\"]");

        manager.openDevicePage(bulb);

        // The page starts only after the download and unzip, so the last progress value must
        // already be there.
        Intent page = await(() -> shadowOf(home).getNextStartedActivity());
        assertEquals(Integer.valueOf(100), home.progress.get(home.progress.size() - 1));
        String bundle = page.getStringExtra("jsBundleFile");
        assertEquals(new File(app.getFilesDir(), "bundles/remoteControl/index.android.bundle").getPath(), bundle);
        // Opening a panel leaves the base bundle's field untouched.
        assertNull("a page bundle is no base bundle", app.name);
        Map<?, ?> props = render(page, "devicePanel");
        assertEquals("12", props.get("deviceId"));
        // The room id arrives as 3.0 because props cross to JS as numbers, while the device id
        // stays a string.
        assertEquals(3.0, props.get("roomId"));
        // The engine's most recently loaded script is the bundle file the intent named.
        assertEquals(bundle, ReactNativeEngine.scripts.get(ReactNativeEngine.scripts.size() - 1));
    }

    @Test
    public void roomManagerOpensFromTheBundleOnDiskAndClosesOnPopStack() throws Exception {
        // With the bundle already on disk, nothing is downloaded, so no progress is reported.
        File bundle = new File(app.getFilesDir(), "bundles/remoteControl/index.android.bundle");
        bundle.getParentFile().mkdirs();
        Files.write(bundle.toPath(), "pages".getBytes());

        manager.openRemoteControlPage("roomManage");

        Intent page = await(() -> shadowOf(home).getNextStartedActivity());
        assertTrue(home.progress.isEmpty());
        assertEquals(bundle.getPath(), page.getStringExtra("jsBundleFile"));
        render(page, "roomManage");
        // Asserted right after the post, with no looper idle in between.
        EventBus.getDefault().post(PopStackEvent.closeAll());
        assertTrue(reactActivity.isFinishing());
    }

    @Test
    public void emptyUrlWithNoBundleOnDiskShowsDownloadFailed() throws Exception {
        // An empty URL and no bundle on disk give a failure toast and no page.
        offer("remoteControl", "");
        ArgRoomInfo room = new ArgRoomInfo();
        room.setRoomId(3);

        manager.openGroupControlPage(room);

        // getLatestToast stays null until a toast is shown; the text is read from the custom
        // layout's tv_info view.
        Toast toast = await(ShadowToast::getLatestToast);
        assertEquals(app.getString(R.string.download_fail), ((TextView) toast.getView().findViewById(R.id.tv_info)).getText().toString());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** Starts the page as the route does and returns the props JS is asked to render it with. */
    private Map<?, ?> render(Intent page, String moduleName) throws Exception {
        // Kept in the field so the pop-stack test can check that it finishes.
        reactActivity = Robolectric.buildActivity(ReactActivity.class, page).setup().get();
        ReactNativeEngine.JsCall run = await(() -> {
            ReactNativeEngine.JsCall call = ReactNativeEngine.last("AppRegistry", "runApplication");
            // Waits for the runApplication naming this module; its second argument is a map
            // holding initialProps.
            return call != null && moduleName.equals(call.args.get(0)) ? call : null;
        });
        return (Map<?, ?>) ((Map<?, ?>) run.args.get(1)).get("initialProps");
    }

    private void offer(String productKey, String url) {
        // The product's UI record as the cloud model serves it: key, download URL and version "1".
        Map<String, Object> ui = new HashMap<>();
        ui.put("productKey", productKey);
        ui.put("downloadUrl", url);
        ui.put("version", "1");
        cloud.model.productUis.put(productKey, ui);
    }

    /**
     * A zip with a single index.android.bundle entry holding the text "pages".
     */
    private static byte[] zip() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("index.android.bundle"));
            zip.write("pages".getBytes());
        }
        return bytes.toByteArray();
    }

    private static <T> T await(Supplier<T> value) throws InterruptedException {
        // At most 500 rounds of an idle main looper plus 20 ms of sleep, about 10 s of real time
        // before the AssertionError.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null) {
                return result;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
