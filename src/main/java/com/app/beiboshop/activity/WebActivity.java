package com.app.beiboshop.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.beiboshop.R;
import com.app.beiboshop.base.BaseActivity;

/**
 * Shows the page at "url"; the bar, with its back arrow, only when "isShowToolBar" is true.
 */
public class WebActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void init() {
        // With the extra missing, the bar is hidden.
        if (getIntent().getBooleanExtra("isShowToolBar", false)) {
            showHomeAsUp(R.mipmap.nav_back);
        } else {
            getActionBar().hide();
        }
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, tapped links load in this WebView rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
