/*
 * Long-press handler for rows of the favourites list. It reads the pressed item and the adapter's
 * listener when one is set. It always returns true, which consumes the long press so that no
 * ordinary click follows it.
 */
package app.listener;

import app.ui.listener.CollectAdapterListener;

import android.view.View;

import com.dratevex.translation.adapter.CollectAdapter;
import com.dratevex.translation.bean.CollectBean;

public class CollectLongClickListener implements View.OnLongClickListener {
    public final CollectAdapter adapter;
    public final CollectAdapter.CollectViewHolder viewHolder;

    public CollectLongClickListener(CollectAdapter adapter, CollectAdapter.CollectViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onLongClick(View v) {
        CollectAdapter.OnItemClickListener listener = adapter.clickListener;
        if (listener != null) {
            CollectBean item = adapter.items.get(viewHolder.getAdapterPosition());
            CollectAdapterListener callback = (CollectAdapterListener) listener;
        }
        return true;
    }
}
