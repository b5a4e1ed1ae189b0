// Stand-in for FreeReflection (not served by any registry): the runtime object and the method that
// exempt hidden APIs, looked up once. Both stay null where the runtime has no such method, as on the
// JVM; the caller then falls back to its bootstrap dex.
package me.weishu.reflection;

import java.lang.reflect.Method;

public class Reflection {

    public static Object sVmRuntime;

    public static Method setHiddenApiExemptions;

    static {
        try {
            Class<?> vmRuntime = Class.forName("dalvik.system.VMRuntime");
            Method getRuntime = vmRuntime.getDeclaredMethod("getRuntime");
            sVmRuntime = getRuntime.invoke(null);
            setHiddenApiExemptions = vmRuntime.getDeclaredMethod("setHiddenApiExemptions", String[].class);
        } catch (Throwable e) {
            sVmRuntime = null;
            setHiddenApiExemptions = null;
        }
    }
}
