/*
 * Exposes the application's configPreferences statically; it is read once at class initialization,
 * so MApplication.instance must be set first.
 */
package app.translate.network;

import android.content.SharedPreferences;

import com.dratevex.translation.MApplication;

public class PrefsHolder {
    public static SharedPreferences preferences = MApplication.instance.configPreferences;

}
