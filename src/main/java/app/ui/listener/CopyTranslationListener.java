/*
 * Copies the detail screen's random entry to the clipboard as its translation, a newline and its
 * original. It shows one toast on success and another when the shown random text is empty.
 */
package app.ui.listener;

import common.util.ToastUtils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dratevex.translation.activity.DetailActivity;

public final class CopyTranslationListener implements View.OnClickListener {
    public final DetailActivity detailActivity;

    public CopyTranslationListener(DetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public final void onClick(View v) {
        // The emptiness test reads the displayed random text view, but the copied content is built
        // from the activity's random bean fields.
        if (!TextUtils.isEmpty(detailActivity.binding.tvRandomText.getText().toString())) {
            ((ClipboardManager) detailActivity.getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText("playerId",
                            detailActivity.randomCollect.getTranslate() + "\n" + detailActivity.randomCollect.getOrigin()));
            // Example: a translation "hola" and an original "hello" put "hola\nhello" on the
            // clipboard before this toast appears.
            ToastUtils.showToast(detailActivity, "\u5df2\u590d\u5236\u5f53\u524d\u8bd1\u6587");
        } else {
            ToastUtils.showToast(detailActivity, "\u65e0\u6cd5\u590d\u5236\u5f53\u524d\u8bd1\u6587");
        }
    }
}
