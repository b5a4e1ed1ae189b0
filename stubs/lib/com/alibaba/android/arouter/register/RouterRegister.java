// Stand-in for ARouter's Gradle register plugin (arouter-register), which a Maven build can't run:
// the plugin makes LogisticsCenter register the route tables that arouter-compiler generated,
// because finding them by scanning the APK's dex files doesn't work everywhere (not on the JVM).
// Call register() before ARouter.init.
package com.alibaba.android.arouter.register;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

public final class RouterRegister {

    /** ARouter's own module and this app's (AROUTER_MODULE_NAME in the pom). */
    private static final String[] MODULES = {"arouterapi", "app"};

    private static final String[] KINDS = {"Root", "Providers", "Interceptors"};

    public static void register() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String module : MODULES) {
                for (String kind : KINDS) {
                    String table = "com.alibaba.android.arouter.routes.ARouter$$" + kind + "$$" + module;
                    try {
                        Class.forName(table);
                    } catch (ClassNotFoundException absent) {
                        continue;
                    }
                    register.invoke(null, table);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter route tables can't be registered", e);
        }
    }
}
