/*
 * Launcher screen that builds the bottom tabs once and keeps the config tables current. onCreate
 * saves OpenInstall data and sends a first start to GuideActivity. Otherwise it builds the tabs at
 * once from a single stored config row, then fetches the server config, checks for an update and
 * may prompt for a phone. setupTabs returns early once the pager has an adapter, so whichever
 * comes first among the stored config, the server reply and the error fallback decides whether the
 * search tab shows. The page extra only moves the pager.
 */
package com.quavanor.huizhaoquan.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.quavanor.huizhaoquan.adapter.MainTabPagerAdapter;
import com.quavanor.huizhaoquan.api.ApiClient;
import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.data.ConfigDao;
import com.quavanor.huizhaoquan.model.Config;
import com.quavanor.huizhaoquan.model.CopyConfig;
import com.quavanor.huizhaoquan.model.HotKey;
import com.quavanor.huizhaoquan.model.User;
import com.quavanor.huizhaoquan.model.WithdrawConfig;
import com.quavanor.huizhaoquan.ui.GuideActivity;
import com.quavanor.huizhaoquan.ui.base.activity.BaseActivity;
import com.quavanor.huizhaoquan.ui.login.BindPhoneActivity;
import com.quavanor.huizhaoquan.ui.widget.BindMobileHintDialog;
import com.quavanor.huizhaoquan.util.AppSettings;
import com.quavanor.huizhaoquan.util.AppUpdater;
import com.quavanor.huizhaoquan.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

import cn.soldador.pig.R;
import timber.log.Timber;

/**
 * The home and launcher: the bottom tabs of MainTabPagerAdapter. The first start shows the guide
 * instead; the "page" extra selects a tab. Each start checks for an update and may ask to bind a
 * phone number.
 */
public class MainActivity extends BaseActivity {

    private ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The install data is reported to the server after a sign-in (LoginActivity.submitOpenInstall).
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                // Saved through SpUtils so the value outlives this activity until a sign-in reads
                // it.
                SpUtils.putString("OPEN_INSTALL_VALUE", appData.getData());
            }
        });
        // Checked after registering the callback, so install data is captured even on the first
        // start that goes to the guide.
        if (AppSettings.getInstance(this).isFirstStart()) {
            startActivity(new Intent(this, GuideActivity.class));
            // finish plus return, so nothing below runs and viewPager stays null.
            finish();
            return;
        }
        viewPager = findViewById(R.id.viewpager);
        // The stored config decides the tabs; on a start with none yet, the server's config does.
        ConfigDao configDao = AppDatabase.getInstance(this).getConfigDao();
        // blockingFirst below waits on the main thread for the stored config's first emission.
        if (configDao.countConfig() == 1) {
            // find_coupon_show 1 shows the search tab; any other value, e.g. 0, hides it.
            setupTabs(configDao.getConfig().blockingFirst().getFind_coupon_show() == 1);
        }
        // Runs even when tabs were just built: the fresh config is still stored, and setupTabs
        // ignores the second call.
        loadConfig();
        new AppUpdater(this).checkUpdate(false);
        promptBindPhone();
    }

    /** A signed-in user without a phone number is asked to bind one, when the stored config says so. */
    private void promptBindPhone() {
        AppDatabase database = AppDatabase.getInstance(this);
        // blockingGet on an empty Maybe gives null, which skips the prompt; the read runs on the
        // main thread.
        User user = database.getUserDao().findUser().blockingGet();
        // Comparing from Integer.valueOf(1) tolerates a null from getPromptBindPhone, which means
        // no prompt.
        if (user != null && TextUtils.isEmpty(user.getMobile())
                && Integer.valueOf(1).equals(database.getConfigDao().getPromptBindPhone())) {
            new BindMobileHintDialog(this, () -> startActivity(new Intent(this, BindPhoneActivity.class))).show();
        }
    }

    private void setupTabs(boolean showSearchTab) {
        // First caller wins: e.g. a stored 0 followed by a server reply of 1 keeps the search tab
        // hidden until the next start.
        if (viewPager.getAdapter() != null) {
            return;
        }
        // Looked up before the pages are added: their own tab layouts share the id.
        TabLayout tabLayout = findViewById(R.id.tablayout);
        MainTabPagerAdapter adapter = new MainTabPagerAdapter(getSupportFragmentManager(), this, showSearchTab);
        // A limit equal to the page count keeps every page alive, so switching tabs never
        // recreates a page's fragment view.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        // One custom tab per page in page order, so tab i matches page i.
        for (int i = 0; i < adapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(adapter.createTabView(i)));
        }
        // These two listeners keep pager and tabs in step both ways: a swipe moves the tab, a tab
        // tap moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // Applies the launching intent's page extra once the pager has pages; 0 when absent.
        selectPage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to the running activity moves to its page without rebuilding the tabs.
        selectPage(intent);
    }

    private void selectPage(Intent intent) {
        // ViewPager clamps an out-of-range index to the last page; false skips the scroll
        // animation.
        viewPager.setCurrentItem(intent.getIntExtra("page", 0), false);
    }

    /** Stores the server's config (with its withdraw amounts) and copy config (with the hot keys). */
    private void loadConfig() {
        AppDatabase database = AppDatabase.getInstance(this);
        // No scheduler is set here, so the tabs are built through runOnUiThread whatever thread
        // this runs on.
        addDisposable(ApiClient.getService().getConfig().subscribe(model -> {
            Config config = model.getItems();
            List<WithdrawConfig> withdrawConfigs = new ArrayList<>();
            // Collects withdraw rows for every type from TYPE_ALIPAY through TYPE_PHONE_FEE, which
            // relies on the type constants being consecutive ints.
            for (int type = WithdrawConfig.TYPE_ALIPAY; type <= WithdrawConfig.TYPE_PHONE_FEE; type++) {
                withdrawConfigs.addAll(WithdrawConfig.getWithDrawByConfig(type, config));
            }
            // Delete then insert, so the stored set is exactly this reply's.
            database.getWithdrawConfigDao().deleteAll();
            database.getWithdrawConfigDao().insertWithdrawConfigs(withdrawConfigs);
            // Replaced whole, which leaves one row, so countConfig() == 1 holds on the next start.
            database.getConfigDao().deleteAll();
            database.getConfigDao().insert(config);
            runOnUiThread(() -> setupTabs(config.getFind_coupon_show() == 1));
        }, error -> {
            Timber.e(error, "config");
            // On failure the tabs still appear, without the search tab, unless they were already
            // built.
            runOnUiThread(() -> setupTabs(false));
        }));
        addDisposable(ApiClient.getService().getCopyConfig().subscribe(model -> {
            CopyConfig copyConfig = model.getItems();
            database.getCopyConfigDao().deleteAll();
            database.getCopyConfigDao().insert(copyConfig);
            List<HotKey> hotKeys = new ArrayList<>();
            // A null keyword string leaves the hot key table empty after the replace below.
            if (copyConfig.getHot_search_keyword() != null) {
                // Splits on ASCII or full-width commas: "a, b，,c" gives "a", " b", "", "c", which
                // trimming and the empty check turn into a, b, c.
                for (String keyword : copyConfig.getHot_search_keyword().split("[,，]")) {
                    if (!keyword.trim().isEmpty()) {
                        hotKeys.add(new HotKey(keyword.trim()));
                    }
                }
            }
            // Replaced whole, so keywords dropped on the server disappear here too.
            database.getHotKeyDao().deleteAll();
            database.getHotKeyDao().insertHotKeys(hotKeys);
        }, error -> Timber.e(error, "copy config")));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }
}
