/*
 * Shares the main screen's current entry, sending its translation, a newline and its original to
 * the activity's shareText method.
 */
package app.ui.listener;

import android.view.View;

import com.dratevex.translation.activity.MainActivity;

public final class ShareMainResultListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public ShareMainResultListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        mainActivity.shareText(mainActivity.currentCollect.getTranslate() + "\n" + mainActivity.currentCollect.getOrigin());
    }
}
