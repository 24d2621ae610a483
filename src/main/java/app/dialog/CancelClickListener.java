/*
 * Closes the confirm dialog held by its HistoryItemListener. Nothing happens while the dialog has
 * no listener, and any other listener type fails the cast.
 */
package app.dialog;

import app.ui.listener.HistoryItemListener;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public CancelClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            ((HistoryItemListener) dialog.listener).dialog.dismiss();
        }
    }
}
