// Stand-in for the cloud (not a rebuild of it): a loopback server that signs users in and keeps
// their houses, rooms, devices and members in memory (CloudModel), answering the app's form POSTs
// with the envelope {"code":200,"errmsg":"","object":...}. Failures carry the codes of
// ArgHTTPError.ErrorType (and the raw codes the app checks) in that envelope, over HTTP 200. It also
// serves the push socket (push a message to a token's socket with push()) and files published with
// publish(). The app reaches it only through the base-URL setting (useIn). Runs on OkHttp's
// MockWebServer; one handler per path: route(path, handler) adds or replaces one.
package standin;

import android.content.Context;

import com.dorrovo.argracesdk.network.ArgHTTPError.ErrorType;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class CloudServer {

    /** One request: its path (no leading "/"), its form or query fields, the signed-in account. */
    public static class Call {
        public final String path;
        public final Map<String, String> fields;
        public final CloudModel.Account account;

        Call(String path, Map<String, String> fields, CloudModel.Account account) {
            this.path = path;
            this.fields = fields;
            this.account = account;
        }

        public String get(String name) {
            return fields.get(name);
        }

        public String require(String name) throws Failure {
            String value = fields.get(name);
            if (value == null || value.isEmpty()) {
                throw new Failure(400, "missing " + name);
            }
            return value;
        }
    }

    public interface Handler {
        /** Returns the envelope's object, or throws a Failure for a non-200 code. */
        Object handle(Call call) throws Failure;
    }

    /** An answer sent as it is, without the envelope (the storage token is one). */
    public static class Bare extends LinkedHashMap<String, Object> {
    }

    public static class Failure extends Exception {
        public final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }

        public Failure(ErrorType type) {
            this(type.getErrorCode(), type.getErrorMsg());
        }
    }

    static final String PUSH_PATH = "akeeta/device/message/push/";

    public final CloudModel model = new CloudModel();

    private final MockWebServer server = new MockWebServer();

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();

    /** Paths answered without a signed-in session. */
    private final Set<String> publicPaths = new HashSet<>();

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private final Map<String, WebSocket> sockets = new ConcurrentHashMap<>();

    private final Gson gson = new Gson();

    public CloudServer() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        CloudRoutes.install(this);
    }

    public CloudServer start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    public void shutdown() throws IOException {
        for (WebSocket socket : sockets.values()) {
            socket.close(1001, "server shutdown");
        }
        server.shutdown();
    }

    /** http://127.0.0.1:PORT/ : the base of REST, push (as ws:) and published files. */
    public String baseUrl() {
        return server.url("/").toString();
    }

    /** Points the app at this server: the "serviceBaseUrl" setting of ArgSystemUtils. */
    public CloudServer useIn(Context context) {
        context.getSharedPreferences(ArgSystemUtils.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("serviceBaseUrl", baseUrl()).commit();
        return this;
    }

    /** Adds or replaces the handler of a path (given with or without its leading "/"). */
    public void route(String path, Handler handler) {
        routes.put(strip(path), handler);
    }

    public void publicRoute(String path, Handler handler) {
        route(path, handler);
        publicPaths.add(strip(path));
    }

    /** Serves content at the path; returns its URL. */
    public String publish(String path, byte[] content) {
        files.put(strip(path), content);
        return baseUrl() + strip(path);
    }

    /** Sends a text message on the push socket opened with this token; false if none is open. */
    public boolean push(String accessToken, String message) {
        WebSocket socket = sockets.get(accessToken);
        return socket != null && socket.send(message);
    }

    /** Waits until the push socket of this token is open. */
    public boolean awaitSocket(String accessToken, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!sockets.containsKey(accessToken) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return sockets.containsKey(accessToken);
    }

    /** Every request received so far, oldest first. */
    public RecordedRequest takeRequest() throws InterruptedException {
        return server.takeRequest();
    }

    /** How many requests arrived so far. */
    public int requestCount() {
        return server.getRequestCount();
    }

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = strip(url.encodedPath());
        if (path.startsWith(PUSH_PATH)) {
            return pushSocket(path.substring(PUSH_PATH.length()));
        }
        byte[] file = files.get(path);
        if (file != null && "GET".equals(request.getMethod())) {
            return new MockResponse().setBody(new Buffer().write(file));
        }
        if (file != null && "HEAD".equals(request.getMethod())) {
            return new MockResponse().setHeader("Content-Length", file.length);
        }
        if ("PUT".equals(request.getMethod())) {
            return store(path, request);
        }
        Handler handler = routes.get(path);
        if (handler == null) {
            return new MockResponse().setResponseCode(404);
        }
        Map<String, String> fields = new LinkedHashMap<>();
        for (String name : url.queryParameterNames()) {
            fields.put(name, url.queryParameter(name));
        }
        fields.putAll(form(request.getBody().clone().readUtf8()));
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            CloudModel.Account account = session(fields.get("accessToken"));
            if (account == null && !publicPaths.contains(path)) {
                throw new Failure(ErrorType.TOKEN_INVALID);
            }
            Object object = handler.handle(new Call(path, fields, account));
            if (object instanceof Bare) {
                return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                        .setBody(gson.toJson(object));
            }
            envelope.put("code", 200);
            envelope.put("errmsg", "");
            envelope.put("object", object);
        } catch (Failure failure) {
            envelope.put("code", failure.code);
            envelope.put("errmsg", failure.getMessage());
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(envelope));
    }

    /**
     * Object storage: a PUT of bucket/object signed with a storage token the cloud handed out (the
     * header scheme "OSS keyId:base64(HmacSHA1(secret, verb, type, date, token header, resource))")
     * is kept in model.storage and served at its path.
     */
    private MockResponse store(String path, RecordedRequest request) {
        String[] secret = model.storageTokens.get(String.valueOf(request.getHeader("x-oss-security-token")));
        if (secret == null) {
            return new MockResponse().setResponseCode(403);
        }
        String toSign = "PUT\n\n" + request.getHeader("Content-Type") + "\n" + request.getHeader("Date")
                + "\nx-oss-security-token:" + request.getHeader("x-oss-security-token") + "\n/" + path;
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec(secret[1].getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String signature = java.util.Base64.getEncoder().encodeToString(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)));
            if (!("OSS " + secret[0] + ":" + signature).equals(request.getHeader("Authorization"))) {
                return new MockResponse().setResponseCode(403);
            }
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        byte[] content = request.getBody().readByteArray();
        model.storage.put(path, content);
        publish(path, content);
        return new MockResponse();
    }

    private CloudModel.Account session(String token) {
        if (token == null || model.expiredTokens.contains(token)) {
            return null;
        }
        String name = model.tokens.get(token);
        return name == null ? null : model.accounts.get(name);
    }

    private MockResponse pushSocket(String keyAndToken) {
        final String token = keyAndToken.substring(keyAndToken.indexOf('/') + 1);
        if (session(token) == null) {
            return new MockResponse().setResponseCode(403);
        }
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                sockets.put(token, webSocket);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                sockets.remove(token, webSocket);
                webSocket.close(code, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                sockets.remove(token, webSocket);
            }
        });
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (body.isEmpty()) {
            return fields;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(decode(name), decode(value));
        }
        return fields;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String strip(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }
}
