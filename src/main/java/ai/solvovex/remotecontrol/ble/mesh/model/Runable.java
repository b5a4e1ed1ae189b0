/*
 * Marker type that joins Runnable and Serializable, so one task object can also be serialized.
 */
package ai.solvovex.remotecontrol.ble.mesh.model;

import java.io.Serializable;

public interface Runable extends Runnable, Serializable {
}
