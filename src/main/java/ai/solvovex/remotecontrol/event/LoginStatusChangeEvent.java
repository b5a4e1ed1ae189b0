/*
 * Carries a login or logout type, TYPE_LOGIN (0) or TYPE_LOGOUT (1), and the constructor accepts
 * any int.
 */
package ai.solvovex.remotecontrol.event;

/**
 * describe:登录登出状态变化
 */
public class LoginStatusChangeEvent {
    public static final int TYPE_LOGIN = 0;
    public static final int TYPE_LOGOUT = 1;

    private int type;

    public LoginStatusChangeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
