/*
 * Toggles whether the detail screen's current entry is collected, then stores it and announces the
 * change. The click flips the flag on the activity's current bean, stamps the current time and
 * writes the bean with insert-or-replace. After that it redraws the detail texts and posts the
 * same bean on the default event bus.
 */
package app.ui.listener;

import android.view.View;

import com.dratevex.translation.activity.DetailActivity;
import com.dratevex.translation.bean.CollectBean;

import app.storage.DbManager;

import org.greenrobot.eventbus.EventBus;

public final class CollectToggleListener implements View.OnClickListener {
    public final DetailActivity detailActivity;

    public CollectToggleListener(DetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public final void onClick(View v) {
        // Works on the activity's bean in place, so the activity sees the new flag without
        // reloading. The field must be set before any click, or the getter throws.
        CollectBean collectBean = detailActivity.currentCollect;
        collectBean.setCollect(!collectBean.getCollect());
        detailActivity.currentCollect.setTime(System.currentTimeMillis());
        // Saved before the refresh and the post, so anything they trigger that reads the database
        // finds the new flag and time.
        DbManager.getSession().getCollectBeanDao().insertOrReplace(detailActivity.currentCollect);
        detailActivity.refreshTexts();
        // Broadcasts the changed bean to other subscribers
        EventBus.getDefault().post(detailActivity.currentCollect);
    }
}
