package com.dorrovo.argracesdk.ble.gatt.bluetooth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Cuts one write into the packets that fit the link, in order.
 */
public class SplitWriter {

    /** What fits one write with the default ATT MTU of 23. */
    public static final int DEFAULT_PACKET_SIZE = 20;

    public final List<byte[]> packets = new ArrayList<>();

    public SplitWriter(byte[] data, int packetSize) {
        for (int i = 0; i < data.length; i += packetSize) {
            packets.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + packetSize)));
        }
    }

    /** Splits at the default packet size. */
    public static class DefaultSplitWriterFactory {

        public SplitWriter create(byte[] data) {
            return new SplitWriter(data, DEFAULT_PACKET_SIZE);
        }
    }
}
