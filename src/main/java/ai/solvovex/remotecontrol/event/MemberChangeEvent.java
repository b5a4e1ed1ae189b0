/*
 * Marker event with no fields; its class alone is the whole message.
 */
package ai.solvovex.remotecontrol.event;

public class MemberChangeEvent {
}
