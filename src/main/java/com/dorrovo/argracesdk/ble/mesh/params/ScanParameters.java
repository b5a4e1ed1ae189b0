package com.dorrovo.argracesdk.ble.mesh.params;

/**
 * What a mesh scan looks for: devices still waiting to be provisioned (mesh provisioning service)
 * or nodes already in a network (mesh proxy service), all of them or only the first, for how long.
 */
public class ScanParameters {

    public boolean provisioned;
    public boolean single;
    public long scanTimeout = 10000L;

    /**
     * @param provisioned true for nodes of a network, false for unprovisioned devices
     * @param single      true to stop at the first device found
     */
    public static ScanParameters getDefault(boolean provisioned, boolean single) {
        ScanParameters parameters = new ScanParameters();
        parameters.provisioned = provisioned;
        parameters.single = single;
        return parameters;
    }

    public void setScanTimeout(long scanTimeout) {
        this.scanTimeout = scanTimeout;
    }
}
