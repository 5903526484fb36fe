/*
 * Robolectric tests of the search screen against the test server and database. Most tests go
 * through search, which types a keyword, taps search and returns the Groupie adapter of the
 * GoodsListFragment that shows the results. They then wait for the item count they expect before
 * checking rows, toasts or the stored history. History is read and written directly through the
 * database field, so a test can seed it before the activity starts or check what a search stored.
 */
package com.quavanor.huizhaoquan.ui.search;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.quavanor.huizhaoquan.TestEnv;
import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.model.SearchHistory;
import com.quavanor.huizhaoquan.ui.adapter.GoodsGridBinder;
import com.quavanor.huizhaoquan.ui.adapter.SearchEmptyBinder;
import com.quavanor.huizhaoquan.ui.home.GoodsListFragment;
import com.xwray.groupie.GroupAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.soldador.pig.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * The app's database, used directly to seed search history and to check what searches store.
     */
    private AppDatabase database;

    @Before
    public void setUp() throws Exception {
        TestEnv.reset();
        database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void searchShowsMatchingProductsAndRecordsTheKeyword() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        GroupAdapter results = search(activity, "口红");
        // The search must give five rows, each a product whose title contains the keyword.
        TestEnv.await(() -> results.getItemCount() == 5);
        for (int i = 0; i < results.getItemCount(); i++) {
            assertTrue(((GoodsGridBinder) results.getItem(i)).getProduct().getTitle().contains("口红"));
        }
        // The keyword must be stored as the first history entry.
        assertEquals("口红", database.getSearchHistoryDao().getSearchHistories().blockingFirst().get(0).getName());
    }

    @Test
    public void typingShowsSuggestions() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_search)).setText("连衣裙");
        RecyclerView suggestions = activity.findViewById(R.id.rv_suggest);
        // Typing alone, without tapping search, must show the suggestion list at once. Its rows
        // then arrive in the background.
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        // Waits twice: first for rows in the adapter, then for bound rows whose text can be read.
        TestEnv.await(() -> suggestions.getAdapter().getItemCount() > 0);
        TestEnv.await(() -> TestEnv.texts(suggestions).size() > 0);
        assertTrue(TestEnv.texts(suggestions).get(0).contains("连衣裙"));
    }

    @Test
    public void searchWithNoMatchShowsTheEmptyRowAndHotProducts() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        GroupAdapter results = search(activity, "没有这种商品");
        // No match gives eleven rows: the empty row at position 0 and ten hot products after it,
        // the last at position 10.
        TestEnv.await(() -> results.getItemCount() == 11);
        assertTrue(results.getItem(0) instanceof SearchEmptyBinder);
        assertTrue(results.getItem(10) instanceof GoodsGridBinder);
        GoodsListFragment fragment = TestEnv.findFragment(activity.getSupportFragmentManager(), GoodsListFragment.class);
        // Position 0 is on screen, so its holder is bound and its text and image can be checked.
        View empty = ((RecyclerView) fragment.getView().findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(0).itemView;
        assertTrue(TestEnv.texts(empty).contains("抱歉，没有找到相关商品"));
        assertTrue(((ImageView) empty.findViewById(R.id.iv_empty)).getDrawable() != null);
    }

    @Test
    public void keywordExtraSearchesOnceAndReturningKeepsTheResults() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("keyword", "口红");
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class, intent).setup();
        GoodsListFragment results = TestEnv.awaitFragment(search.get(), GoodsListFragment.class);
        // A pause and resume, as on coming back to the screen, must keep the very same results
        // fragment. TestEnv.settle lets any work the resume starts run before the check.
        search.pause().resume();
        TestEnv.settle();
        assertSame(results, TestEnv.findFragment(search.get().getSupportFragmentManager(), GoodsListFragment.class));
    }

    @Test
    public void sortChangeAfterTheLastPageLetsTheSearchPageAgain() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        GroupAdapter results = search(activity, "精选");
        // 精选 gives a first page of ten. The scroll to the end loads two more, 12 in all, and a
        // further scroll finds no more and shows the toast.
        TestEnv.await(() -> results.getItemCount() == 10);
        GoodsListFragment fragment = TestEnv.findFragment(activity.getSupportFragmentManager(), GoodsListFragment.class);
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerview);
        list.scrollBy(0, 100000);
        TestEnv.await(() -> results.getItemCount() == 12);
        list.scrollBy(0, 100000);
        TestEnv.await(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));

        TabLayout sortTabs = (TabLayout) ((ViewGroup) fragment.getView().findViewById(R.id.conditionView)).getChildAt(0);
        // Kept to detect the reload: a new sort must put another object at item 0.
        Object before = results.getItem(0);
        sortTabs.getTabAt(2).select();
        TestEnv.await(() -> results.getItem(0) != before);
        // After the sort the search must page again from its start, reaching 12 again rather than
        // staying stopped at the end it reached before.
        list.scrollBy(0, 100000);
        TestEnv.await(() -> results.getItemCount() == 12);
    }

    @Test
    public void clearingTheHistoryEmptiesIt() throws Exception {
        database.getSearchHistoryDao().insertSearchHistory(new SearchHistory("面膜"));
        database.getSearchHistoryDao().insertSearchHistory(new SearchHistory("收纳"));
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView history = activity.findViewById(R.id.recyclerview);
        // Two stored keywords give two history rows.
        TestEnv.await(() -> history.getAdapter().getItemCount() == 2);

        TestEnv.click(activity.findViewById(R.id.tv_delete));
        // Checked without waiting: the click must empty the list at once, and the stored history
        // with it.
        assertEquals(0, history.getAdapter().getItemCount());
        assertTrue(database.getSearchHistoryDao().getSearchHistories().blockingFirst().isEmpty());
    }

    /**
     * Types the keyword, taps search and returns the results adapter once the results fragment
     * exists. The content area must be visible straight after the click, but the fragment may come
     * later, hence the await.
     */
    private static GroupAdapter search(SearchActivity activity, String keyword) throws Exception {
        ((EditText) activity.findViewById(R.id.et_search)).setText(keyword);
        TestEnv.click(activity.findViewById(R.id.tv_search));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content).getVisibility());
        TestEnv.await(() -> TestEnv.findFragment(activity.getSupportFragmentManager(), GoodsListFragment.class) != null);
        GoodsListFragment fragment = TestEnv.findFragment(activity.getSupportFragmentManager(), GoodsListFragment.class);
        return (GroupAdapter) ((RecyclerView) fragment.getView().findViewById(R.id.recyclerview)).getAdapter();
    }
}
