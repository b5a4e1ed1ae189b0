/*
 * Builds the prompt's content when it is created: a notice text and one line holding two tappable
 * titles, the User Agreement followed by the Privacy Policy, each in 《》 brackets. Tapping a title
 * opens its page through H5UrlsKt.
 */
package app.ui.dialog;

import ai.solvovex.remotecontrol.R;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.H5UrlsKt;

/**
 * The privacy prompt shown over the login screen until it is agreed: the notice and links to the
 * User Agreement and the Privacy Policy (layout_privacy_content).
 */
public class LoginPromptDialogImpl extends LoginPromptDialog<LoginPromptDialogImpl> {

    public LoginPromptDialogImpl(@NonNull Context context, boolean cancelable, LoginPromptListener listener) {
        super(context, null, listener);
        // Both flags follow cancelable, so a prompt that can't be cancelled ignores the back key
        // and outside taps alike.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layout_privacy_content);
        ((TextView) findViewById(R.id.tvPrivacyContent)).setText(R.string.please_agree_agreement);
        TextView links = findViewById(R.id.tvPrivacyLink);
        SpannableStringBuilder text = new SpannableStringBuilder();
        link(text, getContext().getString(R.string.user_agreement_link), true);
        link(text, getContext().getString(R.string.privacy_policy_link), false);
        links.setText(text);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the titles would show
        // but do nothing.
        links.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void link(SpannableStringBuilder text, String name, final boolean agreement) {
        // The span runs from the old end of the text to the new end, brackets included; with 10
        // characters already there and a 6-character name, it covers 10 to 18.
        int start = text.length();
        text.append("《").append(name).append("》");
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // agreement chooses the page: true opens the service agreement, false the law
                // policy page.
                if (agreement) {
                    H5UrlsKt.openServiceAgreement();
                } else {
                    H5UrlsKt.openLawPolicy();
                }
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
