/*
 * Implements the history adapter's item-click interface, holding the history activity passed in so
 * its callbacks can act on that screen.
 */
package app.ui.listener;

import com.dratevex.translation.activity.HistoryActivity;
import com.dratevex.translation.adapter.HistoryAdapter;

public class HistoryAdapterListener implements HistoryAdapter.OnItemClickListener {
    public final HistoryActivity historyActivity;

    public HistoryAdapterListener(HistoryActivity historyActivity) {
        this.historyActivity = historyActivity;
    }
}
