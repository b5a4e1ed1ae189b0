package app.core.base.ble;

import android.os.Handler;
import android.os.Looper;

/**
 * Sends the frames of third-party lights, whose company id is the sender's source id, alone or
 * taking turns with one of the app's own frames.
 */
public class ThirdBleWriter {

    /** How long each frame of a pair stays on air before the other one takes its turn. */
    private static final long TURN_MILLIS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static class Holder {
        public static final ThirdBleWriter INSTANCE = new ThirdBleWriter();
    }

    public void broadcast(int source, byte[] data) {
        handler.removeCallbacksAndMessages(null);
        BleWriter.Holder.INSTANCE.broadcast(source, data);
    }

    /**
     * Advertises the app's frame (under argId) and the third-party frame (under source) in turns,
     * one TURN_MILLIS each, for the given number of rounds, so that both kinds of light hear theirs.
     */
    public void broadcastGroup(int argId, int source, byte[] argData, byte[] thirdData, int rounds) {
        handler.removeCallbacksAndMessages(null);
        for (int i = 0; i < rounds * 2; i++) {
            boolean arg = i % 2 == 0;
            handler.postDelayed(() -> BleWriter.Holder.INSTANCE.broadcast(arg ? argId : source, arg ? argData : thirdData),
                    i * TURN_MILLIS);
        }
    }
}
