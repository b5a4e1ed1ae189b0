/*
 * Wraps a single params string that is set once at construction and only read afterwards.
 */
package ai.solvovex.remotecontrol.event;

public class UserInfoUpdateEvent {
    private String params;

    public UserInfoUpdateEvent(String params) {
        this.params = params;
    }

    public String getParams() {
        return params;
    }
}
