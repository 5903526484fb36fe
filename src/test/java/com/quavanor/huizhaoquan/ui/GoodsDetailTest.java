/*
 * Drives GoodsDetailActivity against the local server using a real product. setUp resets the
 * environment and takes the first product of category "101", and open starts a new activity for
 * that product on each call. The tests check the built detail list, sharing when the share texts
 * are missing, and collecting before and after sign-in. They also check that the buy buttons hand
 * URLs and the stored pid to AlibcTrade, and that paid orders are uploaded through
 * TradeResultCallback.
 */
package com.quavanor.huizhaoquan.ui;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.trade.biz.context.AlibcResultType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.quavanor.huizhaoquan.TestEnv;
import com.quavanor.huizhaoquan.TradeResultCallback;
import com.quavanor.huizhaoquan.api.ApiClient;
import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.model.Config;
import com.quavanor.huizhaoquan.model.Product;
import com.quavanor.huizhaoquan.ui.adapter.CouponBinder;
import com.quavanor.huizhaoquan.ui.adapter.GoodsGridBinder;
import com.quavanor.huizhaoquan.ui.adapter.GoodsImageBinder;
import com.quavanor.huizhaoquan.ui.adapter.ShopBinder;
import com.quavanor.huizhaoquan.ui.login.LoginActivity;
import com.xwray.groupie.GroupAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.soldador.pig.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    /**
     * This is the product every test opens. It comes from the server, so its ids and URLs match
     * the seed data.
     */
    private Product product;

    @Before
    public void setUp() throws Exception {
        TestEnv.reset();
        product = ApiClient.getService().getProducts("101", 1, "default", "desc", "0", "0", "0", "0", 0, 0, null, null)
                .blockingFirst().getItems().get(0);
    }

    @Test
    public void detailShowsCouponShopImagesAndRelatedProducts() throws Exception {
        GoodsDetailActivity activity = open();
        GroupAdapter adapter = (GroupAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter();
        // The list fills asynchronously, so counting starts only once at least one item is there.
        TestEnv.await(() -> adapter.getItemCount() > 0);
        int coupons = 0, images = 0, related = 0, couponAt = -1, imagesAt = -1;
        ShopBinder shop = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            // One pass records the last positions of the coupon and pictures rows, the count of
            // each row type, and the last shop row.
            couponAt = item instanceof CouponBinder ? i : couponAt;
            imagesAt = item instanceof GoodsImageBinder ? i : imagesAt;
            coupons += item instanceof CouponBinder ? 1 : 0;
            images += item instanceof GoodsImageBinder ? 1 : 0;
            related += item instanceof GoodsGridBinder ? 1 : 0;
            shop = item instanceof ShopBinder ? (ShopBinder) item : shop;
        }
        assertEquals(1, coupons);
        // The coupon's dates are the seed's 2026-12-01 to 2027-01-31.
        View coupon = ((RecyclerView) activity.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(couponAt).itemView;
        assertTrue(TestEnv.texts(coupon).contains("使用期限：2026.12.01-2027.01.31"));
        // The shop row must describe the product's own shop, matched by the product's sid.
        assertEquals(product.getSid(), shop.getShop().getId());
        assertEquals(1, images);
        assertEquals(4, related);

        // The pictures row bound again shows each picture once.
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        int pictures = imagesAt;
        list.scrollToPosition(pictures);
        // The row may be off screen, so the test waits until scrolling has bound it before reading
        // its children.
        TestEnv.await(() -> list.findViewHolderForAdapterPosition(pictures) != null);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(pictures);
        int shown = ((ViewGroup) row.itemView).getChildCount();
        assertTrue(shown > 0);
        // Binding the same row a second time must not add to the views already there. A row
        // showing 3 pictures would end with 6 if the old children were kept.
        adapter.bindViewHolder(row, pictures);
        assertEquals(shown, ((ViewGroup) row.itemView).getChildCount());
    }

    @Test
    public void shareWithoutTheShareTextsSaysSoInsteadOfSharing() throws Exception {
        // Stopping the server before the activity opens means the share texts cannot be loaded.
        TestEnv.stopServer();
        GoodsDetailActivity activity = open();
        // Lets the failed requests finish, so the activity knows the texts are missing before
        // share is tapped.
        TestEnv.settle();
        TestEnv.click(activity.findViewById(R.id.ll_share));
        Dialog panel = ShadowDialog.getLatestDialog();
        // If a share panel opens, picking a channel must give the same toast. If none opens, the
        // toast must already be there.
        if (panel != null) {
            TestEnv.click(panel.findViewById(R.id.share_wechat));
        }
        assertEquals("分享信息获取失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectNeedsASignInAndThenToggles() throws Exception {
        GoodsDetailActivity signedOut = open();
        TestEnv.click(signedOut.findViewById(R.id.ll_collection));
        // Without a stored user, collecting starts LoginActivity instead of calling the server.
        assertEquals(LoginActivity.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());

        TestEnv.signInSeedUser();
        GoodsDetailActivity activity = open();
        TextView state = activity.findViewById(R.id.tv_collection);
        // Lets the activity's first requests finish before the first click.
        TestEnv.settle();
        TestEnv.click(activity.findViewById(R.id.ll_collection));
        TestEnv.await(() -> "已收藏".contentEquals(state.getText()));
        // After each toggle, the server's own record must agree with the label.
        assertTrue(ApiClient.getService().isCollected(product.getGoods_id()).blockingFirst().getItems());
        TestEnv.click(activity.findViewById(R.id.ll_collection));
        TestEnv.await(() -> "收藏".contentEquals(state.getText()));
        assertFalse(ApiClient.getService().isCollected(product.getGoods_id()).blockingFirst().getItems());
    }

    @Test
    public void buyOpensTheCouponPageWithTheStoredPid() throws Exception {
        // Only the pid is set, and the buy click reads it back from the stored Config row.
        Config config = new Config();
        config.setTaobaoke_pid("mm_42_42_42");
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getConfigDao().insert(config);
        GoodsDetailActivity activity = open();
        TestEnv.click(activity.findViewById(R.id.ll_buy));
        // The coupon URL and pid are read back through AlibcTrade once the click's work has
        // reached it.
        TestEnv.await(() -> product.getCoupon_url().equals(AlibcTrade.getLastUrl()));
        assertEquals("mm_42_42_42", AlibcTrade.getLastPid());

        // Buying without the discount uses the product's plain detail URL instead.
        TestEnv.click(activity.findViewById(R.id.ll_no_discount_buy));
        TestEnv.await(() -> product.getDetail_url().equals(AlibcTrade.getLastUrl()));
    }

    @Test
    public void paidOrdersAreUploaded() throws Exception {
        // The upload is tied to the signed-in user, whose id 10001 appears in the log line awaited
        // below.
        TestEnv.signInSeedUser();
        AlibcTradeResult result = new AlibcTradeResult();
        result.resultType = AlibcResultType.TYPEPAY;
        result.payResult = new AlibcTradeResult.AlibcPayResult();
        result.payResult.paySuccessOrders = Arrays.asList("T1001", "T1002");
        // Calls the callback directly with a pay result listing two successful orders.
        new TradeResultCallback().onTradeSuccess(result);
        // The server logs the user and the comma-joined order ids, so the test waits on its log
        // file rather than on app state.
        TestEnv.await(() -> TestEnv.serverLog().contains("paid orders of 10001: T1001,T1002"));
    }

    private GoodsDetailActivity open() {
        // The product goes in under the "EXTRA_GOODS" key, and setup takes the activity through
        // create, start and resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("EXTRA_GOODS", product);
        return Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
    }
}
