/*
 * Shares the trimmed text of the detail screen's translation view through the activity's shareText
 * method. An empty view shares an empty string.
 */
package app.ui.listener;

import android.view.View;

import com.dratevex.translation.activity.DetailActivity;

public final class ShareTranslationListener implements View.OnClickListener {
    public final DetailActivity detailActivity;

    public ShareTranslationListener(DetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public final void onClick(View v) {
        detailActivity.shareText(detailActivity.binding.tvTranslate.getText().toString().trim());
    }
}
