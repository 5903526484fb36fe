package com.quavanor.huizhaoquan.ui;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.bilibili.socialize.share.core.Share;
import com.bilibili.socialize.share.core.SocializeMedia;
import com.bilibili.socialize.share.core.shareparam.ShareParamWebPage;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.quavanor.huizhaoquan.TestEnv;
import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.model.Config;
import com.quavanor.huizhaoquan.ui.home.MainActivity;
import com.quavanor.huizhaoquan.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import cn.soldador.pig.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebAndFeedbackTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.reset();
    }

    @Test
    public void sentFeedbackAppearsInTheList() throws Exception {
        TestEnv.signInSeedUser();
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        TestEnv.settle();
        ((EditText) feedback.findViewById(R.id.et_message_editor)).setText("提现多久到账？");
        TestEnv.click(feedback.findViewById(R.id.tv_message_send));
        TestEnv.await(() -> TestEnv.texts(feedback.findViewById(R.id.recyclerview)).contains("提现多久到账？"));

        FeedBackActivity reopened = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        TestEnv.await(() -> TestEnv.texts(reopened.findViewById(R.id.recyclerview)).contains("提现1-3个工作日到账，请耐心等待。"));
        assertTrue(TestEnv.texts(reopened.findViewById(R.id.recyclerview)).contains("提现多久到账？"));
    }

    @Test
    public void jsHandlersReachTheirJavaHandlers() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "http://127.0.0.1:8090/page/newpack");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        BridgeWebView webView = page.findViewById(R.id.webview);
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("sign="));

        sendFromPage(webView, "goHome", "");
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("page", -1));

        sendFromPage(webView, "wap_login", "");
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        sendFromPage(webView, "shareWxhy", "{\"title\":\"好券\",\"desc\":\"省钱\",\"url\":\"http://127.0.0.1:8090/s\",\"thumb\":\"\"}");
        assertEquals(SocializeMedia.WEIXIN, Share.getLastMedia());
        assertEquals("好券", ((ShareParamWebPage) Share.getLastShared()).getTitle());
    }

    @Test
    public void cartAndOrdersOpenThroughTheTradeStandIn() throws Exception {
        Config config = new Config();
        config.setTaobaoke_pid("mm_7_7_7");
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getConfigDao().insert(config);

        AliSdkWebViewProxyActivity cart = Robolectric.buildActivity(AliSdkWebViewProxyActivity.class,
                new Intent().putExtra("shoppingCart", true)).setup().get();
        TestEnv.await(() -> new AlibcMyCartsPage().getUrl().equals(AlibcTrade.getLastUrl()));
        assertEquals("mm_7_7_7", AlibcTrade.getLastPid());
        assertEquals(AlibcTrade.getLastUrl(), shadowOf((BridgeWebView) cart.findViewById(R.id.webview)).getLastLoadedUrl());

        Robolectric.buildActivity(AliSdkWebViewProxyActivity.class, new Intent().putExtra("orderType", 0)).setup();
        TestEnv.await(() -> new AlibcMyOrdersPage(0, true).getUrl().equals(AlibcTrade.getLastUrl()));
    }

    /** What the page's WebViewJavascriptBridge.callHandler(name, data) delivers to Java. */
    private static void sendFromPage(BridgeWebView webView, String handler, String data) throws Exception {
        Object nativeSide = shadowOf(webView).getJavascriptInterface("WebViewJavascriptBridgeNative");
        Method send = nativeSide.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(nativeSide, handler, data, "");
        TestEnv.settle();
    }
}
