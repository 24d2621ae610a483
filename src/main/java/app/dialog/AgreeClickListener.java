/*
 * Handles the privacy dialog's agree button. When the dialog's listener is set, it records
 * consent, starts the SDKs, closes the dialog and lets the welcome screen choose its next step.
 * The listener must be a WelcomeCallback, because the cast throws for any other type.
 */
package app.dialog;

import app.ui.listener.WelcomeCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.dratevex.translation.MApplication;

public class AgreeClickListener implements View.OnClickListener {
    public final PrivacyDialog dialog;

    public AgreeClickListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            WelcomeCallback callback = (WelcomeCallback) dialog.listener;
            // Consent goes into the private "app" preferences file as private_agree. apply updates
            // the in-memory value at once and writes the file in the background.
            SharedPreferences.Editor edit = callback.welcomeActivity.getSharedPreferences("app", Context.MODE_PRIVATE).edit();
            edit.putBoolean("private_agree", true);
            edit.apply();

            MApplication.instance.initSdks();
            callback.dialog.dismiss();
            callback.welcomeActivity.decideAdFlow();
        }
    }
}
