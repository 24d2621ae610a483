/*
 * Long-pressing a history row opens a confirmation dialog before deletion. It fills the public
 * fields of ConfirmDialog, attaches a HistoryItemListener that carries the row's item, and shows
 * the dialog. The deletion itself happens later, in DeleteClickListener, when the dialog's cancel
 * button is tapped.
 */
package app.listener;

import app.dialog.ConfirmDialog;
import app.ui.listener.HistoryAdapterListener;
import app.ui.listener.HistoryItemListener;

import android.view.View;

import com.dratevex.translation.adapter.HistoryAdapter;
import com.dratevex.translation.bean.HistoryBean;

public class HistoryLongClickListener implements View.OnLongClickListener {
    public final HistoryAdapter adapter;
    public final HistoryAdapter.HistoryViewHolder viewHolder;

    public HistoryLongClickListener(HistoryAdapter adapter, HistoryAdapter.HistoryViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onLongClick(View v) {
        HistoryAdapter.OnItemClickListener listener = adapter.clickListener;
        if (listener != null) {
            HistoryBean item = adapter.items.get(viewHolder.getAdapterPosition());
            HistoryAdapterListener callback = (HistoryAdapterListener) listener;
            ConfirmDialog dialog = new ConfirmDialog(callback.historyActivity);
            dialog.titleText = "确定删除这条记录？";
            // Empty strings make refreshViews hide the subtitle and message, leaving only the
            // title.
            dialog.subtitleText = "";
            dialog.messageText = "";
            dialog.iconRes = -1;
            // The labels are swapped, because ConfirmDialog wires its cancel button to
            // DeleteClickListener and its confirm button to CancelClickListener. The delete action
            // therefore sits on the cancel button.
            dialog.cancelText = "删除";
            dialog.confirmText = "取消";
            dialog.cancelColor = "#101010";
            dialog.confirmColor = "#808080";
            dialog.hideButtons = false;
            // The click listeners read back the dialog to dismiss and the item to delete from this
            // object.
            dialog.listener = new HistoryItemListener(callback, dialog, item);
            dialog.show();
        }
        // Returning true consumes the long press, so the row's click handler does not also fire.
        return true;
    }
}
