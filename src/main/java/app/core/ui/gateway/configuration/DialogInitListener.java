/*
 * Fills the title and both button texts of the given CommonDialog from string resource ids when
 * that dialog calls onInit. It also sets the dialog to call back on cancel as well.
 */
package app.core.ui.gateway.configuration;

import ai.solvovex.remotecontrol.widget.dialog.CommonDialog;

/**
 * Texts of the Wi-Fi screen's dialogs: confirm gives the dialog's value, cancel (neutralText)
 * reports "0".
 */
public final class DialogInitListener implements CommonDialog.OnInitListener {
    public final CommonDialog dialog;
    public final int title;
    public final int neutralText;
    public final int content;

    /**
     * All three ints are string resource ids, and content becomes the confirm button's text rather
     * than a message.
     */
    public DialogInitListener(CommonDialog dialog, int title, int neutralText, int content) {
        this.dialog = dialog;
        this.title = title;
        this.neutralText = neutralText;
        this.content = content;
    }

    @Override
    public void onInit() {
        dialog.setTitleText(title);
        dialog.setConfirmText(content);
        dialog.setCancelText(neutralText);
        dialog.forceCancelCallback = true;
    }
}
