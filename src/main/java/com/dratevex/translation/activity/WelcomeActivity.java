/*
 * Runs the cold-start splash screen: it seeds the local database from bundled JSON assets when
 * tables are empty, starts a background fetch of remote config, and shows a privacy dialog until
 * the user has agreed. Once past the dialog, decideAdFlow and startAdFlow either go straight to
 * the main screen or run a weighted random draw of splash ad types through showRandomAd. SDK
 * callbacks (onNoAD, onADDismissed) either retry with the remaining types or navigate. The resumed
 * flag ties lifecycle to navigation: navigateAfter only posts OpenMainRunnable once both a
 * navigation request and a foreground onResume have happened, in either order.
 */
package com.dratevex.translation.activity;

import app.ui.listener.OpenMainRunnable;
import app.ui.listener.WelcomeCallback;
import app.manager.ActivityCallback;
import app.translate.network.ConfigFetchMapper;
import app.translate.network.ConverterConfig;
import app.translate.network.HeaderInterceptor;
import app.translate.network.HttpClientHolder;
import app.translate.network.PrefsHolder;
import app.translate.network.TranslateApi;
import app.translate.network.ConfigRepository;
import app.translate.network.AdSwitch;
import app.translate.network.StringUtils;
import app.storage.DbManager;
import app.ui.listener.ConfigSaveSubscriber;
import app.ui.listener.ParseCollectBeanSource;
import app.ui.listener.ParseExampleBeanSource;
import app.ui.listener.SchedulerTransformer;
import app.manager.observer.SimpleObserver;
import app.dialog.PrivacyDialog;
import common.util.ToastUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.dratevex.translation.R;
import com.dratevex.translation.base.BaseActivity;
import com.dratevex.translation.databinding.ActivityWelcomeBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSize;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class WelcomeActivity extends BaseActivity<ActivityCallback> implements SplashADListener {

    /**
     * Two-step handshake between navigateAfter and onResume, and cleared by onPause, so the main
     * screen is never opened while this screen is in the background.
     */
    public boolean resumed = false;// 为 true 时 navigateAfter 才会真正跳转

    public ActivityWelcomeBinding binding;

    /**
     * Candidate ad type ids. showRandomAd drops zero-weight ids and the id it draws, so retries
     * from onNoAD shrink this set until it is empty.
     */
    public Set<Integer> adTypes = new HashSet<Integer>() {
        {
            add(1);// smo
            add(4);// bd
            add(5);// ks
        }
    };

    /**
     * Weight per ad type id, rewritten from the "ad_config" preferences on every showRandomAd
     * call.
     */
    public HashMap<Integer, Integer> probabilityMap = new HashMap<>();

    public static final int NO_FLAGS = 0;

    @Override
    public void initData() {
        // Seed the collect table from the asset only when it is empty, so later launches never
        // overwrite user data. Import errors here are only printed.
        if (DbManager.getSession().getCollectBeanDao().queryBuilder().list().size() == 0) {

            String file = ToastUtils.readAssetText(this, "file.json");
            try {
                importCollectData(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (DbManager.getSession().getExampleBeanDao().queryBuilder().list().size() == 0) {

            String file = ToastUtils.readAssetText(this, "example.json");
            try {
                importExampleData(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passed to the splash SDK as its fetch delay in milliseconds; createSplashAd maps null to 0.
     */
    public Integer adTimeout = 5000;

    @Override
    public void initStatusBar() {
        ToastUtils.makeStatusBarTransparent(this);
        ToastUtils.setStatusBarColor(this, getResources().getColor(R.color.bar_color));
    }

    @Override
    public void initView() {

        // The flag is set when an existing task is brought forward instead of this activity being
        // freshly created, so the splash flow would run a second time; finishing here skips it.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 后台预先初始化数据库
        AsyncTask.execute(() -> DbManager.getSession());

        // 开启配置文件获取
        if (ConfigRepository.INSTANCE == null) {
            // Double-checked locking, so only one ConfigRepository is created even if several
            // threads reach this point.
            synchronized (ConfigRepository.class) {
                if (ConfigRepository.INSTANCE == null) {
                    ConfigRepository.INSTANCE = new ConfigRepository();
                }
            }
        }
        // Retrofit instance for the config request, converting bodies with ConverterConfig and
        // returning RxJava2 observables.
        ConfigRepository configRepository = ConfigRepository.INSTANCE;
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl("https://cdn.example")
                .addConverterFactory(new ConverterConfig())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        OkHttpClient httpClient;
        // Locking on the holder class builds the shared OkHttpClient at most once. Every later
        // caller reuses it, with its 15 s timeouts, header interceptor and HTTP/1.1-only protocol
        // list.
        synchronized (HttpClientHolder.class) {
            if (HttpClientHolder.client == null) {
                ArrayList<ConnectionSpec> connectionSpecs = new ArrayList<>();
                connectionSpecs.add(ConnectionSpec.MODERN_TLS);
                connectionSpecs.add(ConnectionSpec.COMPATIBLE_TLS);
                connectionSpecs.add(ConnectionSpec.CLEARTEXT);
                TimeUnit unit = TimeUnit.SECONDS;
                HttpClientHolder.client = new OkHttpClient.Builder()
                        .connectTimeout(15L, unit)
                        .writeTimeout(15L, unit)
                        .readTimeout(15L, unit)
                        .retryOnConnectionFailure(true)
                        .followRedirects(true)
                        .followSslRedirects(true)
                        .connectionSpecs(connectionSpecs)
                        .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                        .addInterceptor(HeaderInterceptor.INSTANCE)
                        .build();
            }
            httpClient = HttpClientHolder.client;
        }
        TranslateApi translateApi = retrofitBuilder.client(httpClient).build().create(TranslateApi.class);
        HashMap<String, String> headers = new HashMap<>();
        // PrefsHolder.preferences must already be initialised, otherwise this throws. A stored
        // "user_agent" overrides the desktop-browser default.
        headers.put("User-Agent", PrefsHolder.preferences.getString("user_agent",
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/81.0.4044.138 Safari/537.36"));
        // The request runs on the io scheduler and is transformed by ConfigFetchMapper. Its result
        // is delivered on the main thread to ConfigSaveSubscriber, independently of the ad flow
        // below.
        translateApi.get("https://cdn.example/tool/config/Config.json", headers)
                .flatMap(new ConfigFetchMapper(configRepository))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfigSaveSubscriber(this));

        // 同意隐私
        if (!getSharedPreferences("app", Context.MODE_PRIVATE).getBoolean("private_agree", false)) {
            // Until "private_agree" is true in the "app" preferences, the dialog's WelcomeCallback
            // takes over and the ad flow is not started from here.
            PrivacyDialog privacyDialog = new PrivacyDialog(this);
            privacyDialog.listener = new WelcomeCallback(this, privacyDialog);
            privacyDialog.show();
        } else {
            decideAdFlow();
        }
    }

    /** 界面未回到前台时只做标记，由 onResume 再次调用时延时跳转。 */
    public final void navigateAfter(long delay) {
        // Example: if decideAdFlow calls this before the first onResume, only the flag is set.
        // onResume then sees resumed == true and calls this again with 500 ms, which posts. If
        // onResume came first, this call posts immediately.
        if (!resumed) {
            resumed = true;
            return;
        }

        // The delay runs on the view's handler, so it is measured from now on the main thread.
        binding.adFrame.postDelayed(new OpenMainRunnable(this), delay);
    }

    public final void showRandomAd() {
        // Without saved config only type 1 has a weight (20); types 4 and 5 default to 0 and are
        // removed below.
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

        // Nothing left to draw, for example after every type failed in onNoAD or all weights are
        // 0, so go on without an ad.
        if (adTypes.size() == 0) {
            navigateAfter(0);
            return;
        }

        int totalProbability = 0;
        for (Integer key : adTypes) {
            totalProbability += probabilityMap.get(key);
        }

        if (totalProbability == 0) {
            navigateAfter(0);
            return;
        }

        // randomNumber lies in 1..total. Example: weights 1=20 and 4=30 give total 50. If 1 is
        // iterated first, draws 1–20 pick type 1 and 21–50 pick type 4, so each is chosen in
        // proportion to its weight.
        int randomNumber = new Random().nextInt(totalProbability) + 1;

        int temp = 0;
        for (Integer currentInteger : adTypes) {

            if (randomNumber > temp && randomNumber <= temp + probabilityMap.get(currentInteger)) {
                // Removing from the set while iterating it is only allowed because the loop breaks
                // right after; continuing would throw ConcurrentModificationException.
                adTypes.remove(currentInteger);
                break;
            }
            temp += probabilityMap.get(currentInteger);
        }

        // The drawn type was removed above. A retry from onNoAD therefore sees a smaller set,
        // and if the set ends up empty, onNoAD navigates instead of retrying.
        FrameLayout frameLayout = binding.splashFrame;

        // onNoAD measures elapsed time from this moment to enforce adMinDelay.
        adStartTime = System.currentTimeMillis();

        splashAd = createSplashAd(this, "YOUR_SPLASH_POS_ID", this, adTimeout);
        splashAd.fetchAndShowIn(frameLayout);
    }

    public SplashAD createSplashAd(Activity activity, String posId, SplashADListener listener, Integer fetchDelay) {
        // The SDK constructor takes a primitive int, so a null fetchDelay is turned into 0 here
        // rather than unboxed.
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
        // The ad has closed. The 500 ms delay also goes through the resumed handshake, so if the
        // screen is paused it waits for onResume.
        navigateAfter(500L);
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
        // Turns off AutoSize screen adaptation for this activity while the ad is on screen.
        AutoSize.cancelAdapt(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNoAD(AdError adError) {

        // With no types left, keep the splash visible for at least adMinDelay since the last ad
        // request. Example: a failure after 1200 ms waits 1800 ms, one after 3500 ms navigates at
        // once. Otherwise retry with another type.
        if (adTypes.size() == 0) {
            long adFinishTime = System.currentTimeMillis();
            long adElapsedTime = adFinishTime - adStartTime;
            navigateAfter(adElapsedTime > adMinDelay ? 0L : adMinDelay - adElapsedTime);
        } else {
            showRandomAd();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes any later navigation request only re-arm it, deferring the
        // actual jump to the next onResume.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A navigation request made while paused left resumed true; pick it up now with a 500 ms
        // delay. On the first resume with no pending request it just sets the flag.
        if (resumed) {
            navigateAfter(500L);
        }
        resumed = true;
    }

    @Override
    public void onADTick(long l) {
    }

    public final void importExampleData(String content) {

        Observable observable = null;

        // Blank asset text yields no observable at all, so nothing is imported and no toast
        // appears.
        if (StringUtils.isBlank(content)) {
        } else {

            if (StringUtils.isJsonLike(content)) {
                String json = content.trim();

                observable = Observable.create(new ParseExampleBeanSource(json))
                        .compose(SchedulerTransformer.INSTANCE);
            } else {
                // Content that is not JSON-like becomes an error stream, so the user sees this
                // message as a toast.
                observable = Observable.error(new Exception("不是Json或Url格式"));
            }

        }

        if (observable == null) {
        } else {

            // 开始 观察
            observable.subscribe(new SimpleObserver() {
                @Override
                public void onError(final Throwable throwable) {

                    Toast.makeText(getApplicationContext(), throwable.getMessage(), Toast.LENGTH_LONG).show();
                }

                @Override
                @SuppressLint("DefaultLocale")
                public void onNext(final Object resBeans) {


                    // The source is expected to emit a List of example beans. insertOrReplaceInTx
                    // writes them in one transaction, replacing rows with matching keys.
                    final List exampleBeanList = (List) resBeans;

                    // 数据导入到数据库
                    DbManager.getSession().getExampleBeanDao().insertOrReplaceInTx(exampleBeanList);
                }
            });
        }
    }

    public final void importCollectData(String content) {

        Observable observable = null;

        if (StringUtils.isBlank(content)) {
        } else {

            if (StringUtils.isJsonLike(content)) {
                String json = content.trim();

                observable = Observable.create(new ParseCollectBeanSource(json))
                        .compose(SchedulerTransformer.INSTANCE);
            } else {
                observable = Observable.error(new Exception("不是Json或Url格式"));
            }

        }

        if (observable == null) {
        } else {

            // 开始 观察
            observable.subscribe(new SimpleObserver() {
                @Override
                public void onError(final Throwable throwable) {

                    Toast.makeText(getApplicationContext(), throwable.getMessage(), Toast.LENGTH_LONG).show();
                }

                @Override
                @SuppressLint("DefaultLocale")
                public void onNext(final Object resBeans) {


                    // Same import path as importExampleData, but into the collect table.
                    final List collectBeanList = (List) resBeans;

                    // 数据导入到数据库
                    DbManager.getSession().getCollectBeanDao().insertOrReplaceInTx(collectBeanList);
                }
            });
        }
    }

    /** 非首次启动，或配置允许首次启动展示广告时走广告流程，否则延时跳转。 */
    public final void decideAdFlow() {
        // "first" defaults to true, so without that preference the first-launch branch is taken,
        // where an ad is shown only if "first_open_ad_new" is set.
        if (!getSharedPreferences("app", Context.MODE_PRIVATE).getBoolean("first", true)) {
            startAdFlow();
        } else {
            SharedPreferences spConfig = getSharedPreferences("ad_config", Context.MODE_PRIVATE);
            if (spConfig.getBoolean("first_open_ad_new", false)) {
                startAdFlow();
            } else {
                navigateAfter(1300L);
            }
        }
    }

    /** 广告开关打开且允许开屏广告时展示广告，否则延时跳转。 */
    public final void startAdFlow() {
        // AdSwitch is checked first; both fallbacks keep the splash up for 1.3 s through
        // navigateAfter.
        if (AdSwitch.isEnabled()) {
            if (ToastUtils.isAdAllowed(this) &&
                    getSharedPreferences("ad_config", Context.MODE_PRIVATE).getBoolean("open_guide_ad", true)) {
                showRandomAd();
            } else {
                navigateAfter(1300L);
            }
        } else {
            navigateAfter(1300L);
        }
    }
}
