package com.dratevex.translation.base;

import app.manager.ActivityCallback;
import common.util.ToastUtils;

import android.content.Intent;

import com.dratevex.translation.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs each screen's steps in one order: status bar and data before the presenter exists, then
 * content view, listeners and view once it is attached.
 */
public abstract class BaseActivity<T extends ActivityCallback> extends BaseFragmentActivity<T> {

    @Override
    public void preInit() {
        initStatusBar();
        initData();
    }

    @Override
    public void initViews() {
        initContentView();
        initListener();
        initView();
    }

    /** A status bar in the bar colour, unless the screen has its own. */
    public void initStatusBar() {
        ToastUtils.initStatusBar(this);
        ToastUtils.setStatusBarColor(this, getResources().getColor(R.color.bar_color));
    }

    public void initData() {
    }

    public void initContentView() {
    }

    public void initListener() {
    }

    public void initView() {
    }

    /**
     * Returns count different indexes below bound, in random order.
     */
    public int[] randomIndexes(int count, int bound) {
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < bound; i++) {
            indexes.add(i);
        }
        Collections.shuffle(indexes);
        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            result[i] = indexes.get(i);
        }
        return result;
    }

    /** Offers the text to the apps that take ACTION_SEND. */
    public void shareText(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, "分享"));
    }
}
