/*
 * Carries the outcome of an action as a numeric code and a message, where code 0 means success and
 * any other code means an error; the no-argument constructor also leaves code at 0, so a new
 * instance reads as success until setCode changes it.
 */
package ai.solvovex.remotecontrol.account.data.model;

public class Akeeta_ActionResultModel {

    private int code;
    private String msg;

    public static Akeeta_ActionResultModel ofSuccessful() {
        return new Akeeta_ActionResultModel(0, null);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isError() {
        return !isOK();
    }

    public boolean isOK() {
        return code == 0;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Akeeta_ActionResultModel() {
    }

    public Akeeta_ActionResultModel(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
