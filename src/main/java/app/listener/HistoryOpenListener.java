package app.listener;

import app.storage.DbManager;
import app.ui.listener.HistoryAdapterListener;

import android.content.Intent;
import android.view.View;

import com.dratevex.translation.activity.DetailActivity;
import com.dratevex.translation.adapter.HistoryAdapter;
import com.dratevex.translation.bean.CollectBean;
import com.dratevex.translation.bean.HistoryBean;
import com.dratevex.translation.dao.CollectBeanDao;

/**
 * Opens the detail screen for a tapped history row, but only when a favourites record with the
 * same text exists. It looks up a CollectBean whose origin and translation equal the row's trimmed
 * values and passes it to DetailActivity. Nothing happens while the adapter has no click listener
 * or no record matches.
 */
public final class HistoryOpenListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final HistoryAdapter.HistoryViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        HistoryAdapter.OnItemClickListener listener = adapter.clickListener;
        if (listener != null) {
            HistoryBean item = adapter.items.get(viewHolder.getAdapterPosition());
            HistoryAdapterListener callback = (HistoryAdapterListener) listener;
            // Both fields are trimmed before comparing, so " hi " in history matches "hi" in
            // favourites. unique returns null when nothing matches and throws a DaoException when
            // more than one row matches. A null origin or translation makes trim throw.
            CollectBean collectBean = DbManager.getSession().getCollectBeanDao().queryBuilder().where(CollectBeanDao.Properties.Origin.eq(item.getOrigin().trim()), CollectBeanDao.Properties.Translate.eq(item.getTranslate().trim())).unique();
            // A history entry with no matching favourite is simply not opened.
            if (collectBean != null) {
                callback.historyActivity.startActivity(new Intent(callback.historyActivity, DetailActivity.class).putExtra("data", collectBean));
            }
        }
    }

    public HistoryOpenListener(HistoryAdapter adapter, HistoryAdapter.HistoryViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
}
