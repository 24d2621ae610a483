package app.picker;

import com.dratevex.translation.adapter.LangAdapter;

/**
 * Holds the picker for handling clicks on language adapter items.
 */
public class LangClickHolder implements LangAdapter.OnItemClickListener {
    public final LangPicker picker;

    public LangClickHolder(LangPicker picker) {
        this.picker = picker;
    }
}
