package ai.solvovex.remotecontrol.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;

import java.util.ArrayList;

/**
 * The React packages every React instance of the app loads.
 */
public class PackageList {

    public ArrayList<ReactPackage> getPackages() {
        ArrayList<ReactPackage> packages = new ArrayList<>();
        packages.add(new MainReactPackage());
        packages.add(new BridgePackage());
        return packages;
    }
}
