/*
 * Closes the detail screen when the clicked view is tapped, by calling finish on the activity it
 * was built with.
 */
package app.ui.listener;

import android.view.View;

import com.dratevex.translation.activity.DetailActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final DetailActivity detailActivity;

    public FinishClickListener(DetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public final void onClick(View v) {
        detailActivity.finish();
    }
}
