/*
 * Base fragment that builds its presenter in onCreate, attaches itself to it through onConfirm,
 * and calls onCancel in onDestroy. Subclasses supply the presenter through createPresenter and the
 * view through createView. If createPresenter returns null, both calls are skipped.
 */
package com.dratevex.translation.base;

import app.manager.ActivityCallback;
import app.translator.core.manager.BaseView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment<T extends ActivityCallback> extends Fragment implements BaseView {
    public T presenter;
    public View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Built before super.onCreate and so before onCreateView, which lets createView rely on
        // the presenter.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.onConfirm(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in rootView so subclasses can reach the inflated view after creation.
        rootView = createView(inflater, container);
        return rootView;
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    public abstract T createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onCancel();
        }
    }
}
