/*
 * Configures an X5 WebView as soon as it is inflated: scripts, DOM storage and file access are on,
 * pages fit the screen width with pinch zoom but no zoom buttons, and links stay in this view.
 */
package com.lib.tencentx5;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 腾讯X5内核WebView：开启JS、DOM存储、自适应屏幕和缩放，链接在本控件内打开
 */
public class X5WebView extends WebView {

    /**
     * Only the layout constructor is defined, and the settings apply right after the base view is
     * built.
     */
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebViewSettings();
    }

    private void initWebViewSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Returning true after loadUrl keeps each navigation in this view instead of handing the
        // link to another app.
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
