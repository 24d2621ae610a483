/*
 * Two-method callback: one for cancelling with no argument, and one for confirming with a non-null
 * BaseView.
 */
package app.manager;

import androidx.annotation.NonNull;

import app.translator.core.manager.BaseView;

public interface ActivityCallback {
    void onCancel();
    void onConfirm(@NonNull BaseView presenter);
}
