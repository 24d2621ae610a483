/*
 * Deletes a history row as soon as its delete control is tapped, with no confirmation. It removes
 * the bean through the history DAO and then asks the history screen to refresh. Nothing happens
 * while the adapter has no click listener.
 */
package app.listener;

import app.storage.DbManager;
import app.ui.listener.HistoryAdapterListener;

import android.view.View;

import com.dratevex.translation.activity.HistoryActivity;
import com.dratevex.translation.adapter.HistoryAdapter;
import com.dratevex.translation.bean.HistoryBean;

public class HistoryDeleteListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final HistoryAdapter.HistoryViewHolder viewHolder;

    public HistoryDeleteListener(HistoryAdapter adapter, HistoryAdapter.HistoryViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        HistoryAdapter.OnItemClickListener listener = adapter.clickListener;
        if (listener != null) {
            // Looks up the item by the holder's current adapter position, so the row that was
            // tapped is the one deleted even after earlier rows have moved.
            HistoryBean item = adapter.items.get(viewHolder.getAdapterPosition());
            HistoryAdapterListener callback = (HistoryAdapterListener) listener;
            DbManager.getSession().getHistoryBeanDao().delete(item);
            // The refresh runs after the delete, so the list is rebuilt once the row is gone.
            HistoryActivity.refreshList(callback.historyActivity);
        }
    }
}
