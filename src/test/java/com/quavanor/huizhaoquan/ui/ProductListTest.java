/*
 * Robolectric tests of the product lists: the nine tab's two price pages, drilling into a
 * subcategory, a shop's products and the sales rank list. Each test starts an activity, waits for
 * its list fragment and its groupie items, and then checks fields of the products those items
 * bind. setUp resets the test environment and clears the first-start flag, so MainActivity opens
 * its tabs instead of the guide. start wraps any given extras into an explicit ProductListActivity
 * intent.
 */
package com.quavanor.huizhaoquan.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.quavanor.huizhaoquan.TestEnv;
import com.quavanor.huizhaoquan.api.ApiClient;
import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.model.Shop;
import com.quavanor.huizhaoquan.ui.adapter.GoodsGridBinder;
import com.quavanor.huizhaoquan.ui.adapter.GoodsListBinder;
import com.quavanor.huizhaoquan.ui.adapter.RankBinder;
import com.quavanor.huizhaoquan.ui.adapter.ShopBinder;
import com.quavanor.huizhaoquan.ui.adapter.SubcategoryItem;
import com.quavanor.huizhaoquan.ui.home.GoodsListFragment;
import com.quavanor.huizhaoquan.ui.home.MainActivity;
import com.quavanor.huizhaoquan.ui.home.NineFragment;
import com.quavanor.huizhaoquan.util.AppSettings;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Item;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.soldador.pig.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.reset();
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setFirstStart(false);
    }

    @Test
    public void nineTabListsTheTwoPriceRanges() throws Exception {
        // Page 1 opens the nine tab directly.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("page", 1)).setup().get();
        TestEnv.await(() -> TestEnv.findFragment(main.getSupportFragmentManager(), NineFragment.class) != null);
        NineFragment nine = TestEnv.findFragment(main.getSupportFragmentManager(), NineFragment.class);
        List<Float> cheap = awaitPrices(nine, 0);
        // Page 0's coupon-after prices must all be at most 9.9; the list is passed as the failure
        // message so an offending price shows.
        assertTrue(cheap.toString(), cheap.stream().allMatch(price -> price <= 9.9f));

        ((ViewPager) nine.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        List<Float> dearer = awaitPrices(nine, 1);
        // The second page's prices must lie between 10 and 20 inclusive.
        assertTrue(dearer.toString(), dearer.stream().allMatch(price -> price >= 10f && price <= 20f));
    }

    @Test
    public void subcategoryClickOpensThatCategorysProducts() throws Exception {
        // The home tab caches the categories with their children.
        Robolectric.buildActivity(MainActivity.class).setup();
        AppDatabase database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // Category 1's two subcategories must be cached by the home tab before the list activity
        // reads them for its strip.
        TestEnv.await(() -> database.getCategoryDao().getSubCategories("1").blockingGet().size() == 2);
        ProductListActivity activity = start(new Intent().putExtra("EXTRA_CATEGORY_ID", "1").putExtra("EXTRA_TITLE", "女装"));
        GoodsListFragment list = TestEnv.awaitFragment(activity, GoodsListFragment.class);
        RecyclerView strip = list.getView().findViewById(R.id.recyclerview1);
        // The wait also requires a laid-out holder at position 0, because the click below needs
        // its itemView.
        TestEnv.await(() -> TestEnv.count(strip, SubcategoryItem.class) == 2 && strip.findViewHolderForAdapterPosition(0) != null);
        TestEnv.click(strip.findViewHolderForAdapterPosition(0).itemView);

        Intent next = shadowOf(activity).getNextStartedActivity();
        // The clicked subcategory's name is passed on as the search keyword.
        assertEquals("连衣裙", next.getStringExtra("EXTRA_KEYWORD"));
        // Starting the captured intent runs that keyword search in a new list activity.
        RecyclerView results = TestEnv.awaitFragment(start(next), GoodsListFragment.class).getView().findViewById(R.id.recyclerview);
        // Five grid rows are expected, and every product title must contain the keyword.
        TestEnv.await(() -> TestEnv.count(results, GoodsGridBinder.class) == 5);
        for (Item item : TestEnv.items(results)) {
            assertTrue(((GoodsGridBinder) item).getProduct().getTitle().contains("连衣裙"));
        }
    }

    @Test
    public void shopStartShowsTheShopAndOnlyItsProducts() throws Exception {
        // Fetches shop s2 from the server so the extra carries a complete Shop object.
        Shop shop = ApiClient.getService().getShop("s2").blockingFirst().getItems();
        ProductListActivity activity = start(new Intent().putExtra("EXTRA_TITLE", "商家店铺").putExtra("EXTRA_SHOP", shop));
        RecyclerView list = TestEnv.awaitFragment(activity, GoodsListFragment.class).getView().findViewById(R.id.recyclerview);
        TestEnv.await(() -> TestEnv.count(list, GoodsGridBinder.class) > 0);
        List<Item> items = TestEnv.items(list);
        // The shop header comes first; every later item is cast to GoodsGridBinder, so a row of
        // any other kind also fails the test.
        assertTrue(items.get(0) instanceof ShopBinder);
        for (Item item : items.subList(1, items.size())) {
            assertEquals("s2", ((GoodsGridBinder) item).getProduct().getSid());
        }
    }

    @Test
    public void rankListIsInSalesOrder() throws Exception {
        // EXTRA_RANK alone switches the list to rank rows.
        ProductListActivity activity = start(new Intent().putExtra("EXTRA_RANK", true));
        RecyclerView list = TestEnv.awaitFragment(activity, GoodsListFragment.class).getView().findViewById(R.id.recyclerview);
        TestEnv.await(() -> TestEnv.count(list, RankBinder.class) == 10);
        // Starts at Long.MAX_VALUE so the first row always passes. Each later row must not exceed
        // the one before: 500, 300, 300 passes, but 300, 500 fails.
        long previous = Long.MAX_VALUE;
        for (Item item : TestEnv.items(list)) {
            // Sales volumes arrive as strings, and a non-numeric one makes parseLong throw.
            long sales = Long.parseLong(((RankBinder) item).getProduct().getSale_volume());
            assertTrue(sales <= previous);
            previous = sales;
        }
    }

    private static ProductListActivity start(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class).putExtras(extras);
        // setup runs the activity through create, start and resume, so its fragment transaction is
        // already under way when this returns.
        return Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
    }


    /**
     * Collects the coupon-after prices shown on one page of the nine tab, retrying until at least
     * one price is found.
     */
    private static List<Float> awaitPrices(NineFragment nine, int page) throws Exception {
        List<Float> prices = new ArrayList<>();
        TestEnv.await(() -> {
            // The lambda runs again on every poll, so earlier results are cleared to avoid
            // counting prices twice.
            prices.clear();
            for (Fragment fragment : nine.getChildFragmentManager().getFragments()) {
                // The page is recognised by its EXTRA_MIN_PRICE argument, 0 for page 0 and 10
                // otherwise, together with its visible hint, rather than by its position among the
                // child fragments.
                if (fragment.getUserVisibleHint() && fragment.getArguments().getFloat("EXTRA_MIN_PRICE") == (page == 0 ? 0f : 10f)) {
                    for (Item item : TestEnv.items(fragment.getView().findViewById(R.id.recyclerview))) {
                        // Only product rows count, so any other item in the list is skipped.
                        if (item instanceof GoodsListBinder) {
                            prices.add(Float.parseFloat(((GoodsListBinder) item).getProduct().getCoupon_after_price()));
                        }
                    }
                }
            }
            return !prices.isEmpty();
        });
        return prices;
    }


}
