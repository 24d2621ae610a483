/*
 * Reads an example sentence's translation aloud when its row is tapped, through the detail
 * activity held by the ExampleAdapterListener. Nothing happens while the adapter has no click
 * listener.
 */
package app.listener;

import app.ui.listener.ExampleAdapterListener;

import android.view.View;

import com.dratevex.translation.adapter.ExampleAdapter;
import com.dratevex.translation.bean.ExampleBean;

public class ExampleClickListener implements View.OnClickListener {
    public final ExampleAdapter adapter;
    public final ExampleAdapter.ExampleViewHolder viewHolder;

    public ExampleClickListener(ExampleAdapter adapter, ExampleAdapter.ExampleViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        ExampleAdapter.OnItemClickListener listener = adapter.clickListener;
        if (listener != null) {
            // The row must have a bound adapter position; a value of -1 during pending layout is
            // rejected by list get.
            ExampleBean item = adapter.items.get(viewHolder.getAdapterPosition());
            ((ExampleAdapterListener) listener).detailActivity.startReadAloud(item.getTranslate());
        }
    }
}
