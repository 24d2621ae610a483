/*
 * Shows collected entries. BaseActivity runs initContentView, initListener and then initView,
 * which creates the adapter over an empty list. onResume then calls refreshList, which queries the
 * database and swaps in a new list, so entries changed on other screens appear when the user
 * returns.
 */
package com.dratevex.translation.activity;

import app.manager.ActivityCallback;
import app.storage.DbManager;
import app.ui.listener.CollectAdapterListener;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dratevex.translation.R;
import com.dratevex.translation.adapter.CollectAdapter;
import com.dratevex.translation.base.BaseActivity;
import com.dratevex.translation.bean.CollectBean;
import com.dratevex.translation.dao.CollectBeanDao;
import com.dratevex.translation.databinding.ActivityCollectBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the collected entries, newest first; the list is read again each time the screen shows.
 */
public class CollectActivity extends BaseActivity<ActivityCallback> {
    public ActivityCollectBinding binding;

    public CollectAdapter collectAdapter;
    /**
     * Starts empty so the adapter has a list before the first query.
     */
    public List<CollectBean> collects = new ArrayList<>();

    @Override
    public ActivityCallback createPresenter() {
        return null;
    }

    @Override
    public void initContentView() {
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_collect, null, false);
        binding = new ActivityCollectBinding(root, root.findViewById(R.id.back_image), root.findViewById(R.id.empty_image),
                root.findViewById(R.id.recycler_view), root.findViewById(R.id.title_text));
        setContentView(root);
    }

    @Override
    public void initListener() {
        binding.backImage.setOnClickListener(v -> finish());
    }

    @Override
    public void initView() {
        collectAdapter = new CollectAdapter(this, collects);
        // Row clicks go to a CollectAdapterListener that holds this activity.
        collectAdapter.setOnClick(new CollectAdapterListener(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(collectAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshList();
    }

    /**
     * Needs binding and collectAdapter, so it must not run before initView.
     */
    public void refreshList() {
        // Only rows whose COLLECT flag is true are read, ordered by TIME descending; the query
        // returns a new list object.
        collects = DbManager.getSession().getCollectBeanDao().queryBuilder()
                .where(CollectBeanDao.Properties.Collect.eq(true))
                .orderDesc(CollectBeanDao.Properties.Time).list();
        // The adapter's items must be reassigned because the list object changed; notifying the
        // adapter without this would redraw the old list.
        collectAdapter.items = collects;
        collectAdapter.notifyDataSetChanged();
        // The empty image shows only when the query returned zero rows.
        binding.emptyImage.setVisibility(collects.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
