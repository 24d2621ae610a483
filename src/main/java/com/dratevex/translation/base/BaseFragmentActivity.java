/*
 * Base activity that registers itself in ActivityStack, then calls preInit, builds and attaches
 * its presenter, and finally calls initViews. This order lets subclasses use the presenter inside
 * initViews but not inside preInit. onDestroy cancels the presenter, if there is one, and removes
 * the activity from the stack.
 */
package com.dratevex.translation.base;

import app.manager.ActivityCallback;
import app.manager.ActivityStack;
import app.translator.core.manager.BaseView;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.Objects;

public abstract class BaseFragmentActivity<T extends ActivityCallback> extends FragmentActivity implements BaseView {

    public T presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Register this activity in the shared activity stack
        Objects.requireNonNull(ActivityStack.getInstance());
        // Held through a WeakReference, so the stack does not keep a finished activity from being
        // garbage collected.
        ActivityStack.activities.add(new WeakReference(this));

        preInit();
        presenter = createPresenter();
        if (presenter != null) {
            presenter.onConfirm(this);
        }

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void recreate() {
        // Marks the intent before recreating, so the new instance can tell from the isRecreate
        // extra that it was recreated rather than freshly launched.
        getIntent().putExtra("isRecreate", true);
        super.recreate();
    }

    public abstract void preInit();

    public abstract T createPresenter();

    public abstract void initViews();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onCancel();
        }
        ActivityStack.getInstance().remove(this);
    }
}
