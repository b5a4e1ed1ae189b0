/*
 * Runs the SDK's real login, room and HTTP-client code against a local cloud server whose
 * in-memory model the tests seed and read directly. setUp starts the server, points the app at it,
 * configures keys and clears any signed-in session. signIn then installs a fresh token the model
 * accepts. Outcome turns each asynchronous callback into a value the test waits up to ten seconds
 * for. The tests cover error-code mapping, the signed form body, transport failures and WebSocket
 * pushes reaching the device listener.
 */
package com.dorrovo.argracesdk.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorrovo.argracesdk.ArgApplication;
import com.dorrovo.argracesdk.ArgDeviceListener;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgSystemSettings;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.device.entity.ArgDeviceAlarm;
import com.dorrovo.argracesdk.device.entity.ArgDeviceChange;
import com.dorrovo.argracesdk.family.ArgRoomManager;
import com.dorrovo.argracesdk.family.entity.ArgRoomInfo;
import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.dorrovo.argracesdk.login.CodeLoginProvider;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroupDeviceChange;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.network.interceptor.CodeMachine;
import com.dorrovo.argracesdk.push.entity.ArgDeviceUpgradeInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import standin.CloudModel;
import standin.CloudServer;

/** The SDK's network rules, through its own managers and client against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ArgApplication.class)
public class SdkNetworkTest {

    private ArgApplication app;

    private CloudServer cloud;

    @Before
    public void setUp() throws Exception {
        app = (ArgApplication) RuntimeEnvironment.getApplication();
        // The server is attached to the app before the session manager is configured, so every
        // client it builds talks to this server.
        cloud = new CloudServer().start().useIn(app);
        ArgSystemSettings settings = new ArgSystemSettings();
        settings.context = app;
        settings.appKey = "app-key";
        settings.appSecret = "app-secret";
        settings.pushAppKey = "push-key";
        ArgSessionManager.sharedInstance().init(app).configSystemSetting(settings);
        // No authorization at start, so calls before signIn meet an unsigned session; the first
        // test relies on this for TOKEN_INVALID.
        ArgSessionManager.sharedInstance().configAuthorization(null);
    }

    @After
    public void tearDown() throws Exception {
        // The push socket is closed before the server so it does not stay connected into the next
        // test.
        app.disconnectWebSocket();
        cloud.shutdown();
    }

    @Test
    public void failedEnvelopesReachTheCallerWithTheirErrorTypeCodes() throws Exception {
        cloud.model.addAccount("13800000000", "secret");
        CloudModel.House house = cloud.model.addHouse("13800000000", "Home");
        house.addRoom("Kitchen");

        Outcome<Object> wrongCode = new Outcome<>();
        // No code was issued to this account, and the test expects the check to come back as
        // AUTH_CODE_ERROR.
        new CodeLoginProvider().checkAuthCode("13800000000", "000000", null, wrongCode);
        assertEquals(ArgHTTPError.ErrorType.AUTH_CODE_ERROR.getErrorCode(), wrongCode.error().getErrorCode());

        Outcome<Object> registered = new Outcome<>();
        // The account was seeded above, so asking for a register code maps to MOBILE_REGISTED.
        new CodeLoginProvider().getRegisterCode("13800000000", registered);
        assertEquals(ArgHTTPError.ErrorType.MOBILE_REGISTED.getErrorCode(), registered.error().getErrorCode());

        Outcome<Object> noSession = new Outcome<>();
        // Still signed out here, so the room call maps to TOKEN_INVALID.
        ArgRoomManager.initialize().createNewRoom(house.houseId, "phone", "Hall", noSession);
        assertEquals(ArgHTTPError.ErrorType.TOKEN_INVALID.getErrorCode(), noSession.error().getErrorCode());

        signIn("13800000000");
        Outcome<Object> taken = new Outcome<>();
        // "Kitchen" was added to this house above, so the duplicate name maps to
        // HOUSEROOM_NAME_HAS_EXIST.
        ArgRoomManager.initialize().createNewRoom(house.houseId, "phone", "Kitchen", taken);
        assertEquals(ArgHTTPError.ErrorType.HOUSEROOM_NAME_HAS_EXIST.getErrorCode(), taken.error().getErrorCode());
    }

    @Test
    public void signedFormCarriesAppKeyTokenAndSign() throws Exception {
        cloud.model.addAccount("13800000000", "secret");
        CloudModel.House house = cloud.model.addHouse("13800000000", "Home");
        String token = signIn("13800000000");

        Outcome<Object> created = new Outcome<>();
        ArgRoomManager.initialize().createNewRoom(house.houseId, "phone", "Hall", created);
        assertEquals("Hall", ((ArgRoomInfo) created.value()).getName());

        Map<String, String> fields = new LinkedHashMap<>();
        // Prefixing a dummy URL lets HttpUrl decode the form-encoded body as query parameters.
        HttpUrl form = HttpUrl.get("http://x/?" + cloud.takeRequest().getBody().readUtf8());
        for (String name : form.queryParameterNames()) {
            fields.put(name, form.queryParameter(name));
        }
        assertEquals("app-key", fields.get("appKey"));
        assertEquals(token, fields.get("accessToken"));
        assertEquals("Hall", fields.get("name"));
        // The sign is removed before recomputing, since it is computed over the other fields only;
        // the LinkedHashMap keeps their received order.
        String sign = fields.remove("sign");
        assertEquals(CodeMachine.signByFormBody(null, fields), sign);
    }

    @Test
    public void transportFailureIsMinusOneOrMinus9999ForConnectionsPerObserver() throws Exception {
        // With the server down, every call fails in transport, not with an error envelope.
        cloud.shutdown();

        Outcome<Object> plain = new Outcome<>();
        new CodeLoginProvider().checkAuthCode("13800000000", "123456", null, plain);
        // Through a provider the transport failure reaches the caller as -1.
        assertEquals(-1, plain.error().getErrorCode());

        final Outcome<Object> raw = new Outcome<>();
        // Posting straight through the client's server instance with a BaseObserver3 is the path
        // where the test expects -9999 instead.
        ArgHTTPClient.userServiceClient().sServerInstance.post("/api/oem_app/house/init", new HashMap<String, Object>())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver3<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        raw.argHttpSuccessCallback(o);
                    }

                    @Override
                    public void onFailure(ArgHTTPError error) {
                        raw.argHttpFailureCallbak(error);
                    }
                });
        assertEquals(-9999, raw.error().getErrorCode());
    }

    @Test
    public void pushAfterLoginReachesTheDeviceListener() throws Exception {
        cloud.model.addAccount("13800000000", "secret");
        String token = signIn("13800000000");
        final BlockingQueue<String> changes = new LinkedBlockingQueue<>();
        // the manager holds one listener for the process: the home screen's is handed back after
        ArgDeviceListener home = ArgSessionManager.sharedInstance().getArgDeviceManager().deviceListener;
        ArgSessionManager.sharedInstance().getArgDeviceManager().addDeviceListener(new StatusListener(changes));
        try {
            app.initWebSocketPush();
            // Waits up to five seconds for the socket opened with this token before pushing.
            assertTrue(cloud.awaitSocket(token, 5000));
            assertTrue(cloud.push(token, "{\"body\":{\"method\":\"thing.service.device.property.report\",\"uuid\":\"d1\","
                    + "\"onlineState\":{\"value\":\"off\",\"lastTime\":\"1700000000000\"}}}"));
            // An onlineState value of "off" must reach the listener as offline for uuid d1.
            assertEquals("d1 offline", changes.poll(5, TimeUnit.SECONDS));
            // a report may name the state "online"
            assertTrue(cloud.push(token, "{\"body\":{\"method\":\"thing.service.device.property.report\",\"uuid\":\"d1\","
                    + "\"online\":{\"value\":\"on\",\"lastTime\":\"1700000000001\"}}}"));
            assertEquals("d1 online", changes.poll(5, TimeUnit.SECONDS));
        } finally {
            ArgSessionManager.sharedInstance().getArgDeviceManager().addDeviceListener(home);
        }
    }

    /**
     * Registers a token in the cloud model and hands it to the session manager, so later calls are
     * signed with a token the server knows.
     */
    private String signIn(String account) {
        ArgAuthorization authorization = new ArgAuthorization();
        authorization.setAccessToken(cloud.model.signIn(account));
        authorization.setUserName(account);
        ArgSessionManager.sharedInstance().configAuthorization(authorization);
        return authorization.getAccessToken();
    }

    /** The one result of a call, awaited. */
    private static class Outcome<T> implements ArgHttpCallback<T> {
        private final BlockingQueue<Object> result = new LinkedBlockingQueue<>();

        @Override
        public void argHttpSuccessCallback(T data) {
            // LinkedBlockingQueue rejects null, so a null success is queued as the string "null".
            result.add(data == null ? "null" : data);
        }

        @Override
        public void argHttpFailureCallbak(ArgHTTPError error) {
            result.add(error);
        }

        /**
         * Returns null after ten seconds with no result, and throws when the call failed.
         */
        Object value() throws InterruptedException {
            Object value = result.poll(10, TimeUnit.SECONDS);
            if (value instanceof ArgHTTPError) {
                throw new AssertionError("failed: " + ((ArgHTTPError) value).getErrorCode() + " " + ((ArgHTTPError) value).getErrorMsg());
            }
            return value;
        }

        /**
         * A timeout gives null, which fails the instanceof assertion with the message naming what
         * arrived.
         */
        ArgHTTPError error() throws InterruptedException {
            Object value = result.poll(10, TimeUnit.SECONDS);
            assertTrue("expected a failure, got " + value, value instanceof ArgHTTPError);
            return (ArgHTTPError) value;
        }
    }

    /** Records online changes as "uuid online|offline". */
    private static class StatusListener implements ArgDeviceListener {
        private final BlockingQueue<String> changes;

        StatusListener(BlockingQueue<String> changes) {
            this.changes = changes;
        }

        @Override
        public void onDeviceStatusChange(boolean online, String deviceId) {
            changes.add(deviceId + (online ? " online" : " offline"));
        }

        @Override
        public void onDeviceAddChange(ArgDevice device) {
        }

        @Override
        public void onDeviceRemoveChange(ArgDevice device) {
        }

        @Override
        public void onSceneRemoveChange(String houseId, List<String> sceneIds) {
        }

        @Override
        public void onHouseRemoved(String houseId) {
        }

        @Override
        public void onDevicePropertyChange(ArgDevice device, List<ArgDeviceChange> changes) {
        }

        @Override
        public void onDeviceAlarm(ArgDevice device, ArgDeviceAlarm alarm) {
        }

        @Override
        public void onDeviceInMeshGroupChange(ArgMeshGroupDeviceChange change, String method) {
        }

        @Override
        public void onDeviceUpgradeReport(ArgDeviceUpgradeInfo upgradeInfo) {
        }
    }
}
