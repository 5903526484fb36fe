/*
 * Robolectric tests of the start path through MainActivity: the first-start guide, the home tabs
 * chosen from server or stored config, and the page extra. They also cover the update dialog and
 * its download, and the bind-phone prompt. Most tests clear the AppSettings first-start flag
 * before building MainActivity, because otherwise it forwards to the guide and finishes. Some
 * tests pass TestEnv.reset a function that edits the seed JSON, changing config or version before
 * anything starts. Tests poll the AppDatabase DAOs to learn when the start-up sync has written its
 * data.
 */
package com.quavanor.huizhaoquan.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavanor.huizhaoquan.TestEnv;
import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.model.Config;
import com.quavanor.huizhaoquan.ui.home.MainActivity;
import com.quavanor.huizhaoquan.ui.login.BindPhoneActivity;
import com.quavanor.huizhaoquan.ui.widget.BindMobileHintDialog;
import com.quavanor.huizhaoquan.util.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import cn.soldador.pig.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Fetched after reset in setUp; tests poll its DAOs to detect when start-up syncing has stored
     * the config.
     */
    private AppDatabase database;

    @Before
    public void setUp() throws Exception {
        TestEnv.reset();
        database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firstStartShowsTheGuideWhoseStartButtonReachesHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On a first start MainActivity only forwards to the guide and finishes itself.
        Intent guideIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        assertTrue(main.isFinishing());

        // Built from the intent main started, so any extras it carried reach the guide.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        GuideFragment page = TestEnv.awaitFragment(guide, GuideFragment.class);
        View picture = page.getView().findViewById(R.id.iv);
        // The picture spans the full page width and takes more than half the page height.
        assertEquals(page.getView().getWidth(), picture.getWidth());
        assertTrue(picture.getHeight() > page.getView().getHeight() / 2);
        AppSettings settings = AppSettings.getInstance(guide);
        // The guide clears the first-start flag on its own, asynchronously, which is what lets a
        // later start skip it.
        TestEnv.await(() -> !settings.isFirstStart());
        TestEnv.click(guide.findViewById(R.id.tv_start));
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterStartShowsHomeTabsAndStoresTheConfig() throws Exception {
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setFirstStart(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(main.isFinishing());

        // One stored config row plus four hot keys mark the end of the start-up fetch; the tabs
        // are checked only after that.
        TestEnv.await(() -> database.getConfigDao().countConfig() == 1
                && database.getHotKeyDao().getHotKeys().blockingFirst().size() == 4);
        // With no stored config yet, the server's config (find_coupon_show 1) decides the tabs.
        TestEnv.await(() -> tabTitles(main).equals("首页 找券 9.9包邮 我的"));
        // The seed's pid and search word must be stored unchanged, and getWithdrawConfigs(3) must
        // find three withdraw rows.
        assertEquals("mm_0000_0000_0000", database.getConfigDao().getConfig().blockingFirst().getTaobaoke_pid());
        assertEquals("搜索商品名或粘贴宝贝标题", database.getCopyConfigDao().getCopyConfig().blockingFirst().getSearch_word());
        assertEquals(3, database.getWithdrawConfigDao().getWithdrawConfigs(3).blockingFirst().size());

        // A later start follows the stored config at once.
        Config stored = database.getConfigDao().getConfig().blockingFirst();
        // Deleting before inserting keeps exactly one config row, now with find_coupon_show 0.
        stored.setFind_coupon_show(0);
        database.getConfigDao().deleteAll();
        database.getConfigDao().insert(stored);
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Asserted without await, so the tab bar must already match the stored row when setup
        // returns.
        assertEquals("首页 9.9包邮 我的", tabTitles(next));
    }

    @Test
    public void startWithNoStoredConfigHidesTheSearchTabWhenTheServerSaysSo() throws Exception {
        // The server's config hides the search tab here, and nothing is stored yet, so only the
        // server reply can decide.
        TestEnv.reset(seed -> seed.getAsJsonObject("config").addProperty("find_coupon_show", 0));
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setFirstStart(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestEnv.await(() -> tabTitles(main).equals("首页 9.9包邮 我的"));
    }

    @Test
    public void pageExtraSelectsThatTab() throws Exception {
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setFirstStart(false);
        // Page 2 is the third tab of the pager.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The pager may select the page after setup returns, so the current item is polled for.
        TestEnv.await(() -> ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem() == 2);
    }

    @Test
    public void updateDialogShowsOnlyForANewerVersionAndItsDownloadIsNotInstalled() throws Exception {
        // With the server reporting version 1.0, no update dialog is expected.
        TestEnv.reset(seed -> seed.getAsJsonObject("version").addProperty("version", "1.0"));
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setFirstStart(false);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waiting for the config and then settling gives the version check time to finish before
        // asserting that no dialog appeared.
        TestEnv.await(() -> database.getConfigDao().countConfig() == 1);
        TestEnv.settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Second part: the default seed is restored, so the update dialog does appear.
        TestEnv.reset();
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setFirstStart(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestEnv.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本升级", shadowOf(update).getTitle().toString());
        // Accepting the update starts the download behind a progress dialog.
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download's target file under external storage, which must be gone once the download
        // is refused.
        File apk = new File(Environment.getExternalStorageDirectory(), "惠找券/app.apk");
        // The progress dialog closes at 100%; the download that the signature check refuses is deleted.
        TestEnv.await(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing()
                && TestEnv.serverLog().contains("app.apk sent") && !apk.exists());
        TestEnv.settle();
        // No activity is started, so the refused file is never handed on to be installed.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void failedUpdateDownloadClosesItsProgress() throws Exception {
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setFirstStart(false);
        Robolectric.buildActivity(MainActivity.class).setup();
        TestEnv.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The server is stopped before accepting, so the download fails; the wait then checks that
        // its progress dialog was still dismissed.
        TestEnv.stopServer();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.await(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void signedInStartWithoutAPhoneAsksToBindOne() throws Exception {
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setFirstStart(false);
        TestEnv.signInSeedUser();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The first start syncs and stores the config, so the second start below runs on stored
        // data.
        TestEnv.await(() -> database.getConfigDao().countConfig() == 1);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // getShownDialogs counts every dialog shown so far, so one means the prompt has appeared
        // once across both starts.
        assertEquals(1, bindPrompts().size());
        TestEnv.click(bindPrompts().get(0).findViewById(R.id.to_bind));
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        database.getUserDao().updateMobile("13912345678");
        Robolectric.buildActivity(MainActivity.class).setup();
        // After a mobile is stored, a further start adds no prompt, and the total stays at one.
        assertEquals(1, bindPrompts().size());
    }

    private static List<Dialog> bindPrompts() {
        // Keeps only bind prompts out of every dialog shown so far; the count therefore
        // accumulates within a test.
        return ShadowDialog.getShownDialogs().stream().filter(BindMobileHintDialog.class::isInstance).collect(Collectors.toList());
    }

    private static String tabTitles(MainActivity main) {
        // The home's own tab bar follows its pager; the pages hold tab layouts of their own.
        TabLayout tabs = (TabLayout) ((ViewGroup) main.findViewById(R.id.viewpager).getParent()).getChildAt(1);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.title);
            // Adds a space before every title but the first, so three tabs give three titles
            // joined by single spaces.
            titles.append(i == 0 ? "" : " ").append(title.getText());
        }
        return titles.toString();
    }
}
