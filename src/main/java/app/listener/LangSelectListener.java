package app.listener;

import app.picker.LangClickHolder;
import app.picker.LangPicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dratevex.translation.adapter.LangAdapter;
import com.dratevex.translation.bean.LanguageBean;

/**
 * Reports the tapped language code through the picker's select callback.
 */
public final class LangSelectListener implements View.OnClickListener {
    public final LangAdapter adapter;
    public final LangAdapter.LangViewHolder viewHolder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LangAdapter langAdapter = adapter;
        LangAdapter.OnItemClickListener onItemClickListener = langAdapter.clickListener;
        if (onItemClickListener != null) {
            RecyclerView.ViewHolder viewHolder2 = viewHolder;
            viewHolder2.getAdapterPosition();
            LanguageBean file = langAdapter.languages.get(viewHolder2.getAdapterPosition());
            LangClickHolder langClickHolder = (LangClickHolder) onItemClickListener;
            LangPicker.LangCallback langSelectCallback = langClickHolder.picker.selectCallback;
            // The adapter listener and the picker callback are both optional, and a null in either
            // ignores the tap. The listener must be a LangClickHolder.
            if (langSelectCallback != null) {
                langSelectCallback.onLanguageSelected(view, file.getCode());
            }
        }
    }

    public LangSelectListener(LangAdapter adapter, LangAdapter.LangViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
}
