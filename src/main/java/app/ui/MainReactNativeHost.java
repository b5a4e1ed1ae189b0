package app.ui;

import ai.solvovex.remotecontrol.MainApplication;
import ai.solvovex.remotecontrol.react.PackageList;

import android.app.Application;

import java.util.List;

/**
 * Overrides return fixed values except a() and c(), which read application.name and build a new
 * PackageList on each call.
 */
public class MainReactNativeHost extends g.h.p.a0 {

    public final MainApplication application;

    public MainReactNativeHost(MainApplication application, Application base) {
        super(base);
        this.application = application;
    }

    @Override
    public boolean e() {
        return false;
    }

    @Override
    public String a() {
        return application.name;
    }

    @Override
    public List<g.h.p.b0> c() {
        return new PackageList().getPackages();
    }

    @Override
    public String b() {
        return "index";
    }

}
