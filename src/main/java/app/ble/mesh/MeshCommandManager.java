package app.ble.mesh;

import app.core.base.family.AppState;

import com.dorrovo.argracesdk.mesh.ArgMeshRequest;

/**
 * Sends mesh commands to a node of the current house through the cloud's raw-command relay; the
 * opcode (hex) and its parameters travel as one string.
 */
public class MeshCommandManager {

    public static class Holder {
        public static final MeshCommandManager INSTANCE = new MeshCommandManager();
    }

    public final ArgMeshRequest meshRequest = new ArgMeshRequest();

    /** ack is carried in the opcode as the mesh spec does: an acknowledged opcode asks for a status. */
    public void sendCommand(int address, int opcode, String params, boolean ack) {
        meshRequest.sendRawCmd(AppState.getInstance().getCurrentHouseId(), address,
                Integer.toHexString(opcode) + (params == null ? "" : params), null);
    }
}
