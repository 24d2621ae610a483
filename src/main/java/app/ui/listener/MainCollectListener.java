/*
 * Flips the collected flag of the main screen's current entry, stamps the current time, stores it
 * with insert-or-replace and then redraws it.
 */
package app.ui.listener;

import android.view.View;

import com.dratevex.translation.activity.MainActivity;
import com.dratevex.translation.bean.CollectBean;

import app.storage.DbManager;

public final class MainCollectListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public MainCollectListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        CollectBean collectBean = mainActivity.currentCollect;
        collectBean.setCollect(!collectBean.getCollect());
        mainActivity.currentCollect.setTime(System.currentTimeMillis());
        // The write comes before showCurrentCollect, so the redraw shows the toggled state rather
        // than the previous one.
        DbManager.getSession().getCollectBeanDao().insertOrReplace(mainActivity.currentCollect);
        mainActivity.showCurrentCollect();
    }
}
