/*
 * Persists a downloaded configuration bean into several shared preference files when the observer
 * receives it on the welcome screen. The refresh interval goes to "system_config", the drainage
 * values to "app", the ad switches, guide click counts and per-source probabilities to
 * "ad_config", and the guide click area to "ssp_config". Every key is written on its own, so keys
 * already applied stay written if a later getter throws. Errors from the source are ignored, and
 * the stored values are left unchanged.
 */
package app.ui.listener;

import common.prefs.PreferenceUtils;
import common.util.ToastUtils;

import android.content.Context;
import android.content.SharedPreferences;

import app.manager.observer.SimpleObserver;

import com.dratevex.translation.MApplication;
import com.dratevex.translation.activity.WelcomeActivity;
import com.dratevex.translation.bean.ConfigBean;

public class ConfigSaveSubscriber extends SimpleObserver {
    public final WelcomeActivity welcomeActivity;

    public ConfigSaveSubscriber(WelcomeActivity welcomeActivity) {
        this.welcomeActivity = welcomeActivity;
    }

    @Override
    public void onNext(Object o) {
        // The cast assumes the stream emits only ConfigBean objects. Any other type throws
        // ClassCastException before anything is stored.
        ConfigBean bean = (ConfigBean) o;
        String backRefreshTime = bean.getBackRefreshTime();
        // apply() commits in memory at once and writes to disk in the background.
        SharedPreferences.Editor editor = MApplication.instance.getSharedPreferences("system_config", Context.MODE_PRIVATE).edit();
        // Stored as the string the bean holds, not as a number, so readers of "min_interval" must
        // parse it themselves.
        editor.putString("min_interval", backRefreshTime);
        editor.apply();
        // Each drainage value gets its own editor on the same "app" file. Each apply stands alone,
        // so the three keys are not written as one batch.
        boolean drainageOpen = bean.isDrainageOpen();
        SharedPreferences.Editor editor2 = MApplication.instance.getSharedPreferences("app", Context.MODE_PRIVATE).edit();
        editor2.putBoolean("drainage_open", drainageOpen);
        editor2.apply();
        long drainageTimes = bean.getDrainageTimes();
        SharedPreferences.Editor editor3 = MApplication.instance.getSharedPreferences("app", Context.MODE_PRIVATE).edit();
        editor3.putLong("drainage_open_times", drainageTimes);
        editor3.apply();
        long drainageVersion = bean.getDrainageVersion();
        SharedPreferences.Editor editor4 = MApplication.instance.getSharedPreferences("app", Context.MODE_PRIVATE).edit();
        editor4.putLong("drainage_version", drainageVersion);
        editor4.apply();
        // Four ad switches come from the nested ad config object. If getAdConfig returns null,
        // this line throws and none of the later keys are stored.
        boolean open = bean.getAdConfig().isOpen();
        SharedPreferences.Editor editor5 = MApplication.instance.getSharedPreferences("ad_config", Context.MODE_PRIVATE).edit();
        editor5.putBoolean("open_ad", open);
        editor5.apply();
        boolean bookPageOpen = bean.getAdConfig().isBookPageOpen();
        SharedPreferences.Editor editor6 = MApplication.instance.getSharedPreferences("ad_config", Context.MODE_PRIVATE).edit();
        editor6.putBoolean("open_page_ad", bookPageOpen);
        editor6.apply();
        boolean guideOpen = bean.getAdConfig().isGuideOpen();
        SharedPreferences.Editor editor7 = MApplication.instance.getSharedPreferences("ad_config", Context.MODE_PRIVATE).edit();
        editor7.putBoolean("open_guide_ad", guideOpen);
        editor7.apply();
        boolean firstOpen = bean.getAdConfig().isFirstOpen();
        SharedPreferences.Editor editor8 = MApplication.instance.getSharedPreferences("ad_config", Context.MODE_PRIVATE).edit();
        editor8.putBoolean("first_open_ad_new", firstOpen);
        editor8.apply();
        // Changed guide click settings are stored and additionally reported to the helper
        if (bean.getAdClick().getGuideAllClick() == ToastUtils.getAllGuideClick(welcomeActivity)
                && bean.getAdClick().getGuideClick() == ToastUtils.getGuideClick(welcomeActivity)) {
            // Matches the values read back through the helper for this activity: the same two
            // numbers are written again and no change notice is sent. Example: stored all-guide 5
            // and guide 3, server sends 5 and 3, so this branch runs.
            PreferenceUtils.putPreference(MApplication.instance, "ad_config", Context.MODE_PRIVATE, "all_guide_click", bean.getAdClick().getGuideAllClick());
            PreferenceUtils.putPreference(MApplication.instance, "ad_config", Context.MODE_PRIVATE, "guide_click", bean.getAdClick().getGuideClick());
        } else {
            // Runs when either count differs, for example a server guide value of 4 against a
            // stored 3.
            PreferenceUtils.putPreference(MApplication.instance, "ad_config", Context.MODE_PRIVATE, "all_guide_click", bean.getAdClick().getGuideAllClick());
            PreferenceUtils.putPreference(MApplication.instance, "ad_config", Context.MODE_PRIVATE, "guide_click", bean.getAdClick().getGuideClick());
            // Called only after both new counts are written, so the notice sees the updated
            // values.
            ToastUtils.onGuideClickConfigChanged(MApplication.instance);
        }
        // The guide click area values go into "ssp_config", not "ad_config", so readers must open
        // that file.
        PreferenceUtils.putPreference(MApplication.instance, "ssp_config", Context.MODE_PRIVATE, "guide_click_center", bean.getAdClick().getGuideCenter());
        PreferenceUtils.putPreference(MApplication.instance, "ssp_config", Context.MODE_PRIVATE, "guide_click_with", bean.getAdClick().getGuideWith());
        PreferenceUtils.putPreference(MApplication.instance, "ssp_config", Context.MODE_PRIVATE, "config_area_t", bean.getAdClick().getGuideCenterTop());
        PreferenceUtils.putPreference(MApplication.instance, "ssp_config", Context.MODE_PRIVATE, "config_area_b", bean.getAdClick().getGuideCenterBottom());
        // Each probability is copied under its own key in "ad_config" and is not checked or scaled
        // here.
        PreferenceUtils.putPreference(MApplication.instance, "ad_config", Context.MODE_PRIVATE, "ht_guide_probability",
                bean.getAdProbability().getHTGuideProbability());
        PreferenceUtils.putPreference(MApplication.instance, "ad_config", Context.MODE_PRIVATE, "ht_high_guide_probability",
                bean.getAdProbability().getHTHighGuideProbability());
        PreferenceUtils.putPreference(MApplication.instance, "ad_config", Context.MODE_PRIVATE, "smo_guide_probability",
                bean.getAdProbability().getSMOGuideProbability());
        PreferenceUtils.putPreference(MApplication.instance, "ad_config", Context.MODE_PRIVATE, "meishu_guide_probability",
                bean.getAdProbability().getMSGuideProbability());
        PreferenceUtils.putPreference(MApplication.instance, "ad_config", Context.MODE_PRIVATE, "bd_guide_probability",
                bean.getAdProbability().getBDGuideProbability());
        PreferenceUtils.putPreference(MApplication.instance, "ad_config", Context.MODE_PRIVATE, "ks_guide_probability",
                bean.getAdProbability().getKSGuideProbability());
        PreferenceUtils.putPreference(MApplication.instance, "ad_config", Context.MODE_PRIVATE, "smo_page_probability",
                bean.getAdProbability().getSMOPageProbability());
        PreferenceUtils.putPreference(MApplication.instance, "ad_config", Context.MODE_PRIVATE, "ht_page_probability",
                bean.getAdProbability().getHTPageProbability());
        PreferenceUtils.putPreference(MApplication.instance, "ad_config", Context.MODE_PRIVATE, "ht_high_page_probability",
                bean.getAdProbability().getHTHighPageProbability());
        PreferenceUtils.putPreference(MApplication.instance, "ad_config", Context.MODE_PRIVATE, "meishu_page_probability",
                bean.getAdProbability().getMSPageProbability());
        PreferenceUtils.putPreference(MApplication.instance, "ad_config", Context.MODE_PRIVATE, "bd_page_probability",
                bean.getAdProbability().getBDPageProbability());
        PreferenceUtils.putPreference(MApplication.instance, "ad_config", Context.MODE_PRIVATE, "ks_page_probability",
                bean.getAdProbability().getKSPageProbability());
    }

    /**
     * An empty handler, so a failed config request leaves every stored preference as it was.
     */
    @Override
    public void onError(Throwable e) {
    }
}
