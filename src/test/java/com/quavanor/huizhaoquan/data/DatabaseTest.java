/*
 * Checks the Room database AppDatabase through its DAOs, and the migration path from schema
 * version 2 to 6. setUp resets the test environment, which nulls the AppDatabase singleton, so
 * getInstance builds a new instance for each test. Most tests insert through a DAO and read back
 * through its reactive getter with blockingFirst or blockingGet. The migration test instead writes
 * an old database file by hand before Room first opens it.
 */
package com.quavanor.huizhaoquan.data;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quavanor.huizhaoquan.TestEnv;
import com.quavanor.huizhaoquan.model.Category;
import com.quavanor.huizhaoquan.model.Config;
import com.quavanor.huizhaoquan.model.CopyConfig;
import com.quavanor.huizhaoquan.model.User;
import com.quavanor.huizhaoquan.model.ViewHistory;
import com.quavanor.huizhaoquan.model.WithdrawConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * Obtained fresh in setUp for every test.
     */
    private AppDatabase database;

    @Before
    public void setUp() throws Exception {
        TestEnv.reset();
        database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void userRoundTripThroughTheReactiveGetter() {
        User user = new User();
        user.setUserid("42");
        user.setNickname("小明");
        user.setMoney(30);
        database.getUserDao().insertUser(user);
        // Called with no user id, so the mobile number lands on the user stored just above, the
        // only row.
        database.getUserDao().updateMobile("13800000000");

        User stored = database.getUserDao().findUser().blockingGet();
        assertEquals("小明", stored.getNickname());
        assertEquals(30, stored.getMoney());
        assertEquals("13800000000", stored.getMobile());
        // deleteAllUsers returns the number of rows removed, here the single user.
        assertEquals("42", database.getUserDao().getUserid());
        assertEquals(1, database.getUserDao().deleteAllUsers());
        // findUser completes empty once no user row is left.
        assertTrue(database.getUserDao().findUser().isEmpty().blockingGet());
    }

    @Test
    public void viewHistoryInsertListAndClear() {
        // g1 is inserted twice, and goods_id is the primary key, so the table ends with two rows,
        // not three.
        for (String id : Arrays.asList("g1", "g2", "g1")) {
            ViewHistory history = new ViewHistory();
            history.setGoods_id(id);
            database.getViewHistoryDao().insertViewHistory(history);
        }
        assertEquals(2, database.getViewHistoryDao().observeViewHistories().blockingFirst().size());
        assertEquals(2, database.getViewHistoryDao().deleteAll());
        assertTrue(database.getViewHistoryDao().observeViewHistories().blockingFirst().isEmpty());
    }

    @Test
    public void categoriesReplacedAndChildrenReadByParent() {
        CategoryDao dao = database.getCategoryDao();
        // deleteAll wipes this first batch, so neither "1" nor its child "101" survives into the
        // reads below.
        dao.insert(Arrays.asList(category("1", null), category("101", "1"), category("2", null)));
        dao.deleteAll();
        dao.insert(Arrays.asList(category("3", null), category("301", "3"), category("302", "3")));

        // Top categories are the rows with no parentId. Only "3" is left, and "301" and "302" come
        // back as its children.
        List<Category> top = dao.getTopCategories().blockingFirst();
        assertEquals(1, top.size());
        assertEquals("3", top.get(0).getId());
        assertEquals(2, dao.getSubCategories("3").blockingGet().size());
        assertTrue(dao.getSubCategories("1").blockingGet().isEmpty());
    }

    @Test
    public void configAndCopyConfigStoredAndRead() {
        Config config = new Config();
        config.setTaobaoke_pid("mm_1_2_3");
        config.setFind_coupon_show(1);
        config.setIs_prompt_bind_phone(1);
        database.getConfigDao().insert(config);
        CopyConfig copyConfig = new CopyConfig();
        copyConfig.setShare_apprentice_title("title");
        copyConfig.setSearch_word("搜索词");
        database.getCopyConfigDao().insert(copyConfig);

        // Exactly one Config row exists after the single insert.
        assertEquals(1, database.getConfigDao().countConfig());
        assertEquals("mm_1_2_3", database.getConfigDao().getConfig().blockingFirst().getTaobaoke_pid());
        // getPromptBindPhone returns the stored is_prompt_bind_phone flag as an Integer.
        assertEquals(Integer.valueOf(1), database.getConfigDao().getPromptBindPhone());
        assertEquals("搜索词", database.getCopyConfigDao().getCopyConfig().blockingFirst().getSearch_word());
    }

    @Test
    public void withdrawConfigsFilteredByType() {
        Config config = new Config();
        // Each inner pair is read as money and then real money, so "20","19" becomes the second
        // Alipay row, with real money 19.
        config.setAlipay_cash_set(Arrays.asList(Arrays.asList("10", "10"), Arrays.asList("20", "19")));
        config.setWechat_cash_set(Arrays.asList(Arrays.asList("5", "5")));
        WithdrawConfigDao dao = database.getWithdrawConfigDao();
        // Both payment types share one table, told apart by type, and the reads below filter on
        // it. The key is (type, money), so the same amount may appear under both types.
        dao.insertWithdrawConfigs(WithdrawConfig.getWithDrawByConfig(WithdrawConfig.TYPE_ALIPAY, config));
        dao.insertWithdrawConfigs(WithdrawConfig.getWithDrawByConfig(WithdrawConfig.TYPE_WECHAT_PAY, config));

        List<WithdrawConfig> alipay = dao.getWithdrawConfigs(WithdrawConfig.TYPE_ALIPAY).blockingFirst();
        assertEquals(2, alipay.size());
        // Index 1 relies on the rows coming back in insert order: 10/10 first, then 20/19.
        assertEquals(Integer.valueOf(19), alipay.get(1).getRealMoney());
        assertEquals(1, dao.getWithdrawConfigs(WithdrawConfig.TYPE_WECHAT_PAY).blockingFirst().size());
    }

    @Test
    public void versionTwoDatabaseMigratesToSix() throws Exception {
        // The file must carry the name AppDatabase opens. Otherwise Room would create a new
        // version-6 database and the read below would not find user 7.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("app.db");
        // The databases directory may not exist yet in a fresh Robolectric app, and opening a file
        // in a missing directory fails.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String table : version6Tables()) {
            // Removing these column fragments from the version-6 statements gives the version-2
            // layout. Category loses keywords, User loses coupon_money, and ViewHistory loses
            // coupon_after_price, coupon_start_time, stitle and sid.
            old.execSQL(table.replace(", `keywords` TEXT", "").replace(", `coupon_money` TEXT", "")
                    .replace(", `coupon_after_price` TEXT, `coupon_start_time` TEXT", "")
                    .replace(", `stitle` TEXT", "").replace(", `sid` TEXT", ""));
        }
        // Only the key and the NOT NULL columns need values for the row to be accepted.
        old.execSQL("INSERT INTO User (userid, money, is_binding_taobao, is_pid) VALUES ('7', 5, 0, 0)");
        // The stored user_version is what Room compares with its own version to choose the
        // migrations to run.
        old.setVersion(2);
        old.close();

        // This is the first real access, so here Room opens the file and runs the migrations from
        // 2 through 6.
        SupportSQLiteDatabase migrated = database.getOpenHelper().getWritableDatabase();
        assertEquals(6, migrated.getVersion());
        assertEquals("7", database.getUserDao().getUserid());
        // The query would fail if any of the three columns were missing, so getting a cursor
        // already shows the migration added them.
        try (Cursor cursor = migrated.query("SELECT sid, stitle, coupon_after_price FROM ViewHistory")) {
            assertEquals(3, cursor.getColumnCount());
        }
    }

    private static List<String> version6Tables() {
        // Each string must match the replace fragments above character for character, or the
        // replacement silently leaves a column in place.
        return Arrays.asList(
                "CREATE TABLE `User` (`userid` TEXT NOT NULL, `nickname` TEXT, `avatar` TEXT, `mobile` TEXT, `money` INTEGER NOT NULL, `total_money` TEXT, `all_money` TEXT, `freeze_money` TEXT, `invite_num` TEXT, `is_sign` TEXT, `regist_time` TEXT, `notice_point` TEXT, `is_receive_newpack` TEXT, `is_binding_taobao` INTEGER NOT NULL, `is_pid` INTEGER NOT NULL, `coupon_money` TEXT, PRIMARY KEY(`userid`))",
                "CREATE TABLE `ViewHistory` (`goods_id` TEXT NOT NULL, `item_iid` TEXT, `open_iid` TEXT, `sale_volume` TEXT, `title` TEXT, `stitle` TEXT, `image` TEXT, `detail_url` TEXT, `post_fee` REAL NOT NULL, `reserve_price` TEXT, `promotion_price` TEXT, `real_price` TEXT, `shop_coupon` TEXT, `coupon_status` TEXT, `coupon_price` TEXT, `coupon_end_time` TEXT, `coupon_url` TEXT, `coupon_after_price` TEXT, `coupon_start_time` TEXT, `commision` TEXT, `reward` TEXT, `date` TEXT, `sid` TEXT, `coupon_start_time_stamp` INTEGER NOT NULL, `coupon_end_time_stamp` INTEGER NOT NULL, PRIMARY KEY(`goods_id`))",
                "CREATE TABLE `SettingItem` (`item_type` TEXT, `name` TEXT NOT NULL, `desc` TEXT, `image` TEXT, `icon` TEXT, `imageRes` INTEGER NOT NULL, `action` TEXT, `is_wap` TEXT, `is_login` TEXT, `scheme` TEXT, `url` TEXT, `location` TEXT, `catid` TEXT, PRIMARY KEY(`name`))",
                "CREATE TABLE `Category` (`id` TEXT NOT NULL, `name` TEXT, `sort` INTEGER NOT NULL, `icon` TEXT, `parentId` TEXT, `keywords` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE `HotSearch` (`name` TEXT NOT NULL, `keyword` TEXT, `icon` TEXT, PRIMARY KEY(`name`))",
                "CREATE TABLE `HotKey` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))",
                "CREATE TABLE `SearchHistory` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))",
                "CREATE TABLE `WithdrawConfig` (`money` INTEGER NOT NULL, `realMoney` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`type`, `money`))",
                "CREATE TABLE `Config` (`taobaoke_pid` TEXT NOT NULL, `server_url` TEXT, `share_url` TEXT, `logo` TEXT, `wechat_cash_open` INTEGER NOT NULL, `alipay_cash_open` INTEGER NOT NULL, `phonebill_cash_open` INTEGER NOT NULL, `share_type` INTEGER NOT NULL, `is_use_safe_check` INTEGER NOT NULL, `is_goods_share` INTEGER NOT NULL, `find_coupon_show` INTEGER NOT NULL, `coupon_information_callback` INTEGER NOT NULL, `is_prompt_bind_phone` INTEGER NOT NULL, PRIMARY KEY(`taobaoke_pid`))",
                "CREATE TABLE `CopyConfig` (`share_apprentice_title` TEXT NOT NULL, `share_apprentice_desc` TEXT, `withdraw_top_msg` TEXT, `wechat_withdraw_msg` TEXT, `alipay_withdraw_msg` TEXT, `phonebill_withdraw_msg` TEXT, `wechat_withdraw_top_msg` TEXT, `alipay_withdraw_top_msg` TEXT, `phonebill_withdraw_top_msg` TEXT, `freeze_capital_title` TEXT, `search_word` TEXT, `login_top_msg` TEXT, PRIMARY KEY(`share_apprentice_title`))");
    }

    private static Category category(String id, String parentId) {
        // Each category is named "c" plus its id; a null parentId marks a top category.
        Category category = new Category();
        category.setId(id);
        category.setName("c" + id);
        category.setParentId(parentId);
        return category;
    }
}
