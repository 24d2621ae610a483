/*
 * Lists LanguageBean entries by name in item_lang rows and shows in bold the one whose code
 * matches selectedCode. Unlike the other adapters, it binds inline in onBindViewHolder using the
 * position argument. Each row's container gets a LangSelectListener holding this adapter and the
 * holder. Because selectedCode is a public field, changing it and notifying the adapter moves the
 * bold onto another row.
 */
package com.dratevex.translation.adapter;

import app.listener.LangSelectListener;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dratevex.translation.R;
import com.dratevex.translation.bean.LanguageBean;

import java.util.List;

public class LangAdapter extends RecyclerView.Adapter {

    /**
     * Compared with each language's code using equals; a null value matches no code, so then no
     * row is bold.
     */
    public String selectedCode;
    public List<LanguageBean> languages;
    public OnItemClickListener clickListener;

    public interface OnItemClickListener {
    }

    public LangAdapter(Activity activity, List<LanguageBean> items, String code) {
        languages = items;
        selectedCode = code;
    }

    public void setOnClick(OnItemClickListener listener) {
        clickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return createViewHolder(parent);
    }

    @NonNull
    public LangViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new LangViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lang, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final LangViewHolder viewHolder = (LangViewHolder) holder;
        viewHolder.nameText.setText(languages.get(position).getName());

        // The currently selected language is shown in bold
        viewHolder.nameText.getPaint().setFakeBoldText(languages.get(position).getCode().equals(selectedCode));

        viewHolder.container.setOnClickListener(new LangSelectListener(this, viewHolder));
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public class LangViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView nameText;

        public LangViewHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.applang_container);
            nameText = itemView.findViewById(R.id.applang_name_tv);
        }
    }
}
