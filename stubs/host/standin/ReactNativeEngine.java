// Stand-in for React Native's JS engine and the native half of its bridge (libreactnativejni, JSC,
// yoga, SoLoader), which can't load on the JVM; not a rebuild of them. Robolectric instruments those
// packages (robolectric.properties), which turns their native methods into empty ones, and the
// shadows below give the few that must carry something a Java body: no native library is loaded;
// a yoga config or node gets a non-zero handle; maps and arrays passed across the bridge keep their
// entries; a bundle the bridge loads is checked and recorded instead of run; and each call the app
// makes into JS (AppRegistry.runApplication when a page would render, events to JS) is recorded
// with its arguments instead of run; JS's calls into native modules (callNative) go through the
// module wrappers the bridge hands to its native half, with JS-shaped arguments, and the callbacks
// the modules invoke are recorded per callback. Everything else (ReactInstanceManager, the native modules of
// the registered packages, the UI manager) is React Native's own code.
package standin;

import android.content.Context;
import android.content.res.AssetManager;

import com.facebook.jni.HybridData;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaModuleWrapper;
import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.react.bridge.ModuleHolder;
import com.facebook.react.bridge.NativeArray;
import com.facebook.react.bridge.ReadableNativeArray;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.bridge.queue.MessageQueueThread;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

public class ReactNativeEngine {

    /** One call from Java into JS: module.method(args), on the bridge that made it. */
    public static class JsCall {
        public final CatalystInstance instance;
        public final String module;
        public final String method;
        public final List<Object> args;

        JsCall(CatalystInstance instance, String module, String method, List<Object> args) {
            this.instance = instance;
            this.module = module;
            this.method = method;
            this.args = args;
        }
    }

    /** Bundles loaded, in order: file paths or asset URLs. */
    public static final List<String> scripts = new CopyOnWriteArrayList<>();

    public static final List<JsCall> calls = new CopyOnWriteArrayList<>();

    /** A JS function handed to a native method: the arguments of each time native code invoked it. */
    public static class JsCallback {
        private static final AtomicInteger ids = new AtomicInteger();
        final int id = ids.incrementAndGet();
        public final List<List<Object>> invocations = new CopyOnWriteArrayList<>();
    }

    private static final Map<Integer, JsCallback> callbacks = new ConcurrentHashMap<>();

    /** The native modules of the bridge that started last, as its native half got them. */
    private static volatile Collection<JavaModuleWrapper> modules = Collections.emptyList();

    private static volatile CatalystInstance bridge;

    /** Lets the last bridge go when a test ends. */
    public static void destroyBridge() {
        bridge = null;
        modules = Collections.emptyList();
        callbacks.clear();
    }

    /**
     * Calls module.method as JS does: numbers as doubles, objects as maps, a JsCallback as its id
     * (a promise is the last two, resolve and reject), on the bridge's native-modules thread.
     */
    public static void callNative(String module, String method, Object... jsArgs) throws Exception {
        for (JavaModuleWrapper wrapper : modules) {
            if (!wrapper.getName().equals(module)) {
                continue;
            }
            List<JavaModuleWrapper.MethodDescriptor> methods = wrapper.getMethodDescriptors();
            for (int id = 0; id < methods.size(); id++) {
                Field name = JavaModuleWrapper.MethodDescriptor.class.getDeclaredField("name");
                name.setAccessible(true);
                if (method.equals(name.get(methods.get(id)))) {
                    List<Object> args = new ArrayList<>();
                    for (Object arg : jsArgs) {
                        if (arg instanceof JsCallback) {
                            callbacks.put(((JsCallback) arg).id, (JsCallback) arg);
                            arg = (double) ((JsCallback) arg).id;
                        }
                        args.add(arg);
                    }
                    int methodId = id;
                    FutureTask<Void> call = new FutureTask<>(() -> wrapper.invoke(methodId, Arguments.makeNativeArray(args)), null);
                    bridge.getReactQueueConfiguration().getNativeModulesQueueThread().runOnQueue(call);
                    call.get();
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no native method " + module + "." + method);
    }

    /** The last call to module.method, or null. */
    public static JsCall last(String module, String method) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            JsCall call = calls.get(i);
            if (call.module.equals(module) && call.method.equals(method)) {
                return call;
            }
        }
        return null;
    }

    @Implements(className = "com.facebook.soloader.SoLoader", isInAndroidSdk = false)
    public static class NativeLibraries {
        @Implementation
        protected static void init(Context context, int flags) {
        }

        @Implementation
        protected static boolean loadLibrary(String name) {
            return true;
        }
    }

    /** The bridge's handle on its native half: fbjni is not loaded, and letting it go does nothing. */
    @Implements(className = "com.facebook.jni.HybridData", isInAndroidSdk = false)
    public static class NativeHandle {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    @Implements(className = "com.facebook.yoga.YogaNative", isInAndroidSdk = false)
    public static class Yoga {
        private static long handles;

        @Implementation
        protected static synchronized long jni_YGConfigNewJNI() {
            return ++handles;
        }

        @Implementation
        protected static synchronized long jni_YGNodeNewJNI() {
            return ++handles;
        }

        @Implementation
        protected static synchronized long jni_YGNodeNewWithConfigJNI(long config) {
            return ++handles;
        }
    }

    @Implements(className = "com.facebook.react.bridge.CatalystInstanceImpl", isInAndroidSdk = false)
    public static class Bridge {
        @RealObject
        private CatalystInstance instance;

        /**
         * A running React page asks for every frame; on Robolectric's clock frames would come
         * without time passing, so while a bridge is up they come only as the clock advances.
         */
        @Implementation
        protected static HybridData initHybrid() {
            ShadowChoreographer.setPaused(true);
            return new HybridData();
        }

        @Implementation
        protected void initializeBridge(@ClassName("com.facebook.react.bridge.ReactCallback") Object callback, JavaScriptExecutor executor, MessageQueueThread jsQueue,
                                        MessageQueueThread nativeModulesQueue, Collection<JavaModuleWrapper> javaModules,
                                        Collection<ModuleHolder> cxxModules) {
            modules = javaModules;
            bridge = instance;
        }

        @Implementation
        protected void jniCallJSCallback(int callbackId, NativeArray arguments) {
            callbacks.get(callbackId).invocations.add(((ReadableNativeArray) arguments).toArrayList());
        }

        @Implementation
        protected void jniLoadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously) {
            if (!new File(fileName).isFile()) {
                throw new RuntimeException("Could not open file " + fileName);
            }
            scripts.add(fileName);
        }

        @Implementation
        protected void jniLoadScriptFromAssets(AssetManager assets, String assetURL, boolean loadSynchronously) {
            scripts.add(assetURL);
        }

        @Implementation
        protected void jniCallJSFunction(String module, String method, NativeArray arguments) {
            calls.add(new JsCall(instance, module, method, ((ReadableNativeArray) arguments).toArrayList()));
        }
    }

    @Implements(className = "com.facebook.react.bridge.ReadableNativeMap", isInAndroidSdk = false)
    public static class ReadableMap {
        final Map<String, Object> values = new LinkedHashMap<>();
        final Map<String, ReadableType> types = new LinkedHashMap<>();

        void put(String key, Object value, ReadableType type) {
            values.put(key, value);
            types.put(key, value == null ? ReadableType.Null : type);
        }

        @Implementation
        protected String[] importKeys() {
            return values.keySet().toArray(new String[0]);
        }

        @Implementation
        protected Object[] importValues() {
            return values.values().toArray();
        }

        @Implementation
        protected Object[] importTypes() {
            return types.values().toArray();
        }
    }

    @Implements(className = "com.facebook.react.bridge.WritableNativeMap", isInAndroidSdk = false)
    public static class WritableMap extends ReadableMap {
        @Implementation
        protected void putBoolean(String key, boolean value) {
            put(key, value, ReadableType.Boolean);
        }

        @Implementation
        protected void putDouble(String key, double value) {
            put(key, value, ReadableType.Number);
        }

        @Implementation
        protected void putInt(String key, int value) {
            put(key, (double) value, ReadableType.Number);
        }

        @Implementation
        protected void putNull(String key) {
            put(key, null, ReadableType.Null);
        }

        @Implementation
        protected void putString(String key, String value) {
            put(key, value, ReadableType.String);
        }

        @Implementation
        protected void putNativeMap(String key, WritableNativeMap value) {
            put(key, value, ReadableType.Map);
        }

        @Implementation
        protected void putNativeArray(String key, WritableNativeArray value) {
            put(key, value, ReadableType.Array);
        }

        @Implementation
        protected void mergeNativeMap(ReadableNativeMap source) {
            ReadableMap from = Shadow.extract(source);
            values.putAll(from.values);
            types.putAll(from.types);
        }
    }

    @Implements(className = "com.facebook.react.bridge.ReadableNativeArray", isInAndroidSdk = false)
    public static class ReadableArray {
        final List<Object> values = new ArrayList<>();
        final List<ReadableType> types = new ArrayList<>();

        void push(Object value, ReadableType type) {
            values.add(value);
            types.add(value == null ? ReadableType.Null : type);
        }

        @Implementation
        protected Object[] importArray() {
            return values.toArray();
        }

        @Implementation
        protected Object[] importTypeArray() {
            return types.toArray();
        }
    }

    @Implements(className = "com.facebook.react.bridge.WritableNativeArray", isInAndroidSdk = false)
    public static class WritableArray extends ReadableArray {
        @Implementation
        protected void pushNull() {
            push(null, ReadableType.Null);
        }

        @Implementation
        protected void pushBoolean(boolean value) {
            push(value, ReadableType.Boolean);
        }

        @Implementation
        protected void pushDouble(double value) {
            push(value, ReadableType.Number);
        }

        @Implementation
        protected void pushInt(int value) {
            push((double) value, ReadableType.Number);
        }

        @Implementation
        protected void pushString(String value) {
            push(value, ReadableType.String);
        }

        @Implementation
        protected void pushNativeArray(WritableNativeArray value) {
            push(value, ReadableType.Array);
        }

        @Implementation
        protected void pushNativeMap(WritableNativeMap value) {
            push(value, ReadableType.Map);
        }
    }
}
