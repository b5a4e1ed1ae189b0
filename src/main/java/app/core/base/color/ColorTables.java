package app.core.base.color;

/**
 * The colours the music rhythm picks from the sound: a saturation for each of nine frequency
 * bands, and the seven hues of the rainbow on the rhythm's hue scale (six sectors of 50: red 0,
 * yellow 50, green 100, cyan 150, blue 200, magenta 250).
 */
public class ColorTables {

    public static final float[] SATURATION_TABLE = {1.0f, 0.95f, 0.9f, 0.85f, 0.8f, 0.75f, 0.7f, 0.65f, 0.6f};

    /** Red, orange, yellow, green, cyan, blue, violet. */
    public static final int[] HUE_TABLE = {0, 25, 50, 100, 150, 200, 250};
}
