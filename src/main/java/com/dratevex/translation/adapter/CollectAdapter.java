/*
 * Shows a list of CollectBean entries in a RecyclerView, one item_collect row per entry with its
 * origin text, its translation and a collect icon. onCreateViewHolder and onBindViewHolder pass
 * the work to createViewHolder and bindHolder, casting to the inner CollectViewHolder. Binding
 * reads the entry at the holder's adapter position. It then hands this adapter and the holder to
 * three listener objects, for icon clicks, long presses and row clicks, so they can reach the
 * items list and activity fields.
 */
package com.dratevex.translation.adapter;

import app.listener.CollectLongClickListener;
import app.listener.CollectOpenListener;
import app.listener.CollectToggleListener;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dratevex.translation.R;
import com.dratevex.translation.bean.CollectBean;

import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter {

    /**
     * Read in bindHolder to look up the two collect icon drawables.
     */
    public Activity activity;
    /**
     * Stored by reference from the constructor, not copied, so changes made by the caller or by
     * the listeners appear once the adapter is notified; getItemCount returns its size.
     */
    public List<CollectBean> items;

    public interface OnItemClickListener {
    }

    public OnItemClickListener clickListener;


    public CollectAdapter(Activity activity, List<CollectBean> items) {
        this.activity = activity;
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
    public CollectViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new CollectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect, parent, false));
    }


    /**
     * The index is the holder's current adapter position, read again for each field rather than
     * taken as a parameter. The holder must therefore be bound to a real position, not NO_POSITION
     * (-1), when this runs.
     */
    public void bindHolder(@NonNull final CollectViewHolder holder) {
        holder.originText.setText(items.get(holder.getAdapterPosition()).getOrigin());
        holder.translateText.setText(items.get(holder.getAdapterPosition()).getTranslate());

        // Filled icon for collected entries, outline icon otherwise
        if(items.get(holder.getAdapterPosition()).getCollect()) {
            holder.collectIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_collect_select));
        } else {
            holder.collectIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_collect_unselect));
        }

        // New listener objects are built on every bind and each keeps this adapter and the holder.
        // setOnClickListener and setOnLongClickListener replace the previous ones, so a recycled
        // row never piles up listeners.
        holder.collectIcon.setOnClickListener(new CollectToggleListener(this, holder));

        holder.itemView.setOnLongClickListener(new CollectLongClickListener(this, holder));

        holder.itemView.setOnClickListener(new CollectOpenListener(this, holder));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((CollectViewHolder) holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up its three views once at construction, so binding doesn't repeat findViewById; as an
     * inner class, each holder also keeps a reference to its adapter.
     */
    public class CollectViewHolder extends RecyclerView.ViewHolder {
        public TextView originText;
        public TextView translateText;
        public ImageView collectIcon;

        public CollectViewHolder(@NonNull View itemView) {
            super(itemView);

            originText = itemView.findViewById(R.id.layout_word_tv);
            translateText = itemView.findViewById(R.id.layout_trans_tv);
            collectIcon = itemView.findViewById(R.id.layout_collect_icon);
        }
    }
}
