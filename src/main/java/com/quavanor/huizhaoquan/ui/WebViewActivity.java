/*
 * Hosts a JS-bridge web view that loads the intent's URL with the signed common API parameters
 * appended, and exposes native actions to the page through named handlers. Page scripts can
 * trigger WeChat and QQ shares from JSON ShareInfo payloads, copy text, or open the goods, login,
 * withdraw or home screens. They can also claim a new-user pack that overwrites the stored user,
 * or grab a red envelope whose result is sent back through a JS callback. A StateView covers the
 * page until loading passes 70 percent, and main-frame failures switch it to an error view with a
 * retry.
 */
package com.quavanor.huizhaoquan.ui;

import timber.log.Timber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import butterknife.BindView;

import cn.soldador.pig.R;

import com.bilibili.socialize.share.core.Share;
import com.bilibili.socialize.share.core.SocializeListeners;
import com.bilibili.socialize.share.core.SocializeMedia;
import com.bilibili.socialize.share.core.shareparam.ShareImage;
import com.bilibili.socialize.share.core.shareparam.ShareParamImage;
import com.bilibili.socialize.share.core.shareparam.ShareParamWebPage;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.quavanor.huizhaoquan.api.ApiClient;
import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.model.Product;
import com.quavanor.huizhaoquan.model.ShareInfo;
import com.quavanor.huizhaoquan.model.User;
import com.quavanor.huizhaoquan.ui.base.activity.BaseToolbarActivity;
import com.quavanor.huizhaoquan.ui.home.MainActivity;
import com.quavanor.huizhaoquan.ui.login.LoginActivity;
import com.quavanor.huizhaoquan.ui.widget.StateView;
import com.quavanor.huizhaoquan.ui.withdraw.WithdrawListActivity;
import com.quavanor.huizhaoquan.util.ToastUtils;
import com.quavanor.huizhaoquan.util.WebViewConfig;

import java.util.Map;

public class WebViewActivity extends BaseToolbarActivity {
  /**
   * The full URL after buildUrl. The error retry reloads this value too.
   */
  private String url;
  @BindView(R.id.state_view)
  StateView mStateView;
  @BindView(R.id.webview)
  BridgeWebView mWebView;

  /**
   * Appends every entry of the signed common params whose key and value are both non-empty,
   * URI-encoding the value, with '?' before the first and '&' before the rest, in map iteration
   * order. For example, "p" with {a=1, b=x y} becomes "p?a=1&b=x%20y". url must not be null, since
   * StringBuilder rejects null.
   */
  private String buildUrl(String url) {
    StringBuilder urlBuilder = new StringBuilder(url);
    boolean first = true;
    for (Map.Entry<String, String> entry : ApiClient.signParams(ApiClient.commonParams()).entrySet()) {
      if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
        if (first) {
          first = false;
          urlBuilder.append("?");
        } else {
          urlBuilder.append("&");
        }
        urlBuilder.append(entry.getKey()).append("=").append(Uri.encode(entry.getValue()));
      }
    }
    return urlBuilder.toString();
  }

  private ShareImage generateImage(String url) {
    return new ShareImage(url);
  }

  /**
   * Tells the server a share completed. Both the result and any error are ignored.
   */
  private void shareCallBack() {
    addDisposable(ApiClient.getService().shareCallback().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
            }, (error) -> {
            }));
  }

  @Override
  public int getLayout() {
    return R.layout.activity_webview;
  }

  @Override
  public void onBackPressed() {
    // Back walks the web history first and closes the screen only when there is nothing left to go
    // back to.
    if (mWebView.canGoBack()) {
      mWebView.goBack();
    } else {
      finish();
    }
  }

  @Override
  public void setupToolbar() {
    super.setupToolbar();
    mActionBar.setDisplayHomeAsUpEnabled(true);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setSwipeBackEnable(true);
    url = getIntent().getStringExtra("url");
    // Replaces the raw extra, so a missing "url" extra reaches buildUrl as null.
    url = buildUrl(url);
    mWebView.loadUrl(url);

    WebViewConfig.configureWebView(mWebView);
    mWebView.setDefaultHandler(new DefaultHandler());
    Timber.d("url=" + url);
    mStateView.showLoading();
    // 定制WebViewClient
    mWebView.setWebViewClient(new BridgeWebViewClient(mWebView) {
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The toolbar title follows the title of each page that finishes loading.
        setTitle(view.getTitle());
      }


      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // A failed picture or script leaves the page itself shown.
        if (!request.isForMainFrame()) {
          return;
        }
        // url here is the activity field, so a retry reloads the signed starting page, not the
        // page that failed.
        mStateView.showError("网络已走丢，努力寻找中...", v -> {
          mStateView.showLoading();
          mWebView.loadUrl(url);
        });
      }
    });

    mWebView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The close button shows only while the web view has history to go back through.
        if (mCloseImageView != null) {
          mCloseImageView.setVisibility(mWebView.canGoBack() ? View.VISIBLE : View.GONE);
        }

        // Content shows once progress passes 70 rather than at 100. Because this runs on every
        // update, a retry's loading view is replaced the same way.
        if (mStateView != null && newProgress > 70) {
          mStateView.showContent();
        }
      }
    });
    mWebView.registerHandler("shareWxf", (data, function) -> {
      Timber.d("分享到微信朋友圈" + data);
      // An empty payload shares a server-provided image to WeChat Moments instead of a web page
      // card.
      if (TextUtils.isEmpty(data)) {
        addDisposable(ApiClient.getService().getShareImage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((shareImage) -> {
                  ShareParamImage image = new ShareParamImage();
                  image.setImage(generateImage(shareImage.getItems().getLocation()));
                  Share.share(WebViewActivity.this, SocializeMedia.WEIXIN_MONMENT, image, new SocializeListeners.ShareListenerAdapter() {
                    @Override
                    protected void onComplete(SocializeMedia platform, int eCode, Throwable error) {
                      // Only result code 200 reloads the page and reports the share to the server.
                      // Other codes do nothing.
                      if (eCode == 200) {
                        mWebView.reload();
                        shareCallBack();
                      }
                    }
                  });
                }, (error) -> ToastUtils.show(WebViewActivity.this, error.getMessage())));
      } else {
        // A non-empty payload is parsed as ShareInfo and shared as a web page card with its thumb
        // image, with no completion listener.
        ShareInfo shareInfo = new Gson().fromJson(data, ShareInfo.class);
        ShareParamWebPage webPage = new ShareParamWebPage(shareInfo.getTitle(), shareInfo.getDesc(), shareInfo.getUrl());
        webPage.setThumb(generateImage(shareInfo.getThumb()));
        Share.share(WebViewActivity.this, SocializeMedia.WEIXIN_MONMENT, webPage, null);
      }
    });
    mWebView.registerHandler("shareWxhy", (data, function) -> {
      Timber.d("分享到微信好友" + data);
      // Gson yields null for an empty payload, which ends the handler without sharing. The QQ
      // handlers below follow the same steps for other targets.
      ShareInfo shareInfo = new Gson().fromJson(data, ShareInfo.class);
      if (shareInfo == null) {
        return;
      }
      ShareParamWebPage webPage = new ShareParamWebPage(shareInfo.getTitle(), shareInfo.getDesc(), shareInfo.getUrl());
      webPage.setThumb(generateImage(shareInfo.getThumb()));
      Share.share(WebViewActivity.this, SocializeMedia.WEIXIN, webPage, null);
    });
    mWebView.registerHandler("shareQzone", (data, function) -> {
      Timber.d("分享到QQ空间" + data);
      ShareInfo shareInfo = new Gson().fromJson(data, ShareInfo.class);
      if (shareInfo == null) {
        return;
      }
      ShareParamWebPage webPage = new ShareParamWebPage(shareInfo.getTitle(), shareInfo.getDesc(), shareInfo.getUrl());
      webPage.setThumb(generateImage(shareInfo.getThumb()));
      Share.share(WebViewActivity.this, SocializeMedia.QZONE, webPage, null);
    });
    mWebView.registerHandler("shareQhy", (data, function) -> {
      Timber.d("分享到QQ好友" + data);
      ShareInfo shareInfo = new Gson().fromJson(data, ShareInfo.class);
      if (shareInfo == null) {
        return;
      }
      ShareParamWebPage webPage = new ShareParamWebPage(shareInfo.getTitle(), shareInfo.getDesc(), shareInfo.getUrl());
      webPage.setThumb(generateImage(shareInfo.getThumb()));
      Share.share(WebViewActivity.this, SocializeMedia.QQ, webPage, null);
    });

    mWebView.registerHandler("goHome", (data, function) -> {
      Intent intent = new Intent(WebViewActivity.this, MainActivity.class);
      intent.putExtra("page", 0);
      startActivity(intent);
    });

    mWebView.registerHandler("copyText", (data, function) -> {
      toCopy(data);
    });

    mWebView.registerHandler("sharedetail", (data, function) -> {
      Intent intent = new Intent(WebViewActivity.this, WebViewActivity.class);
      // Opens a new instance of this activity, so the invite page also gets the signed parameters
      // and all these handlers.
      intent.putExtra("url", "http://app.example/user/invite");
      startActivity(intent);
    });

    mWebView.registerHandler("withdrawCash", (data, function) -> {
      startActivity(new Intent(WebViewActivity.this, WithdrawListActivity.class));
    });

    mWebView.registerHandler("wap_login", (data, function) -> {
      startActivity(new Intent(WebViewActivity.this, LoginActivity.class));
    });

    mWebView.registerHandler("openGoodsInfo", (data, function) -> {
      Product product = new Gson().fromJson(data, Product.class);
      if (product != null) {
        GoodsDetailActivity.openDetail(WebViewActivity.this, product);
      }
    });

    mWebView.registerHandler("receiveNewPack", (data, function) -> {
      Timber.d("receiveNewPack：" + data);
      // The stored user only gates the request and its value is unused. The pack request returns a
      // user that replaces the stored one, and any failure is shown as a toast.
      addDisposable(AppDatabase.getInstance(this).getUserDao().findUser().toFlowable()
              .flatMap(user -> ApiClient.getService().receiveNewPack())
              .flatMap(userModel -> {
                User user = userModel.getItems();
                AppDatabase.getInstance(WebViewActivity.this).getUserDao().insertUser(user);
                return Flowable.just(user);
              })
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(user -> {
              }, error -> ToastUtils.show(WebViewActivity.this, error.getMessage())));
    });

    mWebView.registerHandler("share2WeChatTimelineByOneKey", (data, function) -> {
      ShareInfo shareInfo;
      Timber.d("share2WeChatTimelineByOneKey=" + data);
      if ((shareInfo = new Gson().fromJson(data, ShareInfo.class)) != null) {

      }
    });

    mWebView.registerHandler("grab_red_envelope",(data, functionSubmit) ->
    {
      // Echoes the payload back to the page at once, before the server request is made.
      functionSubmit.onCallBack(data);
      Timber.d(data);
      addDisposable(ApiClient.getService().grabRedEnvelope().observeOn(AndroidSchedulers.mainThread())
              .subscribe(res -> {
                // Both the response and an error message go back to the page through the same JS
                // handler name.
                mWebView.callHandler("grab_red_envelope_callback", res, null);
              }, err -> {
                mWebView.callHandler("grab_red_envelope_callback", err.getMessage(), null);
              }));
    });
  }

  @Override
  protected void onDestroy() {
    // Destroys the web view and drops the reference. The null check tolerates the field already
    // being cleared.
    if (mWebView != null) {
      mWebView.destroy();
      mWebView = null;
    }
    super.onDestroy();
  }

  /**
   * Empty or null text shows an info toast instead of touching the clipboard. Otherwise the text
   * is copied with the android.text ClipboardManager and a confirmation toast is shown.
   */
  public void toCopy(String text) {
    if (!TextUtils.isEmpty(text)) {
      ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
      clipboard.setText(text);
      ToastUtils.show(WebViewActivity.this, R.string.copy_message_info);
    } else {
      ToastUtils.show(WebViewActivity.this, R.string.info_empty);
    }
  }
}
