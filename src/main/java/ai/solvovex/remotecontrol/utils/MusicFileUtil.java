/*
 * Holds a log tag and a plain mutable Song record of path, name, singer, duration and size.
 */
package ai.solvovex.remotecontrol.utils;

public class MusicFileUtil {

    public static final String TAG = "MusicFileUtil";

    public static class Song {
        public String path;
        public String name;
        public String singer;
        public int duration;
        public long size;
    }
}
