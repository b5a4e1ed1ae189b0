/*
 * Holds one music bridge module in a final field set at construction.
 */
package app.device.bridge;

import ai.solvovex.remotecontrol.react.modules.MusicBridgeModule;

public final class MusicBridgeHolder {
    public final MusicBridgeModule module;

    public MusicBridgeHolder(MusicBridgeModule module) {
        this.module = module;
    }
}
