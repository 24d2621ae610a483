/*
 * Privacy dialog listener that keeps the welcome activity and the dialog it answers, so its
 * callbacks can act on both.
 */
package app.ui.listener;

import app.dialog.PrivacyDialog;

import com.dratevex.translation.activity.WelcomeActivity;

public class WelcomeCallback implements PrivacyDialog.PrivacyListener {
    public final PrivacyDialog dialog;
    public final WelcomeActivity welcomeActivity;

    public WelcomeCallback(WelcomeActivity welcomeActivity, PrivacyDialog dialog) {
        this.welcomeActivity = welcomeActivity;
        this.dialog = dialog;
    }
}
