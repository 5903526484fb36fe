/*
 * Robolectric tests of feedback messages, picture upload, the web page's JavaScript bridge and the
 * trade pages. Feedback tests send through FeedBackActivity and confirm with a reopened screen or
 * a direct server fetch. PictureProvider plays the gallery: it answers any content URI with the
 * path of one PNG from the app's resources. Bridge calls are made by invoking the web view's
 * native interface through reflection, the way page script would. sendFromPage settles after the
 * call, while deliverFromPage leaves the work queued.
 */
package com.quavanor.huizhaoquan.ui;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.bilibili.socialize.share.core.Share;
import com.bilibili.socialize.share.core.SocializeMedia;
import com.bilibili.socialize.share.core.shareparam.ShareParamWebPage;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.quavanor.huizhaoquan.TestEnv;
import com.quavanor.huizhaoquan.api.ApiClient;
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
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;

import cn.soldador.pig.R;

import static org.junit.Assert.assertArrayEquals;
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
        // Settling lets the initial feedback list load before text is entered.
        TestEnv.settle();
        ((EditText) feedback.findViewById(R.id.et_message_editor)).setText("提现多久到账？");
        TestEnv.click(feedback.findViewById(R.id.tv_message_send));
        TestEnv.await(() -> TestEnv.texts(feedback.findViewById(R.id.recyclerview)).contains("提现多久到账？"));

        FeedBackActivity reopened = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // A reopened screen loads from the server, so both the sent question and the reply must
        // come back.
        TestEnv.await(() -> TestEnv.texts(reopened.findViewById(R.id.recyclerview)).contains("提现1-3个工作日到账，请耐心等待。"));
        assertTrue(TestEnv.texts(reopened.findViewById(R.id.recyclerview)).contains("提现多久到账？"));
        // The answer, the last row, has no title and shows none.
        RecyclerView rows = reopened.findViewById(R.id.recyclerview);
        // The last attached child is taken as the last row, which holds only while every row fits
        // on screen.
        View answer = rows.getChildAt(rows.getChildCount() - 1);
        assertTrue(TestEnv.texts(answer).contains("提现1-3个工作日到账，请耐心等待。"));
        assertEquals(View.GONE, answer.findViewById(R.id.tv_title).getVisibility());
    }

    @Test
    public void sentPictureShowsInItsRowFromTheServer() throws Exception {
        // Registers the provider under the test.pictures authority so that content URIs there
        // resolve.
        Robolectric.buildContentProvider(PictureProvider.class).create("test.pictures");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        TestEnv.settle();
        // Calls onActivityResult directly with request code 1 and a picture URI, instead of going
        // through a real picker.
        feedback.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://test.pictures/1")));
        RecyclerView list = feedback.findViewById(R.id.recyclerview);
        // Waits for a single row whose thumbnail has finished loading.
        TestEnv.await(() -> list.getChildCount() == 1 && TestEnv.loaded(list.getChildAt(0).findViewById(R.id.iv_message_thumb)));

        // The first feedback item's content is the address of the uploaded picture.
        String url = ApiClient.getService().getFeedBackList(1).blockingFirst().getItems().get(0).getContent();
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            for (int b; (b = in.read()) != -1; ) {
                served.write(b);
            }
        }
        // The server must serve back exactly the bytes of the source file.
        assertArrayEquals(Files.readAllBytes(PictureProvider.PICTURE.toPath()), served.toByteArray());
    }

    /** The gallery: every picture it hands out is one PNG of the app's. */
    public static class PictureProvider extends ContentProvider {
        /**
         * An absolute path resolves the resource file from the working directory the tests run in.
         */
        static final File PICTURE = new File("src/main/res/drawable-xxhdpi/empty_goods.png").getAbsoluteFile();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Puts the file's path in whatever single column is requested. addRow throws if the
            // projection has any other number of columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{PICTURE.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void jsHandlersReachTheirJavaHandlers() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "http://127.0.0.1:8090/page/newpack");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        BridgeWebView webView = page.findViewById(R.id.webview);
        // The loaded address must carry a sign parameter, and mixed content is never allowed.
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("sign="));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());

        sendFromPage(webView, "goHome", "");
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // -1 as the default shows whether the page extra is missing rather than 0.
        assertEquals(0, home.getIntExtra("page", -1));

        sendFromPage(webView, "wap_login", "");
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // A share without its texts is dropped.
        sendFromPage(webView, "shareWxhy", "");
        sendFromPage(webView, "shareWxhy", "{\"title\":\"好券\",\"desc\":\"省钱\",\"url\":\"http://127.0.0.1:8090/s\",\"thumb\":\"\"}");
        // Only the share with its texts reaches the share library, as a WeChat web page with the
        // given title.
        assertEquals(SocializeMedia.WEIXIN, Share.getLastMedia());
        assertEquals("好券", ((ShareParamWebPage) Share.getLastShared()).getTitle());
    }

    @Test
    public void redEnvelopeAnswerAfterThePageClosesIsDropped() throws Exception {
        TestEnv.signInSeedUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "http://127.0.0.1:8090/page/newpack");
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        // The handler is queued, not settled, so that the page can be torn down while its answer
        // is still pending.
        deliverFromPage(page.get().findViewById(R.id.webview), "grab_red_envelope", "{}");
        // Running the main looper sends the request before the page is paused, stopped and
        // destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        page.pause().stop().destroy();
        // The sleep gives the server's reply time to arrive after destroy. The test then passes
        // only if settling that late answer throws nothing.
        Thread.sleep(500);
        TestEnv.settle();
    }

    @Test
    public void cartAndOrdersOpenThroughTheTradeStandIn() throws Exception {
        Config config = new Config();
        config.setTaobaoke_pid("mm_7_7_7");
        // The pid is stored directly in the database, without any server sync.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getConfigDao().insert(config);

        AliSdkWebViewProxyActivity cart = Robolectric.buildActivity(AliSdkWebViewProxyActivity.class,
                new Intent().putExtra("shoppingCart", true)).setup().get();
        // AlibcTrade records the last page address and pid it was asked to open, which are
        // compared with the cart page.
        TestEnv.await(() -> new AlibcMyCartsPage().getUrl().equals(AlibcTrade.getLastUrl()));
        assertEquals("mm_7_7_7", AlibcTrade.getLastPid());
        // The activity's web view loads the same address that the trade call recorded.
        assertEquals(AlibcTrade.getLastUrl(), shadowOf((BridgeWebView) cart.findViewById(R.id.webview)).getLastLoadedUrl());

        Robolectric.buildActivity(AliSdkWebViewProxyActivity.class, new Intent().putExtra("orderType", 0)).setup();
        // orderType 0 opens the orders page built with 0 and true.
        TestEnv.await(() -> new AlibcMyOrdersPage(0, true).getUrl().equals(AlibcTrade.getLastUrl()));
    }

    /** What the page's WebViewJavascriptBridge.callHandler(name, data) delivers to Java. */
    private static void sendFromPage(BridgeWebView webView, String handler, String data) throws Exception {
        deliverFromPage(webView, handler, data);
        // Settling runs the handler so its effects, such as a started activity, can be checked at
        // once.
        TestEnv.settle();
    }

    /** The same, left queued on the main looper. */
    private static void deliverFromPage(BridgeWebView webView, String handler, String data) throws Exception {
        // Looks up the bridge's native JavaScript interface and invokes its three-argument send by
        // reflection, the way page script would. setAccessible allows the call even if the
        // interface class is not public.
        Object nativeSide = shadowOf(webView).getJavascriptInterface("WebViewJavascriptBridgeNative");
        Method send = nativeSide.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(nativeSide, handler, data, "");
    }
}
