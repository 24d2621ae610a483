/*
 * Implements the example adapter's item-click interface and holds the detail activity passed in,
 * giving its callbacks access to that screen.
 */
package app.ui.listener;

import com.dratevex.translation.activity.DetailActivity;
import com.dratevex.translation.adapter.ExampleAdapter;

public class ExampleAdapterListener implements ExampleAdapter.OnItemClickListener {
    public final DetailActivity detailActivity;

    public ExampleAdapterListener(DetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }
}
