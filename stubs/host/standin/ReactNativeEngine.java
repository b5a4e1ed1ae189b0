// Stand-in for React Native's JS engine and the native half of its bridge (libreactnativejni, JSC,
// yoga, SoLoader), which can't load on the JVM; not a rebuild of them. Robolectric instruments those
// packages (robolectric.properties), which turns their native methods into empty ones, and the
// shadows below give the few that must carry something a Java body: no native library is loaded;
// a yoga config or node gets a non-zero handle; maps and arrays passed across the bridge keep their
// entries; a bundle the bridge loads is checked and recorded instead of run; and each call the app
// makes into JS (AppRegistry.runApplication when a page would render, events to JS) is recorded
// with its arguments instead of run. Everything else (ReactInstanceManager, the native modules of
// the registered packages, the UI manager) is React Native's own code.
package standin;

import android.content.Context;
import android.content.res.AssetManager;

import com.facebook.jni.HybridData;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.NativeArray;
import com.facebook.react.bridge.ReadableNativeArray;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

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
            return null;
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
