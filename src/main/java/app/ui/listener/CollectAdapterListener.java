/*
 * Implements the collect adapter's item-click interface, keeping only the collect activity passed
 * in at construction for use by its callbacks.
 */
package app.ui.listener;

import com.dratevex.translation.activity.CollectActivity;
import com.dratevex.translation.adapter.CollectAdapter;

public class CollectAdapterListener implements CollectAdapter.OnItemClickListener {
    public final CollectActivity collectActivity;

    public CollectAdapterListener(CollectActivity collectActivity) {
        this.collectActivity = collectActivity;
    }
}
