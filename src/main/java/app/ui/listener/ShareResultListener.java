/*
 * Shares the detail screen's random entry by passing its translation, a newline and its original
 * to the activity's shareText method.
 */
package app.ui.listener;

import android.view.View;

import com.dratevex.translation.activity.DetailActivity;

public final class ShareResultListener implements View.OnClickListener {
    public final DetailActivity detailActivity;

    public ShareResultListener(DetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public final void onClick(View v) {
        detailActivity.shareText(detailActivity.randomCollect.getTranslate() + "\n" + detailActivity.randomCollect.getOrigin());
    }
}
