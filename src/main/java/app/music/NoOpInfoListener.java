/*
 * Supplies one shared info listener that handles no media player info events.
 */
package app.music;

import android.media.MediaPlayer;

/**
 * See    : 空操作播放器信息监听器
 */
public final class NoOpInfoListener implements MediaPlayer.OnInfoListener {

    /**
     * 全局实例
     */
    public static final NoOpInfoListener INSTANCE = new NoOpInfoListener();

    public NoOpInfoListener() {
        super();
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

}
