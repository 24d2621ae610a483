/*
 * Passes a tapped language's code to the language picker. It reaches the picker through the
 * LangClickHolder that is the adapter's listener, then calls the picker's selection callback with
 * the tapped view and the code. Nothing happens when either the listener or the callback is null.
 */
package app.listener;

import app.picker.LangClickHolder;
import app.picker.LangPicker;

import android.view.View;

import com.dratevex.translation.adapter.LangAdapter;
import com.dratevex.translation.bean.LanguageBean;

public final class LangSelectListener implements View.OnClickListener {
    public final LangAdapter adapter;
    public final LangAdapter.LangViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        LangAdapter.OnItemClickListener listener = adapter.clickListener;
        if (listener != null) {
            LanguageBean item = adapter.languages.get(viewHolder.getAdapterPosition());
            LangClickHolder langClickHolder = (LangClickHolder) listener;
            LangPicker.LangCallback langSelectCallback = langClickHolder.picker.selectCallback;
            if (langSelectCallback != null) {
                // Only the code of the chosen LanguageBean is passed on, not the bean itself.
                langSelectCallback.onLanguageSelected(view, item.getCode());
            }
        }
    }

    public LangSelectListener(LangAdapter adapter, LangAdapter.LangViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
}
