/*
 * Shows a splash ad when the app returns to the foreground, then simply finishes so whatever was
 * underneath becomes visible again. It uses the same weighted draw over ad type ids,
 * retry-on-failure in onNoAD and resumed handshake as the cold-start splash. It skips data
 * seeding, config fetching and the privacy dialog, and every exit path goes through finishAfter
 * instead of opening the main screen.
 */
package com.dratevex.translation.activity;

import app.manager.ActivityCallback;
import app.translate.network.AdSwitch;
import common.util.ToastUtils;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.dratevex.translation.R;
import com.dratevex.translation.base.BaseActivity;
import com.dratevex.translation.databinding.ActivityWelcomeBinding;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import me.jessyan.autosize.AutoSize;

public class WelcomeHotActivity extends BaseActivity<ActivityCallback> implements SplashADListener {


    /**
     * Handshake flag. The first of finishAfter and onResume only sets it, and the second actually
     * schedules finish; onPause clears it.
     */
    public boolean resumed = false;// 为 true 时 finishAfter 才会真正关闭界面

    public ActivityWelcomeBinding binding;

    public Set<Integer> adTypes = new HashSet<Integer>() {
        {
            add(1);// smo
            add(4);// bd
            add(5);// ks
        }
    };

    public HashMap<Integer, Integer> probabilityMap = new HashMap<>();

    public static final int NO_FLAGS = 0;

    public Integer adTimeout = 5000;

    @Override
    public void initStatusBar() {
        ToastUtils.makeStatusBarTransparent(this);
        ToastUtils.setStatusBarColor(this, getResources().getColor(R.color.bar_color));
    }


    @Override
    public void initView() {

        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // The same gate as the cold-start ad flow. When no ad is allowed, the screen closes after
        // 500 ms.
        if (AdSwitch.isEnabled()) {
            if (ToastUtils.isAdAllowed(this) &&
            getSharedPreferences("ad_config", Context.MODE_PRIVATE).getBoolean("open_guide_ad", true)) {
                showRandomAd();
            } else {
                // 等待500毫秒
                finishAfter(500L);
            }
        } else {
            // 等待500毫秒
            finishAfter(500L);
        }
    }


    /** 界面未回到前台时只做标记，由 onResume 再次调用时延时关闭。 */
    public final void finishAfter(long delay) {
        // Example: finishAfter(500) before the first onResume only sets the flag. onResume then
        // calls it again, and finish runs 500 ms later.
        if (!resumed) {
            resumed = true;
            return;
        }
        // finish removes only this activity, returning to the screen that was interrupted.
        binding.splashFrame.postDelayed(this::finish, delay);
    }

    public final void showRandomAd() {
        // Weights come from the same "ad_config" keys and defaults as the cold-start splash, so
        // type 1 is the only candidate without saved config.
        int smoProbability = getSharedPreferences("ad_config", Context.MODE_PRIVATE).getInt("smo_guide_probability", 20);
        int bdProbability = getSharedPreferences("ad_config", Context.MODE_PRIVATE).getInt("bd_guide_probability", 0);
        int ksProbability = getSharedPreferences("ad_config", Context.MODE_PRIVATE).getInt("ks_guide_probability", 0);
        probabilityMap.put(1, smoProbability);
        probabilityMap.put(4, bdProbability);
        probabilityMap.put(5, ksProbability);

        if (smoProbability == 0) {
            adTypes.remove(1);
        }
        if (bdProbability == 0) {
            adTypes.remove(4);
        }
        if (ksProbability == 0) {
            adTypes.remove(5);
        }

        if (adTypes.size() == 0) {
            finishAfter(0);
            return;
        }

        int totalProbability = 0;
        for (Integer key : adTypes) {
            totalProbability += probabilityMap.get(key);
        }

        if (totalProbability == 0) {
            finishAfter(0);
            return;
        }

        // Random value in 1..total, matched against running sums of weights in the set's iteration
        // order. Each type's chance is its share of the total.
        int randomNumber = new Random().nextInt(totalProbability) + 1;

        int temp = 0;
        for (Integer currentInteger : adTypes) {

            if (randomNumber > temp && randomNumber <= temp + probabilityMap.get(currentInteger)) {
                // Removing the drawn id before breaking keeps the iteration valid and makes a
                // retry from onNoAD choose among the rest.
                adTypes.remove(currentInteger);
                break;
            }
            temp += probabilityMap.get(currentInteger);
        }

        // The drawn type was removed above, so a retry from onNoAD works on the remaining
        // types.
        FrameLayout frameLayout = binding.splashFrame;

        adStartTime = System.currentTimeMillis();

        splashAd = createSplashAd(this, "YOUR_SPLASH_POS_ID", this, adTimeout);
        splashAd.fetchAndShowIn(frameLayout);
    }

    public SplashAD createSplashAd(Activity activity, String posId, SplashADListener listener, Integer fetchDelay) {
        SplashAD splashAD = new SplashAD(activity, posId, listener, fetchDelay == null ? 0 : fetchDelay.intValue());
        splashAD.setDeveloperLogo(R.mipmap.ic_launcher);
        return splashAD;
    }

    public boolean adClicked = false;// 广告是否点击过

    public int adMinDelay = 3000;

    public SplashAD splashAd;

    public long adStartTime = 0L;// 开始广告的时间

    @Override
    public void onADClicked() {
        adClicked = true;
    }

    @Override
    public void onADDismissed() {
        adClicked = false;
        finishAfter(500L);
    }

    @Override
    public void onADLoaded(long l) {
        splashAd.getECPMLevel();
    }

    @Override
    public ActivityCallback createPresenter() {
        return null;
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADPresent() {
        AutoSize.cancelAdapt(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNoAD(AdError adError) {

        // Example: if the last type fails 1000 ms after its request, the screen stays for another
        // 2000 ms so it lasts at least adMinDelay.
        if (adTypes.size() == 0) {
            long adFinishTime = System.currentTimeMillis();
            long adElapsedTime = adFinishTime - adStartTime;
            finishAfter(adElapsedTime > adMinDelay ? 0L : adMinDelay - adElapsedTime);
        } else {
            showRandomAd();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up a close request that arrived while paused; otherwise it just marks the screen
        // as resumed.
        if (resumed) {
            finishAfter(500L);
        }
        resumed = true;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onADTick(long l) {
    }
}
