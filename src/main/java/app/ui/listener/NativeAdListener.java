/*
 * Loads native ads for the main screen and shows them in its ad container. When every source fails
 * and the activity still has source ids, it asks the activity to load again. When ads arrive, the
 * first one is kept on the activity and rendered with a fixed layout name, a template and a view
 * event listener.
 */
package app.ui.listener;

import android.view.View;

import com.library.sdklibrary.core.helper.AdHelperNativePro;
import com.library.sdklibrary.core.listener.NativeListener;
import com.dratevex.translation.activity.MainActivity;

import java.util.List;

public class NativeAdListener implements NativeListener {
    public final MainActivity mainActivity;

    public NativeAdListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdFailedAll(String posId) {
        // The retry runs only while the activity's id list is non-empty. An empty list ends the
        // retries.
        if (mainActivity.adSourceIds.size() != 0) {
            mainActivity.loadNativeAd();
        }
    }

    @Override
    public void onAdLoaded(String posId, List<?> ad) {
        // Only the first ad is used. An empty list makes get(0) throw IndexOutOfBoundsException.
        mainActivity.nativeAd = ad.get(0);
        if (mainActivity.nativeAd != null) {
            // Old views are removed so only one ad is shown at a time.
            mainActivity.binding.adContainer.setVisibility(View.VISIBLE);
            mainActivity.binding.adContainer.removeAllViews();
            // The same native ad object is passed to the show call and kept on the activity.
            AdHelperNativePro.Companion.show(
                    mainActivity.nativeAd, "ad_native_simple",
                    mainActivity.binding.adContainer,
                    new NativeTemplate(mainActivity),
                    new NativeViewEventListener(mainActivity));
        }
    }

    /**
     * Single-source failures are ignored here. Only onAdFailedAll triggers a retry.
     */
    @Override
    public void onAdFailed(String posId, String error) {
    }

    @Override
    public void onAdStartRequest(String posId) {
    }
}
