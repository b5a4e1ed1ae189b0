// Stand-in for react-native-gesture-handler 1.x's root view (the library ships no Android artifact,
// only sources on npm): a plain React root view with the members the app calls. Without the
// library there is no gesture handling to bind to the root, so tearDown has nothing to release.
package com.swmansion.gesturehandler.react;

import android.content.Context;

import com.facebook.react.ReactRootView;

public class RNGestureHandlerEnabledRootView extends ReactRootView {

    public RNGestureHandlerEnabledRootView(Context context) {
        super(context);
    }

    public void tearDown() {
    }
}
