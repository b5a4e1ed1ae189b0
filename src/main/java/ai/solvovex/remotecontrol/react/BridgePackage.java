/*
 * React Native calls createNativeModules when it sets up its bridge. Each call creates a new
 * instance of each of the four modules, all bound to the given context. The package adds no view
 * managers.
 */
package ai.solvovex.remotecontrol.react;

import ai.solvovex.remotecontrol.react.modules.AkeetaBleDeviceModule;
import ai.solvovex.remotecontrol.react.modules.CommonBridgeModule;
import ai.solvovex.remotecontrol.react.modules.MusicBridgeModule;
import ai.solvovex.remotecontrol.react.modules.RemoteControlBridgeModule;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's native modules, the ones its React pages call by name.
 */
public class BridgePackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Every call builds a new list and new module instances, so none are shared between
        // contexts.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new AkeetaBleDeviceModule(reactContext));
        modules.add(new MusicBridgeModule(reactContext));
        modules.add(new CommonBridgeModule(reactContext));
        modules.add(new RemoteControlBridgeModule(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // An empty list rather than null, because React Native iterates over what this returns.
        return Collections.emptyList();
    }
}
