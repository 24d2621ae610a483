package app.ui.listener;

import app.dialog.ConfirmDialog;

import com.dratevex.translation.bean.HistoryBean;

/**
 * Keeps the adapter listener, the dialog and the history bean for the confirm callback.
 */
public class HistoryItemListener implements ConfirmDialog.ConfirmListener {
    public final HistoryBean bean;
    public final HistoryAdapterListener listener;
    public final ConfirmDialog presenter;

    public HistoryItemListener(HistoryAdapterListener listener, ConfirmDialog presenter, HistoryBean bean) {
        this.listener = listener;
        this.presenter = presenter;
        this.bean = bean;
    }
}
