/*
 * Keeps the privacy dialog open when the user declines and only shows a toast on the welcome
 * screen. The listener must be a WelcomeCallback, and while it is null nothing is shown.
 */
package app.dialog;

import app.ui.listener.WelcomeCallback;

import android.view.View;

import common.util.ToastUtils;

public class DisagreeClickListener implements View.OnClickListener {
    public final PrivacyDialog dialog;

    public DisagreeClickListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            ToastUtils.showToast(((WelcomeCallback) dialog.listener).welcomeActivity, "同意后可继续使用");
        }
    }
}
