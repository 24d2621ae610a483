package app.listener;

import app.storage.DbManager;
import app.ui.listener.HistoryAdapterListener;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dratevex.translation.activity.DetailActivity;
import com.dratevex.translation.adapter.HistoryAdapter;
import com.dratevex.translation.bean.CollectBean;
import com.dratevex.translation.bean.HistoryBean;
import com.dratevex.translation.dao.CollectBeanDao;

/**
 * Opens a history entry's detail view through its matching favourite row, not through the
 * HistoryBean itself.
 */
public final class HistoryOpenListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final HistoryAdapter.HistoryViewHolder viewHolder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HistoryAdapter historyAdapter = adapter;
        HistoryAdapter.OnItemClickListener onItemClickListener = historyAdapter.clickListener;
        if (onItemClickListener != null) {
            RecyclerView.ViewHolder viewHolder2 = viewHolder;
            viewHolder2.getAdapterPosition();
            HistoryBean file = historyAdapter.items.get(viewHolder2.getAdapterPosition());
            HistoryAdapterListener historyAdapterListener = (HistoryAdapterListener) onItemClickListener;
            // Matches on trimmed origin and translation. greenDAO's unique() returns null when
            // nothing matches and throws if several rows match, so duplicate favourites break this
            // tap.
            CollectBean file2 = DbManager.getSession().getCollectBeanDao().queryBuilder().where(CollectBeanDao.Properties.Origin.eq(file.getOrigin().trim()), CollectBeanDao.Properties.Translate.eq(file.getTranslate().trim())).unique();
            // A history entry with no saved favourite does nothing on tap.
            if (file2 != null) {
                historyAdapterListener.historyActivity.startActivity(new Intent(historyAdapterListener.historyActivity, DetailActivity.class).putExtra("data", file2));
            }
        }
    }

    public HistoryOpenListener(HistoryAdapter adapter, HistoryAdapter.HistoryViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
}
