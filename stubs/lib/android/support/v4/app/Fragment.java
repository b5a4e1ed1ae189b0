// Stand-in for the old support library's Fragment, which ARouter 1.5.2 checks routes against (and
// arouter-compiler looks up while generating them) and no registry serves any more. No route of
// this app is such a fragment.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {

    private Bundle arguments;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }
}
