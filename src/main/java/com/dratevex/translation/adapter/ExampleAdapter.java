/*
 * Shows ExampleBean entries as numbered rows from item_liju, each with origin text, translation
 * and an audio icon. Only the list is stored, by reference, and the Activity argument is not kept.
 * View creation and binding go through createViewHolder and bindHolder, and binding gives the
 * audio icon an ExampleClickListener built from this adapter and the holder.
 */
package com.dratevex.translation.adapter;

import app.listener.ExampleClickListener;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dratevex.translation.R;
import com.dratevex.translation.bean.ExampleBean;

import java.util.List;

public class ExampleAdapter extends RecyclerView.Adapter {

    public List<ExampleBean> items;

    public interface OnItemClickListener {
    }

    public OnItemClickListener clickListener;

    public ExampleAdapter(Activity activity, List<ExampleBean> items) {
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
    public ExampleViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new ExampleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_liju, parent, false));
    }


    public void bindHolder(@NonNull final ExampleViewHolder holder) {
        // Numbers start at 1: position 0 shows "1." and position 4 shows "5.". Because the number
        // comes from the position, rows are renumbered only when they are bound again after an
        // insertion or removal.
        holder.numberText.setText((holder.getAdapterPosition() + 1) + ".");
        holder.originText.setText(items.get(holder.getAdapterPosition()).getOrigin());
        holder.translateText.setText(items.get(holder.getAdapterPosition()).getTranslate());

        // Each bind creates a fresh listener that replaces the one left on a recycled holder.
        holder.audioIcon.setOnClickListener(new ExampleClickListener(this, holder));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((ExampleViewHolder) holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Resolves the four row views once, when the holder is built, so binding only sets text and
     * listeners.
     */
    public class ExampleViewHolder extends RecyclerView.ViewHolder {
        public TextView originText;
        public TextView numberText;
        public TextView translateText;
        public ImageView audioIcon;

        public ExampleViewHolder(@NonNull View itemView) {
            super(itemView);

            originText = itemView.findViewById(R.id.layout_word_tv);
            numberText = itemView.findViewById(R.id.layout_number_tv);
            translateText = itemView.findViewById(R.id.layout_trans_tv);
            audioIcon = itemView.findViewById(R.id.layout_audio_icon);
        }
    }
}
