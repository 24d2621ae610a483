/*
 * Confirm-dialog listener that bundles the history adapter listener, the dialog it answers and the
 * history entry the confirmation concerns.
 */
package app.ui.listener;

import app.dialog.ConfirmDialog;

import com.dratevex.translation.bean.HistoryBean;

public class HistoryItemListener implements ConfirmDialog.ConfirmListener {
    public final HistoryBean bean;
    public final HistoryAdapterListener listener;
    public final ConfirmDialog dialog;

    public HistoryItemListener(HistoryAdapterListener listener, ConfirmDialog dialog, HistoryBean bean) {
        this.listener = listener;
        this.dialog = dialog;
        this.bean = bean;
    }
}
