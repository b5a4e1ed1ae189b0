// Stand-in for AndroidAutoSize (not served by any registry): the one setting the app makes. Screen
// adaptation itself is not reproduced; the flag is kept for whoever reads it.
package me.jessyan.autosize;

public class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private boolean excludeFontScale;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setExcludeFontScale(boolean exclude) {
        this.excludeFontScale = exclude;
        return this;
    }

    public boolean isExcludeFontScale() {
        return excludeFontScale;
    }
}
