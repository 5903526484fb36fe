/*
 * Robolectric tests of the home screen and the category product list, run against the test server
 * and database that TestEnv sets up. Each test builds MainActivity or ProductListActivity and then
 * waits with TestEnv.await until the tabs, rows or pictures loaded in the background appear. Only
 * then does it assert, so no check races a request. The helpers turn Groupie items or the view
 * tree into checkable facts: loadedPictures counts finished image loads in a subtree,
 * isDescendingByPrice checks a full page's price order, and openCategoryList opens the 女装 list at
 * its first page.
 */
package com.quavanor.huizhaoquan.ui.home;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavanor.huizhaoquan.TestEnv;
import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.model.Category;
import com.quavanor.huizhaoquan.ui.ProductListActivity;
import com.quavanor.huizhaoquan.ui.adapter.CarouselBinder;
import com.quavanor.huizhaoquan.ui.adapter.GoodsGridBinder;
import com.quavanor.huizhaoquan.ui.adapter.GoodsListBinder;
import com.quavanor.huizhaoquan.ui.adapter.SectionBinder;
import com.quavanor.huizhaoquan.ui.adapter.SlideshowItem;
import com.quavanor.huizhaoquan.ui.dialog.HomeAdPopupDialogFragment;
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
import java.util.Arrays;
import java.util.List;

import cn.soldador.pig.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.reset();
        // Each test starts MainActivity as on a later launch rather than the first one. The
        // red-packet test sets this again because it calls reset a second time.
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setFirstStart(false);
    }

    @Test
    public void homeTabShowsTheServersCategoriesAndCachesThem() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View indicator = main.findViewById(R.id.indicator);
        // Categories arrive in the background, so wait for all seven titles before reading them:
        // the fixed 首页 tab plus the six categories the server gives.
        TestEnv.await(() -> TestEnv.texts(indicator).size() == 7);
        assertEquals(Arrays.asList("首页", "女装", "男装", "美食", "美妆", "居家", "母婴"), TestEnv.texts(indicator));
        AppDatabase database = AppDatabase.getInstance(main);
        // The six top categories are also stored, and category 1, the one openCategoryList opens
        // as 女装, has its two sub categories stored.
        assertEquals(6, database.getCategoryDao().getTopCategories().blockingFirst().size());
        assertEquals(2, database.getCategoryDao().getSubCategories("1").blockingGet().size());
    }

    @Test
    public void categoriesFallBackToTheCacheWhenTheRequestFails() throws Exception {
        Category cached = new Category();
        cached.setId("9");
        cached.setName("缓存分类");
        // Stored before the activity starts so that, with the server stopped, only cached
        // categories can show: 首页 plus 缓存分类 makes 2.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getCategoryDao().insert(Arrays.asList(cached));
        TestEnv.stopServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View indicator = main.findViewById(R.id.indicator);
        TestEnv.await(() -> TestEnv.texts(indicator).size() == 2);
        assertEquals(Arrays.asList("首页", "缓存分类"), TestEnv.texts(indicator));
    }

    @Test
    public void homeListShowsBannerSectionsProductsAndAppendsTheNextPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GoodsListFragment list = TestEnv.awaitFragment(main, GoodsListFragment.class);
        RecyclerView recyclerView = list.getView().findViewById(R.id.recyclerview);
        // The first page holds ten product rows, below the slideshow, section and carousel rows
        // asserted next.
        TestEnv.await(() -> TestEnv.count(recyclerView, GoodsListBinder.class) == 10);
        List<Item> items = TestEnv.items(recyclerView);
        assertTrue(items.get(0) instanceof SlideshowItem);
        assertTrue(items.get(1) instanceof SectionBinder);
        assertTrue(items.get(2) instanceof CarouselBinder);

        // A scroll far past the end reaches the bottom and asks for the next page. Ten more
        // products give 20, so the page is appended rather than replacing the first ten.
        recyclerView.scrollBy(0, 100000);
        TestEnv.await(() -> TestEnv.count(recyclerView, GoodsListBinder.class) == 20);
    }

    @Test
    public void homeShowsTheServersPicturesWithTheSectionsInOneRow() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GoodsListFragment list = TestEnv.awaitFragment(main, GoodsListFragment.class);
        RecyclerView recyclerView = list.getView().findViewById(R.id.recyclerview);
        TestEnv.await(() -> TestEnv.count(recyclerView, GoodsListBinder.class) == 10);
        List<Item> items = TestEnv.items(recyclerView);
        // Adapter position of the first product row, used at the end to scroll that row into view.
        int product = items.indexOf(items.stream().filter(GoodsListBinder.class::isInstance).findFirst().get());
        View banner = recyclerView.findViewHolderForAdapterPosition(0).itemView;
        View sections = recyclerView.findViewHolderForAdapterPosition(1).itemView;
        // Waits until the banner has at least one loaded picture and the sections row exactly
        // four, one for each section image checked below.
        TestEnv.await(() -> loadedPictures(banner) > 0 && loadedPictures(sections) == 4);
        // The banner row must be exactly as tall as its pager.
        assertEquals(banner.findViewById(R.id.viewPager).getHeight(), banner.getHeight());
        int[] first = new int[2];
        sections.findViewById(R.id.iv_nine).getLocationOnScreen(first);
        // Each of the other three section pictures must share iv_nine's top edge and lie to its
        // right, which keeps all four in one row. Their order among themselves is not checked.
        for (int id : new int[]{R.id.iv_big, R.id.iv_rank, R.id.iv_red_packet}) {
            int[] other = new int[2];
            sections.findViewById(id).getLocationOnScreen(other);
            assertEquals(first[1], other[1]);
            assertTrue(other[0] > first[0]);
        }

        // The ad popup also opens on the home screen and must get its picture.
        HomeAdPopupDialogFragment popup = TestEnv.awaitFragment(main, HomeAdPopupDialogFragment.class);
        TestEnv.await(() -> TestEnv.loaded(popup.getView().findViewById(R.id.iv_ad)));

        // The product row may be off screen and unbound, so scroll to it and wait until its holder
        // exists and a picture in it has loaded.
        recyclerView.scrollToPosition(product);
        TestEnv.await(() -> recyclerView.findViewHolderForAdapterPosition(product) != null
                && loadedPictures(recyclerView.findViewHolderForAdapterPosition(product).itemView) > 0);
    }

    /**
     * Counts the loaded ImageViews in a subtree by depth-first recursion. A view that is neither
     * an ImageView nor a ViewGroup counts 0, because the loop's instanceof test stops it at once.
     * A layout holding four loaded images, nested at any depth, gives 4.
     */
    private static int loadedPictures(View view) {
        if (view instanceof ImageView) {
            return TestEnv.loaded((ImageView) view) ? 1 : 0;
        }
        int loaded = 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            loaded += loadedPictures(((ViewGroup) view).getChildAt(i));
        }
        return loaded;
    }

    @Test
    public void sortChangeReloadsInTheNewOrder() throws Exception {
        GoodsListFragment list = openCategoryList();
        RecyclerView recyclerView = list.getView().findViewById(R.id.recyclerview);

        TabLayout sortTabs = (TabLayout) ((ViewGroup) list.getView().findViewById(R.id.conditionView)).getChildAt(0);
        // Tab 1 of the sort bar must sort by price: its first select must give a full page in
        // falling price.
        sortTabs.getTabAt(1).select();
        TestEnv.await(() -> isDescendingByPrice(recyclerView));
        // Selecting the same tab again must leave descending order while still showing a full page
        // of ten.
        sortTabs.getTabAt(1).select();
        TestEnv.await(() -> !isDescendingByPrice(recyclerView) && TestEnv.count(recyclerView, GoodsGridBinder.class) == 10);
    }

    @Test
    public void listViewMadeAgainLoadsAgainWithOneSetOfSortTabs() throws Exception {
        GoodsListFragment list = openCategoryList();

        // What a pager does with a page it keeps: the view goes, the fragment stays.
        list.getFragmentManager().beginTransaction().detach(list).commitNow();
        // After reattaching, the rebuilt view must load its products again and build its sort tabs
        // only once: three tabs, with no second set added.
        list.getFragmentManager().beginTransaction().attach(list).commitNow();
        RecyclerView recyclerView = list.getView().findViewById(R.id.recyclerview);
        TestEnv.await(() -> TestEnv.count(recyclerView, GoodsGridBinder.class) == 10);
        TabLayout sortTabs = (TabLayout) ((ViewGroup) list.getView().findViewById(R.id.conditionView)).getChildAt(0);
        assertEquals(3, sortTabs.getTabCount());
    }

    @Test
    public void closedRedPacketPopupShowsAgainWhenTheUserChanges() throws Exception {
        // Reseeds with is_receive_newpack set to "0" on the first seed user, the case in which
        // this test expects the popup.
        TestEnv.reset(seed -> seed.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("is_receive_newpack", "0"));
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setFirstStart(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeAdPopupDialogFragment popup = TestEnv.awaitFragment(main, HomeAdPopupDialogFragment.class);
        TestEnv.click(popup.getView().findViewById(R.id.iv_close));
        // Closing must remove the dialog from the fragment manager, so the later await proves it
        // was shown anew.
        TestEnv.await(() -> TestEnv.findFragment(main.getSupportFragmentManager(), HomeAdPopupDialogFragment.class) == null);

        // Signing in counts as a change of user, and the closed popup must come back.
        TestEnv.signInSeedUser();
        TestEnv.awaitFragment(main, HomeAdPopupDialogFragment.class);
    }

    @Test
    public void failedRequestShowsTheErrorState() throws Exception {
        // With the server stopped before launch, the home list's first request fails. Its state
        // view must then show the failure message and a retry action.
        TestEnv.stopServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GoodsListFragment list = TestEnv.awaitFragment(main, GoodsListFragment.class);
        View stateView = list.getView().findViewById(R.id.state_view);
        TestEnv.await(() -> TestEnv.texts(stateView).contains("网络状态待提升，点击重试"));
        assertTrue(TestEnv.texts(stateView).contains("重试"));
    }




    /** The 女装 product list, once its first page shows. */
    private static GoodsListFragment openCategoryList() throws Exception {
        // Category id 1 is the one whose two sub categories the first test counts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class)
                .putExtra("EXTRA_CATEGORY_ID", "1").putExtra("EXTRA_TITLE", "女装");
        ProductListActivity activity = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        GoodsListFragment list = TestEnv.awaitFragment(activity, GoodsListFragment.class);
        TestEnv.await(() -> TestEnv.count(list.getView().findViewById(R.id.recyclerview), GoodsGridBinder.class) == 10);
        return list;
    }

    private static boolean isDescendingByPrice(RecyclerView recyclerView) {
        // Starts at the largest float so the first price always passes. Equal neighbours pass too,
        // since only a rise fails: 30, 20, 20 is descending, but 30, 40 is not. Requiring exactly
        // ten products makes a half-loaded or reloading list count as not yet sorted.
        float previous = Float.MAX_VALUE;
        int products = 0;
        for (Item item : TestEnv.items(recyclerView)) {
            if (item instanceof GoodsGridBinder) {
                float price = Float.parseFloat(((GoodsGridBinder) item).getProduct().getCoupon_after_price());
                if (price > previous) {
                    return false;
                }
                previous = price;
                products++;
            }
        }
        return products == 10;
    }
}
