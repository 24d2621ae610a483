/*
 * Drives the app's main translation screen: it wires the buttons on the inflated binding, sends
 * typed text to a translation consumer off the main thread, shows one random shared saved entry as
 * a sample card, and picks a native ad source by a weighted draw. Fields are state shared across
 * the listeners: fromLang and toLang hold the language codes used by the pickers and by
 * showLanguage, currentCollect backs the sample card, and adSourceIds with adWeights drive the ad
 * draw. initData must run before initView, because showCurrentCollect and loadNativeAd read
 * currentCollect, adSourceIds and adHelper, which initData sets. EventBus delivers CollectBean
 * changes to changeCollect between the register in onCreate and the unregister in onDestroy.
 */
package com.dratevex.translation.activity;

import app.ui.listener.ShareMainResultListener;
import app.ui.listener.MainCollectListener;
import app.ui.listener.MainCollectToggleListener;
import app.ui.listener.TranslationCallback;
import app.ui.listener.NativeAdListener;
import app.manager.ActivityCallback;
import app.translate.network.BaiduTranslateAction;
import app.storage.DbManager;
import app.manager.ActivityStack;
import app.picker.LangPicker;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import com.library.sdklibrary.core.helper.AdHelperNativePro;
import com.library.sdklibrary.gdt.provider.GdtProvider;
import com.dratevex.translation.MApplication;
import com.dratevex.translation.R;
import com.dratevex.translation.base.BaseActivity;
import com.dratevex.translation.bean.CollectBean;
import com.dratevex.translation.dao.CollectBeanDao;
import com.dratevex.translation.databinding.ActivityMainBinding;
import com.tencent.bugly.beta.Beta;

import common.util.ToastUtils;


import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


/**
 * 翻译页面
 */
public class MainActivity extends BaseActivity<ActivityCallback> {

    /**
     * Assigned in initContentView; every listener and display method reads views through it, so
     * nothing here may run before that.
     */
    public ActivityMainBinding binding;
    public Object nativeAd;
    //获取当前页面显示内容
    public CollectBean currentCollect;
    public AdHelperNativePro adHelper;

    @Override
    public ActivityCallback createPresenter() {
        // No presenter is supplied; this screen does its work directly in its listeners.
        return null;
    }

    @Override
    public void initContentView() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initListener() {
        // Returning false from onTouch lets the input field still handle the touch itself; the
        // listener only changes whether the parent may intercept it.
        binding.inputText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == binding.inputText.getId()) {
                    // 内容超过最大行数时由输入框自己处理滑动
                    if (binding.inputText.getLineCount() > binding.inputText.getMaxLines()) {
                        // Once the text has more lines than the field shows, the parent is told
                        // not to intercept, so a drag scrolls the field instead of the surrounding
                        // layout; ACTION_UP gives interception back.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });

        binding.blankEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //文本变化监听
        binding.inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the result panel, so a translation of older text is never shown
                // beside changed input.
                binding.resultPanel.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts UTF-16 chars of the whole text, so the counter and the clear button stay
                // in step with every edit, including a clear to empty.
                int length = s.toString().length();
                binding.inputCount.setText(length + "");
                if (length > 0) {
                    binding.clearInput.setVisibility(View.VISIBLE);
                } else {
                    binding.clearInput.setVisibility(View.GONE);
                }
            }
        });
        //翻译
        binding.translateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked first; with no active connected network only the toast
                // is shown and nothing is sent.
                ConnectivityManager connectivityManager = (ConnectivityManager) MApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo;
                boolean connected = connectivityManager != null
                        && (networkInfo = connectivityManager.getActiveNetworkInfo()) != null
                        && networkInfo.isConnected();
                if (connected) {
                    if (binding.inputText.getText().length() > 0) {
                        binding.resultPanel.setVisibility(View.VISIBLE);
                        // The TranslationCallback carries this activity and a snapshot of the
                        // text; observeOn(Schedulers.io()) makes the subscribed action run on an
                        // IO thread rather than the main thread.
                        Observable.just(new TranslationCallback(MainActivity.this, binding.inputText.getText().toString())).observeOn(Schedulers.io())
                                .subscribe(BaiduTranslateAction.INSTANCE);
                    } else {
                        binding.resultPanel.setVisibility(View.GONE);
                        ToastUtils.showToast(MainActivity.this, "您还没有输入翻译内容！");
                    }
                } else {
                    ToastUtils.showToast(MainActivity.this, "请检查网络，连接后重试！");
                }
                // Runs on every path, including the empty-input and offline toasts, so the
                // keyboard is always dismissed after a tap.
                View view = getCurrentFocus();
                InputMethodManager im = (InputMethodManager) MApplication.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (im != null && view != null)
                    im.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });
        //删除数据
        binding.clearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.inputText.setText("");
                binding.resultPanel.setVisibility(View.GONE);
            }
        });

        //收藏当前页数据
        binding.collectCurrent.setOnClickListener(new MainCollectListener(this));
        //分享当前页数据
        binding.shareCurrent.setOnClickListener(new ShareMainResultListener(this));
        //复制当前页译文和原文
        binding.copyCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is on the card's visible translation, but the copied text comes from
                // currentCollect: translation first, then a newline, then the original.
                if (!TextUtils.isEmpty(binding.currentTranslate.getText().toString())) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("playerId",
                            currentCollect.getTranslate() + "\n" + currentCollect.getOrigin()));
                    ToastUtils.showToast(MainActivity.this, "已复制当前译文");
                } else {
                    ToastUtils.showToast(MainActivity.this, "无法复制当前译文");
                }
            }
        });
        //点击收藏
        binding.collectTranslation.setOnClickListener(new MainCollectToggleListener(this));
        binding.translationAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed result text is handed to shareText for sharing.
                shareText(binding.translationText.getText().toString().trim());
            }
        });
        //复制译文
        binding.copyTranslation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(binding.translationText.getText().toString())) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // Copies only the trimmed result text, unlike the sample card's copy, which
                    // adds the original.
                    cmb.setPrimaryClip(ClipData.newPlainText("playerId", binding.translationText.getText().toString().trim()));
                    ToastUtils.showToast(MainActivity.this, "已复制当前译文");
                } else {
                    ToastUtils.showToast(MainActivity.this, "无法复制当前译文");
                }
            }
        });
        //点击删除译文
        binding.clearTranslation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.translationText.setText("");
                binding.resultPanel.setVisibility(View.GONE);
            }
        });

        //我的
        binding.mineEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, MineActivity.class);
                startActivity(intent);
            }
        });

        //语言切换按钮
        binding.swapLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the two codes through a temporary and then refreshes both labels; the
                // codes themselves are what later translations and pickers read.
                String temp = fromLang;
                fromLang = toLang;
                toLang = temp;
                showLanguage();
            }
        });
        //选择源语言
        binding.sourceLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker gets the side being edited first and the other side second; the
                // target picker below passes them in reverse order.
                LangPicker picker = new LangPicker(MainActivity.this, fromLang, toLang);
                picker.setOnClickListener(new LangPicker.LangCallback() {
                    @Override
                    public void onLanguageSelected(View v, String content) {
                        // Only fromLang changes; toLang is left as it was, and the picker is
                        // closed after the labels are refreshed.
                        fromLang = content;
                        showLanguage();
                        picker.dismiss();
                    }
                });
                picker.show();
            }
        });
        //选择目标语言
        binding.targetLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LangPicker picker = new LangPicker(MainActivity.this, toLang, fromLang);
                picker.setOnClickListener(new LangPicker.LangCallback() {
                    @Override
                    public void onLanguageSelected(View v, String content) {
                        toLang = content;
                        showLanguage();
                        picker.dismiss();
                    }
                });
                picker.show();
            }
        });
        //跳转编辑页面
        binding.openDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up a saved row whose origin and translation equal the trimmed input and
                // result texts; greenDAO's unique() returns null when none matches, and then the
                // tap does nothing.
                CollectBean collectBean = DbManager.getSession().getCollectBeanDao()
                        .queryBuilder().where(
                                CollectBeanDao.Properties.Origin.eq(binding.inputText.getText().toString().trim()),
                                CollectBeanDao.Properties.Translate.eq(binding.translationText.getText().toString().trim()))
                        .unique();
                if (collectBean != null) {
                    Intent intent = new Intent(MainActivity.this, DetailActivity.class);
                    intent.putExtra("data", collectBean);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initView() {
        // Asks the upgrade SDK to check for a newer build each time the view is set up.
        Beta.checkUpgrade();
        showCurrentCollect();
        showLanguage();
        //显示广告
        if (ToastUtils.isNetworkAvailable(this)) {
            loadNativeAd();
        }
    }

    /**
     * EventBus calls this on the main thread for every posted CollectBean, so the image updates
     * below are safe to make directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCollect(CollectBean collectBean) {
        String translation = binding.translationText.getText().toString().trim();
        // The event is matched by translation text: if it equals the current result, only the
        // result panel's star changes; any other entry becomes the sample card's entry, e.g.
        // toggling a saved item elsewhere, and only the card's star is refreshed, not its texts.
        if (translation.equals(collectBean.getTranslate())) {
            if (collectBean.getCollect()) {
                binding.collectTranslation.setImageDrawable(getResources().getDrawable(R.mipmap.icon_collect_select));
            } else {
                binding.collectTranslation.setImageDrawable(getResources().getDrawable(R.mipmap.icon_collect_enable));
            }
        } else {
            currentCollect = collectBean;
            if (collectBean.getCollect()) {
                binding.collectCurrent.setImageDrawable(getResources().getDrawable(R.mipmap.icon_collect_select));
            } else {
                binding.collectCurrent.setImageDrawable(getResources().getDrawable(R.mipmap.icon_collect_enable));
            }
        }
    }

    @Override
    public void initData() {
        //随机获取默认显示
        List<CollectBean> collectBeans = DbManager.getSession().getCollectBeanDao().queryBuilder().where(CollectBeanDao.Properties.Share.eq(true)).list();
        currentCollect = collectBeans.get(randomIndexes(1, collectBeans.size())[0]);
        // The sample card's languages are fixed to zh and en whatever the stored row holds.
        currentCollect.setOriginLau("zh");
        currentCollect.setTranslateLau("en");
        // 广告来源：1 = smo，5 = ks，4 = bd
        adSourceIds = new HashSet<Integer>() {
            {
                add(1);
                add(5);
                add(4);
            }
        };
        GdtProvider.NativeExpress.INSTANCE.setAdSize(360, ViewGroup.LayoutParams.WRAP_CONTENT);
        adHelper = new AdHelperNativePro(this, "ad_native_simple", 1);
    }

    @Override
    public void initStatusBar() {
        ToastUtils.initStatusBar(this);
        ToastUtils.setStatusBarColor(this, getResources().getColor(R.color.bar_color));
    }

    /**
     * Source id to weight, rebuilt from shared preferences on every loadNativeAd call.
     */
    public HashMap<Integer, Integer> adWeights = new HashMap<>();

    public Handler handler = new Handler();

    public final void loadNativeAd() {
        // Defaults are 20, 0 and 0, so without stored config only source id 1 keeps a nonzero
        // weight and stays in the draw.
        int smoBannerWeight = getSharedPreferences("ad_config", Context.MODE_PRIVATE).getInt("smo_page_probability", 20);
        int ksBannerWeight = getSharedPreferences("ad_config", Context.MODE_PRIVATE).getInt("ks_page_probability", 0);
        int bdBannerWeight = getSharedPreferences("ad_config", Context.MODE_PRIVATE).getInt("bd_page_probability", 0);

        adWeights.put(1, smoBannerWeight);
        adWeights.put(5, ksBannerWeight);
        adWeights.put(4, bdBannerWeight);

        // A zero weight removes the id from the draw, so a zero-width range can never be picked.
        if (smoBannerWeight == 0) {
            adSourceIds.remove(1);
        }

        if (ksBannerWeight == 0) {
            adSourceIds.remove(5);
        }


        if (bdBannerWeight == 0) {
            adSourceIds.remove(4);
        }

        // 计算总权重
        int totalWeight = 0;
        // Every id left in the set has an entry in adWeights from the puts above, so the unboxing
        // here always has a value.
        for (Integer adSourceId : adSourceIds) {
            totalWeight += adWeights.get(adSourceId);
        }

        // 生成一个随机数
        if (totalWeight == 0) {
            return;
        }
        Random random = new Random();
        // Gives a value from 1 to totalWeight inclusive, matching the half-open ranges (tmp, tmp +
        // weight] below.
        int randomNum = random.nextInt(totalWeight) + 1;

        // 计算概率
        int tmp = 0;


        // Walks the ids in the set's iteration order, laying their weights end to end; e.g. with
        // weights 20 then 10 and randomNum 25, the first range is 1 to 20, so tmp becomes 20, and
        // the second range 21 to 30 holds 25.
        for (Integer integer : adSourceIds) {


            if (randomNum > tmp && randomNum <= tmp + adWeights.get(integer)) {
                // The drawn id is removed from the set and the loop stops at once, which also
                // avoids iterating further over a set just modified.
                adSourceIds.remove(integer);
                break;
            }

            tmp += adWeights.get(integer);
        }


        // INVISIBLE hides the container while keeping its layout space; NativeAdListener receives
        // the helper's results.
        binding.adContainer.setVisibility(View.INVISIBLE);
        adHelper.getList(new NativeAdListener(this));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration happens once per instance and is undone in onDestroy, so changeCollect only
        // receives events while this activity exists.
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    /**
     * Set by the first back press and cleared 2000 ms later, so only a second press inside that
     * window exits.
     */
    public boolean exitArmed = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            //连续按两次退出程序
            if (exitArmed) {
                try {
                    // Finishes each tracked activity whose get() is still non-null, then clears
                    // the stack before ending the process.
                    int size = ActivityStack.activities.size();
                    for (int i = 0; i < size; i++) {
                        if (ActivityStack.activities.get(i).get() != null) {
                            ActivityStack.activities.get(i).get().finish();
                        }
                    }
                    ActivityStack.activities.clear();
                    ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                    am.restartPackage(getPackageName());
                    System.exit(0);
                } catch (Exception e) {

                }
            } else {
                Toast.makeText(MainActivity.this, "再按一次退出", Toast.LENGTH_SHORT).show();
                exitArmed = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitArmed = false;
                    }
                }, 2000);
            }
            // Back is always consumed here, so the default back handling never closes this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public Set<Integer> adSourceIds = new HashSet<Integer>();

    public final void showCurrentCollect() {
        // Shows currentCollect's translation, original and star; it assumes currentCollect was
        // already set by initData.
        binding.currentTranslate.setText(currentCollect.getTranslate());
        binding.currentOrigin.setText(currentCollect.getOrigin());
        if (currentCollect.getCollect()) {
            binding.collectCurrent.setImageDrawable(getResources().getDrawable(R.mipmap.icon_collect_select));
        } else {
            binding.collectCurrent.setImageDrawable(getResources().getDrawable(R.mipmap.icon_collect_enable));
        }
    }

    public String fromLang = "zh";
    public String toLang = "en";

    public final void showLanguage() {
        // Maps each known code to its Chinese label; an unknown code leaves the label showing its
        // previous text.
        switch (fromLang) {
            case "en":
                binding.sourceLanguage.setText("英文");
                break;
            case "zh":
                binding.sourceLanguage.setText("中文");
                break;
            case "jp":
                binding.sourceLanguage.setText("日文");
                break;
            case "kor":
                binding.sourceLanguage.setText("韩文");
                break;
            case "fra":
                binding.sourceLanguage.setText("法语");
                break;
            case "spa":
                binding.sourceLanguage.setText("西班牙语");
                break;
            case "de":
                binding.sourceLanguage.setText("德语");
                break;
            default:
                break;
        }
        switch (toLang) {
            case "en":
                binding.targetLanguage.setText("英文");
                break;
            case "zh":
                binding.targetLanguage.setText("中文");
                break;
            case "jp":
                binding.targetLanguage.setText("日文");
                break;
            case "kor":
                binding.targetLanguage.setText("韩文");
                break;
            case "fra":
                binding.targetLanguage.setText("法语");
                break;
            case "spa":
                binding.targetLanguage.setText("西班牙语");
                break;
            case "de":
                binding.targetLanguage.setText("德语");
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null checks cover calls made before initData has created the helper.
        if (adHelper != null) adHelper.pauseAllAd();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (adHelper != null) adHelper.resumeAllAd();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate; ads are destroyed after it, so no later event reaches
        // this activity.
        EventBus.getDefault().unregister(this);
        if (adHelper != null) {
            adHelper.destroyAllAd();
        }

    }
}
