package app.translate.network;

import android.content.Context;

import com.dratevex.translation.MApplication;

/**
 * The global ad switch, stored by ConfigSaveSubscriber as ad_config's open_ad; off until a config
 * turns it on.
 */
public class AdSwitch {
    public static boolean isEnabled() {
        return MApplication.instance.getSharedPreferences("ad_config", Context.MODE_PRIVATE)
                .getBoolean("open_ad", false);
    }
}
