/*
 * Lists HistoryBean entries in rows from item_fanyi_lishi, each showing origin text and
 * translation with a delete icon. Only the list is stored, by reference, and the Activity argument
 * is not kept. Binding reads the entry at the holder's adapter position and wires three listeners,
 * for the delete icon, a long press and a plain row click. Each listener gets this adapter and the
 * holder so it can act on items.
 */
package com.dratevex.translation.adapter;

import app.listener.HistoryDeleteListener;
import app.listener.HistoryLongClickListener;
import app.listener.HistoryOpenListener;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dratevex.translation.R;
import com.dratevex.translation.bean.HistoryBean;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {

    /**
     * getItemCount reports this list's size, so after entries are removed from it the adapter must
     * be notified before the next layout pass.
     */
    public List<HistoryBean> items;

    public interface OnItemClickListener {
    }

    public OnItemClickListener clickListener;

    public HistoryAdapter(Activity activity, List<HistoryBean> items) {
        this.items = items;
    }

    public void setOnClick(OnItemClickListener listener) {
        clickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @NonNull
    public HistoryViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fanyi_lishi, parent, false));
    }


    /**
     * Reads the position from the holder instead of a parameter, so the holder must be bound to a
     * real position, not NO_POSITION (-1), when this runs.
     */
    public void bindHolder(@NonNull final HistoryViewHolder holder) {
        holder.originText.setText(items.get(holder.getAdapterPosition()).getOrigin());
        holder.translateText.setText(items.get(holder.getAdapterPosition()).getTranslate());

        // Listeners are rebuilt on each bind, and the setters replace whatever a recycled row
        // carried before.
        holder.deleteIcon.setOnClickListener(new HistoryDeleteListener(this, holder));
        holder.itemView.setOnLongClickListener(new HistoryLongClickListener(this, holder));
        holder.itemView.setOnClickListener(new HistoryOpenListener(this, holder));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((HistoryViewHolder) holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView originText;
        public TextView translateText;
        public ImageView deleteIcon;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);

            originText = itemView.findViewById(R.id.layout_word_tv);
            translateText = itemView.findViewById(R.id.layout_trans_tv);
            deleteIcon = itemView.findViewById(R.id.layout_delete_icon);
        }
    }
}
