/*
 * Holds a house id and a MAC address string, both public and mutable.
 */
package ai.solvovex.remotecontrol.event;

public class FamilyFetchEvent {
    public String houseId;
    public String mac;

    public FamilyFetchEvent(String houseId, String mac) {
        this.houseId = houseId;
        this.mac = mac;
    }
}
