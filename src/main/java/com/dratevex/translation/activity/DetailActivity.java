/*
 * Shows one saved translation passed in the intent extra "data": its origin and translated text, a
 * collect icon, a read-aloud button, and, for Chinese–English pairs, stored example sentences that
 * contain the entry. Clicks are handed to listener classes that receive this activity, so the
 * public fields binding, currentCollect and randomCollect and the method refreshTexts are shared
 * with them. initView reads currentCollect and binding, so initData and initContentView must
 * already have run when it is called. Read-aloud sends the trimmed translation text to
 * ReadAloudService, first asking the user about battery optimization when that service is not
 * running.
 */
package com.dratevex.translation.activity;

import app.manager.ActivityCallback;
import app.storage.DbManager;
import app.translate.network.StringUtils;
import app.ui.listener.CollectToggleListener;
import app.ui.listener.CopyOriginListener;
import app.ui.listener.CopyTranslationListener;
import app.ui.listener.ExampleAdapterListener;
import app.ui.listener.FinishClickListener;
import app.ui.listener.ShareResultListener;
import app.ui.listener.ShareTranslationListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratevex.translation.R;
import com.dratevex.translation.adapter.ExampleAdapter;
import com.dratevex.translation.base.BaseActivity;
import com.dratevex.translation.bean.CollectBean;
import com.dratevex.translation.bean.ExampleBean;
import com.dratevex.translation.dao.CollectBeanDao;
import com.dratevex.translation.databinding.ActivityDetailBinding;
import com.dratevex.translation.listen.ReadAloudService;

import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends BaseActivity<ActivityCallback> {
    public ActivityDetailBinding binding;

    /**
     * currentCollect is the entry on screen; randomCollect is set once in initData from the
     * entries whose Share flag is true.
     */
    public CollectBean currentCollect, randomCollect;
    public ExampleAdapter exampleAdapter;
    /**
     * Replaced in initView by the filtered example list, which is the same list object handed to
     * exampleAdapter.
     */
    public List<ExampleBean> examples = new ArrayList<>();

    /**
     * No presenter is used, so the base class receives null.
     */
    @Override
    public ActivityCallback createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        // getParcelableExtra returns null when "data" is absent, and initView dereferences
        // currentCollect without a check, so callers must always supply it.
        currentCollect = getIntent().getParcelableExtra("data");

        // Loads every CollectBean whose Share property equals true into memory.
        List<CollectBean> randomCollects = DbManager.getSession().getCollectBeanDao().queryBuilder()
                .where(CollectBeanDao.Properties.Share.eq(true))
                .list();
        // The first value from randomIndexes(1, size) is used directly as a list index, so it must
        // fall in 0..size-1 for get to succeed.
        randomCollect = randomCollects.get(randomIndexes(1, randomCollects.size())[0]);
    }

    @Override
    public void initContentView() {
        // Inflate the layout and bind every required view, failing on the first missing one
        View root = getLayoutInflater().inflate(R.layout.activity_detail, null, false);
        // missingId is updated before each lookup, so when the chain falls through it names the
        // first view that was null; for example, a layout without iv_share leaves it holding
        // R.id.iv_share.
        int missingId = R.id.iv_back;
        ImageView ivBack = root.findViewById(R.id.iv_back);
        if (ivBack != null) {
            missingId = R.id.iv_collect;
            ImageView ivCollect = root.findViewById(R.id.iv_collect);
            if (ivCollect != null) {
                missingId = R.id.iv_share;
                ImageView ivShare = root.findViewById(R.id.iv_share);
                if (ivShare != null) {
                    missingId = R.id.iv_copy_origin;
                    ImageView ivCopyOrigin = root.findViewById(R.id.iv_copy_origin);
                    if (ivCopyOrigin != null) {
                        missingId = R.id.iv_copy_translate;
                        ImageView ivCopyTranslate = root.findViewById(R.id.iv_copy_translate);
                        if (ivCopyTranslate != null) {
                            missingId = R.id.iv_read_aloud;
                            ImageView ivReadAloud = root.findViewById(R.id.iv_read_aloud);
                            if (ivReadAloud != null) {
                                missingId = R.id.iv_translate;
                                ImageView ivTranslate = root.findViewById(R.id.iv_translate);
                                if (ivTranslate != null) {
                                    missingId = R.id.ll_no_example;
                                    LinearLayout llNoExample = root.findViewById(R.id.ll_no_example);
                                    if (llNoExample != null) {
                                        missingId = R.id.ll_example;
                                        LinearLayout llExample = root.findViewById(R.id.ll_example);
                                        if (llExample != null) {
                                            missingId = R.id.rv_example;
                                            RecyclerView rvExample = root.findViewById(R.id.rv_example);
                                            if (rvExample != null) {
                                                missingId = R.id.tv_empty;
                                                TextView tvEmpty = root.findViewById(R.id.tv_empty);
                                                if (tvEmpty != null) {
                                                    missingId = R.id.tv_translate;
                                                    TextView tvTranslate = root.findViewById(R.id.tv_translate);
                                                    if (tvTranslate != null) {
                                                        missingId = R.id.tv_label;
                                                        TextView tvLabel = root.findViewById(R.id.tv_label);
                                                        if (tvLabel != null) {
                                                            missingId = R.id.tv_origin;
                                                            TextView tvOrigin = root.findViewById(R.id.tv_origin);
                                                            if (tvOrigin != null) {
                                                                missingId = R.id.tv_note;
                                                                TextView tvNote = root.findViewById(R.id.tv_note);
                                                                if (tvNote != null) {
                                                                    // The layout's root must be a FrameLayout, or this
                                                                    // cast throws ClassCastException.
                                                                    FrameLayout rootLayout = (FrameLayout) root;
                                                                    binding = new ActivityDetailBinding(rootLayout, ivBack,
                                                                            ivCollect, ivShare, ivCopyOrigin, ivCopyTranslate,
                                                                            ivReadAloud, ivTranslate, llNoExample, llExample,
                                                                            rvExample, tvEmpty, tvTranslate, tvLabel,
                                                                            tvOrigin, tvNote);
                                                                    setContentView(rootLayout);
                                                                    // Returning here skips the throw below, which is
                                                                    // reached only when some lookup returned null.
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form so the message is
        // readable.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(new FinishClickListener(this));
        binding.ivCollect.setOnClickListener(new CollectToggleListener(this));
        binding.ivReadAloud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the text currently shown in tvTranslate, so it speaks whatever
                // refreshTexts last set rather than reading currentCollect again.
                String content = binding.tvTranslate.getText().toString().trim();
                startReadAloud(content);
            }
        });
        binding.ivTranslate.setOnClickListener(new ShareTranslationListener(this));
        binding.ivShare.setOnClickListener(new ShareResultListener(this));
        binding.ivCopyTranslate.setOnClickListener(new CopyTranslationListener(this));
        binding.ivCopyOrigin.setOnClickListener(new CopyOriginListener(this));
    }

    @Override
    public void initStatusBar() {
        Window window = getWindow();
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
        // window paint the status bar itself, which the transparent colour below needs; the layout
        // flags let content extend behind the bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void initView() {
        // Read-aloud is offered only when the target language code is "zh" or "en"; a target of
        // "ja", for instance, hides the button.
        if (!currentCollect.getTranslateLau().equals("zh") &&
                !currentCollect.getTranslateLau().equals("en")) {
            binding.ivReadAloud.setVisibility(View.GONE);
        } else {
            binding.ivReadAloud.setVisibility(View.VISIBLE);
        }

        // Examples are looked up only for the pairs zh→en and en→zh; any other pair hides the
        // whole example section.
        if ((currentCollect.getOriginLau().equals("zh") &&
                currentCollect.getTranslateLau().equals("en"))
                ||(currentCollect.getTranslateLau().equals("zh") &&
                currentCollect.getOriginLau().equals("en"))) {
            // Every ExampleBean row is loaded and filtered in memory by substring match on its
            // origin field.
            List<ExampleBean> list = DbManager.getSession().getExampleBeanDao().queryBuilder().list();
            examples = new ArrayList<>();
            // In both branches the Chinese side of the entry is the search key: the origin text
            // when the origin is zh, otherwise the translated text.
            if (currentCollect.getOriginLau().equals("zh")) {
                for (ExampleBean exampleBean : list) {
                    if (exampleBean.getOrigin().contains(currentCollect.getOrigin())) {
                        examples.add(exampleBean);
                    }
                }
            } else {
                for (ExampleBean exampleBean : list) {
                    if (exampleBean.getOrigin().contains(currentCollect.getTranslate())) {
                        // For en→zh entries the loaded bean's origin and translate are swapped in
                        // place, so the example list shows the two sides in the same order as the
                        // entry.
                        String temp = exampleBean.getOrigin();
                        exampleBean.setOrigin(exampleBean.getTranslate());
                        exampleBean.setTranslate(temp);
                        examples.add(exampleBean);
                    }
                }
            }
            // The section is shown for both outcomes; the branches below choose between the list
            // and the empty-state views inside it.
            binding.llExample.setVisibility(View.VISIBLE);

            if (examples.size() > 0) {
                binding.tvEmpty.setVisibility(View.GONE);
                binding.rvExample.setVisibility(View.VISIBLE);
                binding.llNoExample.setVisibility(View.GONE);

                // A new adapter and layout manager are created on every call, bound to the
                // examples list built above.
                exampleAdapter = new ExampleAdapter(this, examples);
                exampleAdapter.setOnClick(new ExampleAdapterListener(this));
                binding.rvExample.setLayoutManager(new LinearLayoutManager(this));
                binding.rvExample.setAdapter(exampleAdapter);
            } else {
                binding.tvEmpty.setVisibility(View.VISIBLE);
                binding.rvExample.setVisibility(View.GONE);
                binding.llNoExample.setVisibility(View.VISIBLE);
            }
        } else {
            binding.llExample.setVisibility(View.GONE);
        }

        // Texts and the collect icon are filled last, from currentCollect.
        refreshTexts();
    }

    public void startReadAloud(String content) {
        // The battery prompt appears only when the service is not running and the device runs API
        // 23 (M) or later, where isIgnoringBatteryOptimizations exists.
        if (!ReadAloudService.running) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PowerManager powerManager = ((PowerManager) getSystemService(Context.POWER_SERVICE));
                if (!powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
                    // Any failure to open the settings screen is swallowed, so reading aloud still
                    // proceeds.
                    try {
                        @SuppressLint("BatteryLife") Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
        // The service is started whatever the battery prompt's outcome, but only for non-blank
        // content; blank text starts nothing.
        if (!StringUtils.isBlank(content)) {
            Boolean aloudButton = false;
            // The title and text extras both carry the app name; the intent also sends aloudButton
            // false, isAudio false and progress 0.
            String title = getString(R.string.app_name), text = getString(R.string.app_name);
            Intent intent = new Intent(this, ReadAloudService.class);
            intent.setAction("newReadAloud");
            intent.putExtra("aloudButton", aloudButton);
            intent.putExtra("content", content);
            intent.putExtra("title", title);
            intent.putExtra("text", text);
            intent.putExtra("isAudio", false);
            intent.putExtra("progress", 0);
            startService(intent);
        }
    }

    /**
     * Redraws both texts and picks the selected or unselected collect drawable from
     * currentCollect.getCollect(); call it after currentCollect changes so the screen matches.
     */
    public final void refreshTexts() {
        binding.tvTranslate.setText(currentCollect.getTranslate());
        binding.tvOrigin.setText(currentCollect.getOrigin());
        if (currentCollect.getCollect())
            binding.ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_select));
        else
            binding.ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_unselect));
    }
}
