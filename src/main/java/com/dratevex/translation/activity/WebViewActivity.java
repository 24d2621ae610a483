/*
 * Shows a web page inside the app. BaseActivity runs initListener before initView, so the
 * WebViewClient is already set when initView calls loadUrl. As a result, the finish of the very
 * first load also reaches onPageFinished.
 */
package com.dratevex.translation.activity;

import app.manager.ActivityCallback;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.dratevex.translation.R;
import com.dratevex.translation.base.BaseActivity;
import com.dratevex.translation.databinding.ActivityWebviewBinding;

/**
 * Shows the page of the "url" extra under the "title" extra; pulling down reloads it.
 */
public class WebViewActivity extends BaseActivity<ActivityCallback> {
    public ActivityWebviewBinding binding;

    @Override
    public ActivityCallback createPresenter() {
        return null;
    }

    @Override
    public void initContentView() {
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_webview, null, false);
        binding = new ActivityWebviewBinding(root, root.findViewById(R.id.back_image), root.findViewById(R.id.progress),
                root.findViewById(R.id.title_text), root.findViewById(R.id.refresh_layout), root.findViewById(R.id.web_view));
        setContentView(root);
    }

    @Override
    public void initListener() {
        binding.backImage.setOnClickListener(v -> finish());
        // A pull reloads the current page; the spinner stays on until onPageFinished clears it.
        binding.refreshLayout.setOnRefreshListener(() -> binding.webView.reload());
        // Setting a WebViewClient also makes links open inside this WebView instead of an outside
        // browser.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every load, whether it came from the first load or a reload.
                binding.refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void initView() {
        // Both values come from the launching intent and are null if the extra is missing.
        binding.titleText.setText(getIntent().getStringExtra("title"));
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
