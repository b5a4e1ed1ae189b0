/*
 * Gson-mapped setup guide entry; fetchProductGuide delivers a list of these. Each entry carries
 * guide text and a picture, help text and a title, a button label, a type and a timestamp. Steps
 * come both as a list and as a string. Every field is a String or a list and stays null when the
 * JSON leaves it out.
 */
package com.dorrovo.argracesdk.product.entity;

import java.util.List;

public class ArgProductGuide {

    private String guideText;
    private String guidePic;
    private String helpText;
    private String helpTitle;
    /**
     * Help steps parsed into ArgProductHelp objects, one per step, each with its own text and
     * picture.
     */
    private List<ArgProductHelp> helpData;
    /**
     * A separate string field filled only when the JSON has a key of this exact name. Gson does
     * not derive it from helpData.
     */
    private String helpDataString;
    private String type;
    private String buttonText;
    private String timestamp;

    public String getButtonText() {
        return buttonText;
    }

    public String getGuidePic() {
        return guidePic;
    }

    public String getGuideText() {
        return guideText;
    }

    public List<ArgProductHelp> getHelpData() {
        return helpData;
    }

    public String getHelpDataString() {
        return helpDataString;
    }

    public String getHelpText() {
        return helpText;
    }

    public String getHelpTitle() {
        return helpTitle;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setGuidePic(String guidePic) {
        this.guidePic = guidePic;
    }

    public void setGuideText(String guideText) {
        this.guideText = guideText;
    }

    public void setHelpData(List<ArgProductHelp> helpData) {
        this.helpData = helpData;
    }

    public void setHelpDataString(String helpDataString) {
        this.helpDataString = helpDataString;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public void setHelpTitle(String helpTitle) {
        this.helpTitle = helpTitle;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Static nested class, so Gson can create it without an enclosing ArgProductGuide instance.
     */
    public static class ArgProductHelp {
        private String stepText;
        private String stepPic;

        public String getStepPic() {
            return stepPic;
        }

        public String getStepText() {
            return stepText;
        }

        public void setStepPic(String stepPic) {
            this.stepPic = stepPic;
        }

        public void setStepText(String stepText) {
            this.stepText = stepText;
        }
    }
}
