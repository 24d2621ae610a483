package com.dratevex.translation;

import android.content.Context;
import android.content.SharedPreferences;

import app.storage.CrashHandler;

import com.dratevex.translation.base.BaseApplication;
import com.tencent.bugly.Bugly;

/**
 * The app's Application: keeps the instance and the config preferences for the static helpers,
 * and installs CrashHandler in front of the previous uncaught-exception handler.
 */
public class MApplication extends BaseApplication {

    public static MApplication instance;

    public SharedPreferences configPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        configPreferences = getSharedPreferences("config", Context.MODE_PRIVATE);

        CrashHandler crashHandler = new CrashHandler();
        crashHandler.context = this;
        crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        CrashHandler.instance = crashHandler;
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);

        // The SDKs start only once the privacy policy has been agreed to.
        if (getSharedPreferences("app", Context.MODE_PRIVATE).getBoolean("private_agree", false)) {
            initSdks();
        }
    }

    /** Starts the third-party SDKs; called after the privacy consent. */
    public void initSdks() {
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
    }
}
