/*
 * Shows an Alibc trade page inside this activity's bridge WebView, and picks that page in onCreate
 * from the intent extras. The page is handed to AlibcTrade.show only after the stored config is
 * emitted from the database on an IO thread, and the commission pid comes from that config.
 * initWebClients therefore has to run first, so both clients exist when that callback fires. A
 * loading StateView covers the WebView until progress passes 70 or a 3-second timer fires.
 * onDestroy cancels the timer and tears down the SDK and the WebView.
 */
package com.quavanor.huizhaoquan.ui;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.soldador.pig.R;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.quavanor.huizhaoquan.TradeResultCallback;
import com.quavanor.huizhaoquan.api.ApiClient;
import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.model.Product;
import com.quavanor.huizhaoquan.ui.base.activity.BaseToolbarActivity;
import com.quavanor.huizhaoquan.ui.widget.StateView;

import java.util.HashMap;
import java.util.Map;

public class AliSdkWebViewProxyActivity extends BaseToolbarActivity {
    @BindView(R.id.webview)
    BridgeWebView mWebView;

    @BindView(R.id.state_view)
    StateView mStateView;

    private Product product;
    private boolean isSuperSearch;
    private boolean isOpenByNative;
    /**
     * Stays -1 when the extra is absent. Any other value selects the orders page ahead of every
     * other choice in onCreate.
     */
    private int orderType;
    private String url;
    private boolean shoppingCart;
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;
    private SharedPreferences preferences;
    /**
     * Passed to AlibcTrade.show as extra headers. Nothing in this class adds entries, so the map
     * stays empty.
     */
    private Map<String, String> headers = new HashMap<>();
    /**
     * Kept as fields together with dismissRunnable, so onDestroy can remove the exact pending
     * 3-second hide it posted.
     */
    private Handler handler;
    private Runnable dismissRunnable;

    @Override
    public int getLayout() {
        return R.layout.activity_webview_proxy;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the SDK callback context first. Request code 0 with a product then
        // reloads the goods detail URL with freshly signed params, whatever isSuperSearch was.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && product != null) {
            String url = "https://pig.baertt.com/goods/info?goods_id=" + product.getGoods_id();
            mWebView.loadUrl(appendParams(url));
        }
    }

    /**
     * 添加参数
     */
    private String appendParams(String url) {
        // Appends each signed common param whose key and value are both non-empty, with the value
        // URI-encoded. The first appended pair gets "?" unless the URL already has one; every
        // later pair gets "&". Example: "x/info" with {k:"1", t:"a b"} gives "x/info?k=1&t=a%20b",
        // in the map's iteration order. A skipped empty entry does not clear isFirst, so the "?"
        // goes to the next valid pair.
        StringBuilder sb = new StringBuilder(url);
        boolean isFirst = true;
        for (Map.Entry<String, String> entry : ApiClient.signParams(ApiClient.commonParams()).entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                if (isFirst && !url.contains("?")) {
                    sb.append("?");
                } else {
                    sb.append("&");
                }
                isFirst = false;
                sb.append(entry.getKey()).append("=").append(Uri.encode(entry.getValue()));
            }
        }
        return sb.toString();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history and closes the activity only when no history
        // remains.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(true);
        mStateView.showLoading();
        product = getIntent().getParcelableExtra("product");
        isSuperSearch = getIntent().getBooleanExtra("isSuperSearch", false);
        isOpenByNative = getIntent().getBooleanExtra("isOpenByNative", false);
        orderType = getIntent().getIntExtra("orderType", -1);
        url = getIntent().getStringExtra("url");
        shoppingCart = getIntent().getBooleanExtra("shoppingCart", false);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        AlibcBasePage page;
        // Order of precedence: orders page, then cart, then a non-super-search product's signed
        // detail URL, then the url extra, then a super-search product's coupon URL. Otherwise the
        // page is null. A super-search product that also has a url extra opens the url.
        if (orderType != -1) {
            page = new AlibcMyOrdersPage(orderType, true);
        } else if (shoppingCart) {
            page = new AlibcMyCartsPage();
        } else if (product != null && !isSuperSearch) {
            String url = "https://pig.baertt.com/goods/info?goods_id=" + product.getGoods_id();
            page = new AlibcPage(appendParams(url));
        } else if (url != null) {
            page = new AlibcPage(url);
        } else if (isSuperSearch && product != null) {
            page = new AlibcPage(product.getCoupon_url());
        } else {
            page = null;
        }

        handler = new Handler();
        dismissRunnable = () -> hideStateView();
        // Hides the loading view after 3 s even if progress never passes 70, for example when the
        // page opens outside the WebView.
        handler.postDelayed(dismissRunnable, 3000);

        // Must precede the subscription below, because its callback passes webViewClient and
        // webChromeClient to the SDK.
        initWebClients();
        // 异步获取淘客信息
        addDisposable(AppDatabase.getInstance(this).getConfigDao().getConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(config -> {
            // 绑定淘客
            AlibcTaokeParams taokeParams = new AlibcTaokeParams();
            // The page is only shown from this callback, so it appears only once the config row is
            // emitted.
            taokeParams.setPid(config.getTaobaoke_pid());
            // Native opens the page outside this screen. H5 renders it in mWebView through the
            // clients built in initWebClients.
            AlibcShowParams showParams = new AlibcShowParams(isOpenByNative ? OpenType.Native : OpenType.H5, false);
            AlibcTrade.show(AliSdkWebViewProxyActivity.this, mWebView, webViewClient, webChromeClient, page, showParams,
                taokeParams, headers, new TradeResultCallback());
        }));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.detail, menu);
        if (product != null && !TextUtils.isEmpty(product.getGoods_id()) && AppDatabase.getInstance(this).getConfigDao().countConfig() == 1) {
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending hide keeps it from running after the views are torn down.
        handler.removeCallbacks(dismissRunnable);
        AlibcTradeSDK.destory();
        // The null check and reset keep a second destroy call from touching a destroyed WebView.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
    }

    private void initWebClients() {
        // Wraps mWebView in a BridgeWebViewClient so JS bridge traffic keeps working. Most
        // overrides here only delegate.
        webViewClient = new BridgeWebViewClient(mWebView) {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError error) {
                // Shows the error state without calling super. Retry loads the product's coupon
                // URL only when a product exists; otherwise a tap does nothing.
                mStateView.showError("网络已走丢，努力寻找中...", v -> {
                    if (product != null) {
                        mWebView.loadUrl(product.getCoupon_url());
                    }
                });
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                return super.shouldInterceptRequest(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return s.startsWith("tbopen://") || super.shouldOverrideUrlLoading(webView, s);
            }
        };
        webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // The base class's close button shows only while there is back history. It may be
                // absent, so it is null-checked.
                if (mCloseImageView != null) {
                    mCloseImageView.setVisibility(webView.canGoBack() ? View.VISIBLE : View.GONE);
                }
                // Above 70 percent the loading view is hidden before the page finishes loading.
                if (i > 70) {
                    hideStateView();
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // The toolbar title follows the title of each loaded page.
                setTitle(s);
            }
        };
    }

    private void hideStateView() {
        // mStateView is nulled on unbind, and the delayed runnable or a chrome callback can arrive
        // after that.
        if (mStateView != null) {
            mStateView.hide();
        }
    }

}
