/*
 * A menu screen whose rows each start another activity through open. The binding's field names do
 * not describe the targets: profileLayout opens the collect list, settingsLayout opens the history
 * and logoutLayout opens the about screen.
 */
package com.dratevex.translation.activity;

import app.manager.ActivityCallback;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.dratevex.translation.R;
import com.dratevex.translation.base.BaseActivity;
import com.dratevex.translation.databinding.ActivityMineBinding;

/**
 * The "mine" screen: its three rows open the collect list, the history and the about screen.
 */
public class MineActivity extends BaseActivity<ActivityCallback> {
    public ActivityMineBinding binding;

    @Override
    public ActivityCallback createPresenter() {
        // The screen has no presenter.
        return null;
    }

    @Override
    public void initContentView() {
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_mine, null, false);
        binding = new ActivityMineBinding(root, root.findViewById(R.id.avatar_image), root.findViewById(R.id.profile_layout),
                root.findViewById(R.id.settings_layout), root.findViewById(R.id.logout_layout));
        setContentView(root);
    }

    @Override
    public void initListener() {
        binding.profileLayout.setOnClickListener(v -> open(CollectActivity.class));
        binding.settingsLayout.setOnClickListener(v -> open(HistoryActivity.class));
        binding.logoutLayout.setOnClickListener(v -> open(AboutActivity.class));
    }

    /**
     * Starts the given screen with an explicit intent that carries no extras.
     */
    public void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }
}
