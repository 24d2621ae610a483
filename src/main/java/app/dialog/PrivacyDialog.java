/*
 * Shows the privacy and service-terms summary in a fixed-width dialog that touching outside cannot
 * close. The text comes from a string resource, with two character ranges made clickable and
 * coloured. Tapping either range opens WebViewActivity through openWebView. The agree and disagree
 * buttons go to AgreeClickListener and DisagreeClickListener, which act only once listener has
 * been set.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dratevex.translation.R;
import com.dratevex.translation.activity.WebViewActivity;

public class PrivacyDialog extends Dialog {
    public TextView agreeButton;
    public TextView disagreeButton;
    public TextView messageView;
    public TextView titleView;

    public PrivacyListener listener;

    public PrivacyDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    public interface PrivacyListener {
    }

    /**
     * Static so that the spans can call it with their dialog. It passes url and title as extras
     * and starts the activity from the dialog's context.
     */
    public static void openWebView(PrivacyDialog dialog, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        Intent intent = new Intent(dialog.getContext(), WebViewActivity.class);
        intent.putExtras(bundle);
        dialog.getContext().startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.private_dialog_layout);

        // 对话框宽度 300dp
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Converts 300dp to pixels using the system display density.
        attributes.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, Resources.getSystem().getDisplayMetrics());
        window.setAttributes(attributes);

        setCanceledOnTouchOutside(false);

        agreeButton = findViewById(R.id.agreeButton);
        disagreeButton = findViewById(R.id.disagreeButton);
         titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);

        titleView.setText("隐私政策及服务协议概要");
        agreeButton.setText("同意");
        disagreeButton.setText("暂不使用");

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getContext().getResources().getString(R.string.privacy_summary));

        // The offsets 39–45 and 46–52 are character positions in privacy_summary and must change
        // along with that text. End offsets are exclusive, so each range covers six characters. If
        // the string is shorter than 52 characters, setSpan throws IndexOutOfBoundsException.
        builder.setSpan(new ServiceSpan(this), 39, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new PrivacySpan(this), 46, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(builder);
        ForegroundColorSpan fcs1 = new ForegroundColorSpan(Color.parseColor("#FFD400"));
        ForegroundColorSpan fcs2 = new ForegroundColorSpan(Color.parseColor("#FFD400"));
        // The same ranges receive the highlight colour. Each range needs its own span object,
        // because setting an already attached span again only moves it.
        builder.setSpan(fcs1, 39, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(fcs2, 46, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes taps to the ClickableSpans. Without it, the ranges would be
        // coloured but not clickable.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is set again after the colour spans are added, so the shown text carries both
        // the click spans and the colour spans.
        messageView.setText(builder);
        // Sets the background colour shown while a span is being tapped.
        messageView.setHighlightColor(getContext().getResources().getColor(R.color.link_highlight));
        agreeButton.setOnClickListener(new AgreeClickListener(this));
        disagreeButton.setOnClickListener(new DisagreeClickListener(this));
    }

    @Override
    public void show() {
        super.show();
    }
}
