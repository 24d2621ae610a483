/*
 * Deletes the history record carried by the confirm dialog's HistoryItemListener, refreshes the
 * history screen's list, then closes the dialog. Nothing happens while the dialog has no listener.
 */
package app.dialog;

import app.storage.DbManager;
import app.ui.listener.HistoryItemListener;

import android.view.View;

import com.dratevex.translation.activity.HistoryActivity;

public class DeleteClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public DeleteClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            HistoryItemListener listener = (HistoryItemListener) dialog.listener;
            DbManager.getSession().getHistoryBeanDao().delete(listener.bean);
            HistoryActivity.refreshList(listener.listener.historyActivity);
            listener.dialog.dismiss();
        }
    }
}
