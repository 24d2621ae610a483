/*
 * Copies the detail screen's translated text to the clipboard. It shows one toast when the text
 * was copied and a different one when the view is empty.
 */
package app.ui.listener;

import common.util.ToastUtils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dratevex.translation.activity.DetailActivity;

public final class CopyOriginListener implements View.OnClickListener {
    public final DetailActivity detailActivity;

    public CopyOriginListener(DetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public final void onClick(View v) {
        // The check uses the untrimmed text, so text made only of spaces passes the check and is
        // copied as an empty string after trimming.
        if (!TextUtils.isEmpty(detailActivity.binding.tvTranslate.getText().toString())) {
            ((ClipboardManager) detailActivity.getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText("playerId", detailActivity.binding.tvTranslate.getText().toString().trim()));
            // Shown only after the clip is set, so the success message always follows a real
            // clipboard write.
            ToastUtils.showToast(detailActivity, "\u5df2\u590d\u5236\u5f53\u524d\u8bd1\u6587");
        } else {
            ToastUtils.showToast(detailActivity, "\u65e0\u6cd5\u590d\u5236\u5f53\u524d\u8bd1\u6587");
        }
    }
}
