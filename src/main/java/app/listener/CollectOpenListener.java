package app.listener;

import app.ui.listener.CollectAdapterListener;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dratevex.translation.activity.DetailActivity;
import com.dratevex.translation.adapter.CollectAdapter;
import com.dratevex.translation.bean.CollectBean;

/**
 * Opens the tapped favourite in DetailActivity. The adapter's click listener must be a
 * CollectAdapterListener or the cast throws, and a null listener makes the tap do nothing.
 */
public final class CollectOpenListener implements View.OnClickListener {
    public final CollectAdapter adapter;
    public final CollectAdapter.CollectViewHolder viewHolder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CollectAdapter collectAdapter = adapter;
        CollectAdapter.OnItemClickListener onItemClickListener = collectAdapter.clickListener;
        if (onItemClickListener != null) {
            RecyclerView.ViewHolder viewHolder2 = viewHolder;
            viewHolder2.getAdapterPosition();
            // The position is read at click time, so it follows moves since binding. The bean is
            // passed under the "data" extra.
            CollectBean file = collectAdapter.items.get(viewHolder2.getAdapterPosition());
            ((CollectAdapterListener) onItemClickListener).collectActivity.startActivity(new Intent(((CollectAdapterListener) onItemClickListener).collectActivity, DetailActivity.class).putExtra("data", file));
        }
    }

    public CollectOpenListener(CollectAdapter adapter, CollectAdapter.CollectViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
}
