// Stand-in for the Baichuan trade SDK (not served): it records each page it is asked to open with
// its affiliate pid, loads the page into the given WebView, and reports no payment.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public final class AlibcTrade {

    private static String lastUrl;
    private static String lastPid;

    private AlibcTrade() {
    }

    public static int show(Activity activity, AlibcBasePage page, AlibcShowParams showParams,
                           AlibcTaokeParams taokeParams, Map<String, String> exParams, AlibcTradeCallback callback) {
        // Only records the page and returns 0; nothing opens, unlike the real SDK, which shows the
        // page (in Taobao or a web page) and reports to the callback.
        lastUrl = page.getUrl();
        lastPid = taokeParams == null ? null : taokeParams.getPid();
        return 0;
    }

    public static int show(Activity activity, WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient,
                           AlibcBasePage page, AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                           Map<String, String> exParams, AlibcTradeCallback callback) {
        show(activity, page, showParams, taokeParams, exParams, callback);
        if (webViewClient != null) {
            webView.setWebViewClient(webViewClient);
        }
        if (webChromeClient != null) {
            webView.setWebChromeClient(webChromeClient);
        }
        webView.loadUrl(page.getUrl());
        return 0;
    }

    /** The URL of the last page asked for, or null. */
    public static String getLastUrl() {
        return lastUrl;
    }

    /** The affiliate pid of the last page asked for, or null. */
    public static String getLastPid() {
        return lastPid;
    }
}
