/*
 * Carries a string type, where TYPE_MODIFY_PSW and TYPE_CANCEL_ACCOUNT are the predefined values;
 * the constructor accepts any string.
 */
package ai.solvovex.remotecontrol.event;

/**
 * describe:RN界面通知native 退回到根页面
 */
public class RNBackToRootPageEvent {
    public static final String TYPE_MODIFY_PSW = "modifyPwd";
    public static final String TYPE_CANCEL_ACCOUNT = "cancelAccount";

    private String type;

    public RNBackToRootPageEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
