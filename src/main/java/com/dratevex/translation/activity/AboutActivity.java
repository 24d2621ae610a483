/*
 * A static about screen: it inflates its layout and wraps the logo, title and content views in a
 * binding.
 */
package com.dratevex.translation.activity;

import app.manager.ActivityCallback;

import android.widget.LinearLayout;

import com.dratevex.translation.R;
import com.dratevex.translation.base.BaseActivity;
import com.dratevex.translation.databinding.ActivityAboutBinding;

/**
 * Shows the app's logo, name and what it translates.
 */
public class AboutActivity extends BaseActivity<ActivityCallback> {
    public ActivityAboutBinding binding;

    @Override
    public ActivityCallback createPresenter() {
        // The screen has no presenter, because it only shows fixed content.
        return null;
    }

    @Override
    public void initContentView() {
        // Inflated with no parent; the binding takes the found views before setContentView
        // attaches the root.
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_about, null, false);
        binding = new ActivityAboutBinding(root, root.findViewById(R.id.image_view), root.findViewById(R.id.title_text),
                root.findViewById(R.id.content_text));
        setContentView(root);
    }
}
