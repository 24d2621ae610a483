package app.ui.listener;

import app.dialog.PrivacyDialog;

import com.dratevex.translation.activity.WelcomeActivity;

/**
 * Keeps the welcome screen and the privacy dialog for the dialog's callback.
 */
public class WelcomeCallback implements PrivacyDialog.PrivacyListener {
    public final PrivacyDialog presenter;
    public final WelcomeActivity welcomeActivity;

    public WelcomeCallback(WelcomeActivity welcomeActivity, PrivacyDialog presenter) {
        this.welcomeActivity = welcomeActivity;
        this.presenter = presenter;
    }
}
