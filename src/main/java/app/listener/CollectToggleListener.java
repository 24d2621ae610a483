/*
 * Toggles a favourite's collected flag when its button is tapped. It saves the changed bean,
 * broadcasts it on the default EventBus and asks the favourites screen to refresh its list.
 * Nothing happens while the adapter has no click listener.
 */
package app.listener;

import app.storage.DbManager;
import app.ui.listener.CollectAdapterListener;

import android.view.View;

import com.dratevex.translation.adapter.CollectAdapter;
import com.dratevex.translation.bean.CollectBean;

import org.greenrobot.eventbus.EventBus;

public class CollectToggleListener implements View.OnClickListener {
    public final CollectAdapter adapter;
    public final CollectAdapter.CollectViewHolder viewHolder;

    public CollectToggleListener(CollectAdapter adapter, CollectAdapter.CollectViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        CollectAdapter.OnItemClickListener listener = adapter.clickListener;
        if (listener != null) {
            CollectBean item = adapter.items.get(viewHolder.getAdapterPosition());
            CollectAdapterListener callback = (CollectAdapterListener) listener;
            // Flips the flag on the adapter's own item object, so the saved row and the posted
            // event carry the new value.
            item.setCollect(!item.getCollect());
            // insertOrReplace writes the whole bean under its key, updating the existing row
            // rather than adding a second one.
            DbManager.getSession().getCollectBeanDao().insertOrReplace(item);
            // Subscribers to CollectBean events on the default bus receive this same object.
            EventBus.getDefault().post(item);
            callback.collectActivity.refreshList();
        }
    }
}
