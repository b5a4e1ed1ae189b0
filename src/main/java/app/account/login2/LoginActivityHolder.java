/*
 * Holds the login activity as a ConfirmDialog listener; it declares no methods of its own and only
 * stores the reference.
 */
package app.account.login2;

import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginActivity;

import app.ui.dialog.ConfirmDialog;

public final class LoginActivityHolder
        implements ConfirmDialog.ConfirmDialogListener {
    public final Akeeta_LoginActivity activity;

    public LoginActivityHolder(Akeeta_LoginActivity activity) {
        this.activity = activity;
    }
}
