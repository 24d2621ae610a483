/*
 * Opens the detail screen for a tapped favourites row. It takes the row's CollectBean from the
 * adapter and starts DetailActivity from the favourites activity held by the
 * CollectAdapterListener. Nothing happens while the adapter has no click listener.
 */
package app.listener;

import app.ui.listener.CollectAdapterListener;

import android.content.Intent;
import android.view.View;

import com.dratevex.translation.activity.DetailActivity;
import com.dratevex.translation.adapter.CollectAdapter;
import com.dratevex.translation.bean.CollectBean;

public final class CollectOpenListener implements View.OnClickListener {
    public final CollectAdapter adapter;
    public final CollectAdapter.CollectViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        CollectAdapter.OnItemClickListener listener = adapter.clickListener;
        if (listener != null) {
            // The row must have a bound adapter position. While layout is pending,
            // getAdapterPosition can return -1, which list get rejects.
            CollectBean item = adapter.items.get(viewHolder.getAdapterPosition());
            CollectAdapterListener callback = (CollectAdapterListener) listener;
            // The bean travels as the "data" extra. The putExtra overload accepts it, so
            // CollectBean is Serializable or Parcelable.
            callback.collectActivity.startActivity(new Intent(callback.collectActivity, DetailActivity.class).putExtra("data", item));
        }
    }

    public CollectOpenListener(CollectAdapter adapter, CollectAdapter.CollectViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
}
