package app.manager;

import androidx.annotation.NonNull;

public interface ActivityCallback {
    void onCancel();
    /**
     * Gets a non-null presenter on confirm. onCancel takes none.
     */
    void onConfirm(@NonNull Presenter presenter);
}
