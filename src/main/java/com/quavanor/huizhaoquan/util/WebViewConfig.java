/*
 * Applies one fixed set of WebView settings. JavaScript, DOM storage, databases, file access and
 * cookies are turned on. Zoom is allowed but without built-in controls, the wide viewport is
 * fitted to the screen, and pages load without cache. Mixed HTTP content is blocked on Lollipop
 * and later. A null view, or a view with null settings, is left untouched. flagMap and history are
 * static collections shared by the whole process.
 */
package com.quavanor.huizhaoquan.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.LinkedList;

public class WebViewConfig {
    public static final HashMap<String, Boolean> flagMap = new HashMap<>();
    public static final LinkedList<String> history = new LinkedList<>();

    @SuppressLint("SetJavaScriptEnabled")
    public static void configureWebView(WebView webView) {
        if (webView != null) {
            WebSettings webSettings = webView.getSettings();
            if (webSettings != null) {
                webSettings.setAllowFileAccess(true);// 访问文件
                webSettings.setDomStorageEnabled(true);
                webSettings.setJavaScriptEnabled(true);
                webSettings.setLoadsImagesAutomatically(true);
                webSettings.setUseWideViewPort(true);
                // 这个属性设置的是，页面内容是否自适应手机页面的大小。
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setSupportZoom(true);
                webSettings.setAppCacheEnabled(true);
                webSettings.setDatabaseEnabled(true);
                // With multiple windows on, window.open and target=_blank links go to
                // WebChromeClient.onCreateWindow instead of loading in this view.
                webSettings.setSupportMultipleWindows(true);
                webSettings.setPluginState(WebSettings.PluginState.ON);
                webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                // LOAD_NO_CACHE sends every load to the network, even though the app cache is
                // enabled above.
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
                webSettings.setBuiltInZoomControls(false);

                webSettings.setLayoutAlgorithm(
                        WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Blocks HTTP subresources on HTTPS pages. Before Lollipop no mode is set
                    // here.
                    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                }

                // Cookie acceptance is set on the app-wide CookieManager, so it affects every
                // WebView, not just this one.
                CookieManager.getInstance().setAcceptCookie(true);
                webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

                // Uses a hardware layer from KitKat on and a software layer before it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                } else {
                    webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }

                webView.setLongClickable(true);
                webView.setScrollbarFadingEnabled(true);
                webView.setDrawingCacheEnabled(true);
            }
        }
    }
}
