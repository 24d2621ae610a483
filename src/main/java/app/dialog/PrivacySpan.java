/*
 * Clickable span over the privacy-policy range of the summary. A tap opens the privacy page in
 * WebViewActivity with its title, through PrivacyDialog.openWebView.
 */
package app.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class PrivacySpan extends ClickableSpan {
    public final PrivacyDialog dialog;

    public PrivacySpan(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(@NonNull View widget) {
        PrivacyDialog.openWebView(dialog, "https://static.example/terms/private.html", "隐私协议");
    }
}
