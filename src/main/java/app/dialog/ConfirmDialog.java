/*
 * Builds a fixed-width dialog whose texts, colours, icon and button layout come from public fields
 * that the caller sets before calling show. onCreate inflates the layout and finds the views, then
 * refreshViews copies the fields onto them. show calls refreshViews again, so fields changed
 * between shows are picked up. Both buttons hand off to listeners in this package, and those
 * listeners read the listener field.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratevex.translation.R;

public class ConfirmDialog extends Dialog {
    public Button cancelButton;
    public Button confirmButton;
    public TextView titleView;
    public TextView subtitleView;
    public TextView messageView;
    public ImageView iconView;
    public View divider;

    public String titleText;
    public String subtitleText;
    public String messageText;
    public String confirmText;
    public String cancelText;
    public String confirmColor;
    public String cancelColor;
    /**
     * -1 means no icon. Any other value is used as a drawable resource id and makes the icon view
     * visible.
     */
    public int iconRes = -1;
    /**
     * When true, it hides only the cancel button and the divider; the confirm button stays
     * visible.
     */
    public boolean hideButtons = false;
    /**
     * The click listeners read this field and cast it to HistoryItemListener. While it is null,
     * both buttons do nothing.
     */
    public ConfirmListener listener;

    public interface ConfirmListener {
    }

    /**
     * 构造函数
     */
    public ConfirmDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_layout);

        // 对话框宽度 260dp
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 260dp is converted to pixels with the system display density. For example, a density of
        // 2.0 gives 520px.
        attributes.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 260, Resources.getSystem().getDisplayMetrics());
        window.setAttributes(attributes);

        // Touching outside does not close the dialog, so it ends through a button or the back key.
        setCanceledOnTouchOutside(false);

        cancelButton = findViewById(R.id.cancelButton);
        confirmButton = findViewById(R.id.okayButton);
        titleView = findViewById(R.id.title);
        subtitleView = findViewById(R.id.subtitle);
        messageView = findViewById(R.id.message);
        iconView = findViewById(R.id.image);
        divider = findViewById(R.id.divider);

        // The views must be found first, because refreshViews dereferences each of them.
        refreshViews();
        // The confirm button only dismisses, and the cancel button deletes.
        // HistoryLongClickListener swaps the two labels to match this.
        confirmButton.setOnClickListener(new CancelClickListener(ConfirmDialog.this));
        cancelButton.setOnClickListener(new DeleteClickListener(ConfirmDialog.this));
    }

    @Override
    public void show() {
        super.show();
        // On the first show, onCreate runs inside super.show, so the views already exist here and
        // refreshViews runs twice. Later shows reapply any fields changed since.
        refreshViews();
    }

    /**
     * Callable only after onCreate, because it uses the found views. A null or empty text hides
     * its label, while the two buttons fall back to fixed default labels instead.
     */
    public final void refreshViews() {
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(subtitleText)) {
            subtitleView.setText(subtitleText);
            subtitleView.setVisibility(View.VISIBLE);
        } else {
            subtitleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(messageText)) {
            messageView.setText(messageText);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        } else {
            confirmButton.setText("确定");
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        } else {
            cancelButton.setText("取消");
        }

        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // text it cannot parse. With no colour set, the button keeps its current colour.
        if (!TextUtils.isEmpty(confirmColor)) {
            confirmButton.setTextColor(Color.parseColor(confirmColor));
        }

        if (!TextUtils.isEmpty(cancelColor)) {
            cancelButton.setTextColor(Color.parseColor(cancelColor));
        }

        if (iconRes != -1) {
            iconView.setImageResource(iconRes);
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }

        if (hideButtons) {
            divider.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
    }
}
