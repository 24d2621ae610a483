package common.prefs;

import android.content.Context;

public class PreferenceUtils {

    /** Stores one int in the named preference file. */
    public static void putPreference(Context context, String file, int mode, String key, int value) {
        context.getSharedPreferences(file, mode).edit().putInt(key, value).apply();
    }

    /** Appends salt and key to what the builder holds, as a request signature is made of. */
    public static String concat(StringBuilder builder, String salt, String key) {
        return builder.append(salt).append(key).toString();
    }
}
