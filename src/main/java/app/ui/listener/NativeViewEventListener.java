/*
 * Native ad view listener whose exposure and click callbacks do nothing. The activity passed to
 * the constructor is not stored.
 */
package app.ui.listener;

import com.library.sdklibrary.core.listener.NativeViewListener;
import com.dratevex.translation.activity.MainActivity;

public class NativeViewEventListener implements NativeViewListener {
    public NativeViewEventListener(MainActivity mainActivity) {
    }

    @Override
    public void onAdExposed(String posId) {
    }

    @Override
    public void onAdClicked(String posId) {
    }
}
