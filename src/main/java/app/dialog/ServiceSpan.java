/*
 * Clickable span over the service-terms range of the summary. A tap opens the service page in
 * WebViewActivity with its title, through PrivacyDialog.openWebView.
 */
package app.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class ServiceSpan extends ClickableSpan {
    public final PrivacyDialog dialog;

    public ServiceSpan(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(@NonNull View widget) {
        PrivacyDialog.openWebView(dialog, "https://static.example/terms/service.html", "服务协议");
    }
}
