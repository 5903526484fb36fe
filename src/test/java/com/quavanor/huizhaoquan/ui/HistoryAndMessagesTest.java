/*
 * Robolectric tests that drive the history, collection, notice and coupon screens against the
 * seeded test server and database. Each test builds an activity and polls with TestEnv.await until
 * asynchronous loading has filled a view. It then asserts on the shown texts, the item counts or
 * the next started activity. Expected product titles come straight from ApiClient through
 * firstProduct, so they follow whatever the server seeds. The coupon checks share couponCount,
 * which asserts each type's layout and returns that type's list size.
 */
package com.quavanor.huizhaoquan.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavanor.huizhaoquan.TestEnv;
import com.quavanor.huizhaoquan.api.ApiClient;
import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.model.Product;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import cn.soldador.pig.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryAndMessagesTest {

    @Before
    public void setUp() throws Exception {
        // Restores the shared test environment before every test, so history, sign-in or
        // collections from one test cannot carry into the next.
        TestEnv.reset();
    }

    @Test
    public void viewedProductAppearsInHistoryAndClearEmptiesIt() throws Exception {
        Product product = firstProduct();
        // Any built activity serves as the context for openDetail; opening the detail is what
        // records the product as viewed.
        ViewHistoryActivity launcher = Robolectric.buildActivity(ViewHistoryActivity.class).setup().get();
        GoodsDetailActivity.openDetail(launcher, product);

        // A second activity is built after the view so that its first load already sees the new
        // record.
        ViewHistoryActivity history = Robolectric.buildActivity(ViewHistoryActivity.class).setup().get();
        View list = history.findViewById(R.id.recyclerview);
        // Loading is asynchronous, so the title is polled for rather than asserted at once.
        TestEnv.await(() -> TestEnv.texts(list).contains(product.getStitle()));

        // Clearing goes through a confirmation dialog, and only its positive button performs the
        // delete.
        shadowOf(history).clickMenuItem(R.id.action_clear);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View state = history.findViewById(R.id.state_view);
        TestEnv.await(() -> TestEnv.texts(state).contains("没有浏览记录"));
        int[] stateAt = new int[2];
        // The state view's top edge must be at or below the toolbar's bottom edge. For example, a
        // toolbar at y 0 with height 56 needs stateAt[1] of at least 56, so the empty text is
        // never drawn under the toolbar.
        state.getLocationOnScreen(stateAt);
        View toolbar = history.findViewById(R.id.toolbar);
        int[] toolbarAt = new int[2];
        toolbar.getLocationOnScreen(toolbarAt);
        assertTrue(stateAt[1] >= toolbarAt[1] + toolbar.getHeight());
        // Checks the stored data as well as the UI: the first emission of the observed history
        // must be an empty list.
        assertTrue(AppDatabase.getInstance(history).getViewHistoryDao().observeViewHistories().blockingFirst().isEmpty());
    }

    @Test
    public void collectionsListWhatTheUserCollected() throws Exception {
        // Collections belong to a user, so a signed-in user is needed before toggling.
        TestEnv.signInSeedUser();
        Product product = firstProduct();
        // Marks the product collected through the API rather than the UI; blockingFirst waits for
        // the server's reply.
        ApiClient.getService().toggleCollection(product.getGoods_id()).blockingFirst();
        // The isCollection extra switches the same activity from viewed history to the collected
        // list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewHistoryActivity.class).putExtra("isCollection", true);
        ViewHistoryActivity collections = Robolectric.buildActivity(ViewHistoryActivity.class, intent).setup().get();
        RecyclerView list = collections.findViewById(R.id.recyclerview);
        // Waits for exactly two rows; the product collected above must be among them.
        TestEnv.await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(TestEnv.texts(list).contains(product.getStitle()));
    }

    @Test
    public void noticesPageAndARowOpensItsPage() throws Exception {
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The notice list lives in a fragment that may not be attached yet, so listOf is
        // null-checked before the first page of 10 rows is counted.
        TestEnv.await(() -> listOf(messages) != null && listOf(messages).getAdapter().getItemCount() == 10);
        RecyclerView list = listOf(messages);
        // Scrolling to the last loaded row makes the list fetch its next page; the count then
        // grows from 10 to 14.
        list.smoothScrollToPosition(9);
        TestEnv.await(() -> list.getAdapter().getItemCount() == 14);

        list.scrollToPosition(0);
        // Settling after the scroll lets row 0 be laid out again; findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        TestEnv.settle();
        TestEnv.click(list.findViewHolderForAdapterPosition(0).itemView);
        // Clicking a notice starts the web view and passes that notice's page address in the url
        // extra.
        Intent opened = shadowOf(messages).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8090/page/notice0", opened.getStringExtra("url"));
    }

    @Test
    public void eachCouponTypeShowsItsOwnList() throws Exception {
        TestEnv.signInSeedUser();
        // Each call builds its own activity: type 1 must list 3 coupons, type 2 one expired
        // coupon, and type 0 four.
        assertEquals(3, couponCount("1", "使用购买"));
        assertEquals(1, couponCount("2", "已失效"));
        assertEquals(4, couponCount("0", "使用购买"));
    }

    /** The number of coupons of that type, all showing the given state. */
    private static int couponCount(String type, String state) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponListActivity.class).putExtra("type", type);
        CouponListActivity activity = Robolectric.buildActivity(CouponListActivity.class, intent).setup().get();
        // Both the fragment and its list fill in asynchronously, so the wait covers the fragment
        // being attached and the list having at least one row.
        TestEnv.await(() -> {
            CouponListFragment fragment = TestEnv.findFragment(activity.getSupportFragmentManager(), CouponListFragment.class);
            return fragment != null && ((RecyclerView) fragment.getView().findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0;
        });
        CouponListFragment fragment = TestEnv.findFragment(activity.getSupportFragmentManager(), CouponListFragment.class);
        // Only type 1 shows the ll header and its expired-coupons and get-records entries. For
        // other types ll is GONE, so neither entry counts as shown.
        assertEquals("1".equals(type) ? View.VISIBLE : View.GONE, fragment.getView().findViewById(R.id.ll).getVisibility());
        assertEquals("1".equals(type), fragment.getView().findViewById(R.id.ll_expired_coupons).isShown());
        assertEquals("1".equals(type), fragment.getView().findViewById(R.id.ll_get_records).isShown());
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerview);
        List<String> texts = TestEnv.texts(list);
        assertTrue(texts.contains(state));
        // The list must contain the expected state text and none of the other, so a list that
        // mixes usable and expired rows fails.
        assertFalse(texts.contains("已失效".equals(state) ? "使用购买" : "已失效"));
        return list.getAdapter().getItemCount();
    }

    /**
     * Returns null while NoticeFragment is not yet attached, which the polling caller checks for.
     */
    private static RecyclerView listOf(MessageActivity activity) {
        NoticeFragment notices = TestEnv.findFragment(activity.getSupportFragmentManager(), NoticeFragment.class);
        return notices == null ? null : notices.getView().findViewById(R.id.recyclerview);
    }

    private static Product firstProduct() {
        // Requests page 1 of category 101 with default sort and no filters, blocking until the
        // reply; get(0) throws if the seed returns no products.
        List<Product> products = ApiClient.getService()
                .getProducts("101", 1, "default", "desc", "0", "0", "0", "0", 0, 0, null, null).blockingFirst().getItems();
        return products.get(0);
    }
}
