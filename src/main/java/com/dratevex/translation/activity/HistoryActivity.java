/*
 * Lists saved HistoryBean records newest first, ordered by Time descending, and shows an
 * empty-state text when there are none. The back button finishes the activity, and the delete
 * button removes every history row and reloads the list. Reloading is done by the static
 * refreshList, which re-queries the database, updates the empty text and pushes the new list into
 * the adapter. initView builds that adapter, so refreshList updates it only after initView has
 * run.
 */
package com.dratevex.translation.activity;

import common.util.ToastUtils;
import app.manager.ActivityCallback;
import app.storage.DbManager;
import app.ui.listener.HistoryAdapterListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratevex.translation.R;
import com.dratevex.translation.adapter.HistoryAdapter;
import com.dratevex.translation.base.BaseActivity;
import com.dratevex.translation.bean.HistoryBean;
import com.dratevex.translation.dao.HistoryBeanDao;
import com.dratevex.translation.databinding.ActivityHistoryBinding;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity<ActivityCallback> {
    public ActivityHistoryBinding binding;

    public HistoryAdapter historyAdapter;
    public List<HistoryBean> histories = new ArrayList<>();

    @Override
    public ActivityCallback createPresenter() {
        return null;
    }

    /**
     * Nothing is preloaded here; initView queries the history.
     */
    @Override
    public void initData() {
    }

    @Override
    public void initContentView() {
        // Inflate the layout and bind every required view, failing on the first missing one
        View root = getLayoutInflater().inflate(R.layout.activity_history, null, false);
        // Same lookup chain as the other screens: missingId records the ID being checked, starting
        // with R.id.back, so the exception names the first missing view.
        int missingId = R.id.back;
        ImageView ivBack = root.findViewById(R.id.back);
        if (ivBack != null) {
            missingId = R.id.iv_delete;
            ImageView ivDelete = root.findViewById(R.id.iv_delete);
            if (ivDelete != null) {
                missingId = R.id.rv_history;
                RecyclerView rvHistory = root.findViewById(R.id.rv_history);
                if (rvHistory != null) {
                    missingId = R.id.tv_empty;
                    TextView tvEmpty = root.findViewById(R.id.tv_empty);
                    if (tvEmpty != null) {
                        // The layout's root must be a LinearLayout, or this cast throws
                        // ClassCastException.
                        LinearLayout rootLayout = (LinearLayout) root;
                        binding = new ActivityHistoryBinding(rootLayout, ivBack, ivDelete, rvHistory, tvEmpty);
                        setContentView(rootLayout);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes every HistoryBean row with no confirmation; the refresh then finds an
                // empty list and shows tvEmpty.
                DbManager.getSession().getHistoryBeanDao().deleteAll();
                refreshList(HistoryActivity.this);
            }
        });
    }

    @Override
    public void initView() {
        // Repeats refreshList's query because the adapter is created here, before refreshList can
        // update it.
        histories = DbManager.getSession().getHistoryBeanDao().queryBuilder()
                .orderDesc(HistoryBeanDao.Properties.Time).list();
        historyAdapter = new HistoryAdapter(this, histories);
        historyAdapter.setOnClick(new HistoryAdapterListener(this));
        binding.rvHistory.setLayoutManager(new LinearLayoutManager(this));
        binding.rvHistory.setAdapter(historyAdapter);
        // Only tvEmpty is toggled; the RecyclerView stays visible and is simply empty.
        if (histories.size() == 0)
            binding.tvEmpty.setVisibility(View.VISIBLE);
        else
            binding.tvEmpty.setVisibility(View.GONE);
    }

    @Override
    public void initStatusBar() {
        // Status bar setup goes through the ToastUtils helpers, tinted with bar_color.
        ToastUtils.initStatusBar(this);
        ToastUtils.setStatusBarColor(this, getResources().getColor(R.color.bar_color));
    }

    /**
     * binding must already be set. If historyAdapter is still null, only the empty text is
     * updated.
     */
    public static void refreshList(HistoryActivity historyActivity) {
        historyActivity.histories = DbManager.getSession().getHistoryBeanDao().queryBuilder()
                .orderDesc(HistoryBeanDao.Properties.Time).list();
        if (historyActivity.histories.size() == 0)
            historyActivity.binding.tvEmpty.setVisibility(View.VISIBLE);
        else
            historyActivity.binding.tvEmpty.setVisibility(View.GONE);
        if (historyActivity.historyAdapter != null) {
            // The adapter's items field is pointed at the new list directly, and
            // notifyDataSetChanged then redraws every row.
            historyActivity.historyAdapter.items = historyActivity.histories;
            historyActivity.historyAdapter.notifyDataSetChanged();
        }
    }
}
