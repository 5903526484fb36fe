/*
 * Defines the app's Room database: ten tables, a check of their schema after an upgrade, and one
 * instance of each DAO. createOpenHelper plugs a RoomOpenHelper delegate into the SQLite open
 * helper. Opening the database then runs createAllTables on first creation, validateMigration
 * after an upgrade, and onOpen on every open; onOpen stores the connection and initialises the
 * invalidation tracker. The DAO getters use the database object as their shared lock and pass it
 * to each implementation. The ten table names are repeated in the DDL, the drop list, the tracker,
 * the schema checks and clearAllTables, and all of them must stay in step.
 */
package com.quavanor.huizhaoquan.data;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Callers reach the tables only through the abstract getters it overrides, so the DAO fields below
 * are its whole per-instance state besides what the Room base class holds.
 */
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field stays null until its getter first runs; volatile makes the write done inside
   * the lock visible to later unlocked reads on other threads.
   */
  private volatile UserDao userDao;

  private volatile SettingItemDao settingItemDao;

  private volatile ViewHistoryDao viewHistoryDao;

  private volatile CategoryDao categoryDao;

  private volatile HotSearchDao hotSearchDao;

  private volatile HotKeyDao hotKeyDao;

  private volatile ConfigDao configDao;

  private volatile CopyConfigDao copyConfigDao;

  private volatile WithdrawConfigDao withdrawConfigDao;

  private volatile SearchHistoryDao searchHistoryDao;

  /**
   * Built once with the database and final, so unlike the other DAOs it needs neither lazy
   * creation nor a lock.
   */
  private final CouponDao couponDao = new CouponDao() {
  };

  /**
   * Called by the Room base class to obtain the SQLite helper; every schema callback below is
   * reached through the helper returned here.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 6 is the schema version; the hash passed as the last argument must equal the one stored
    // in room_master_table by createAllTables, or opening an existing file is refused.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Removes all ten entity tables so createAllTables can rebuild them; IF EXISTS lets it run
        // on a file missing some of them, and room_master_table is left for createAllTables to
        // overwrite.
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `ViewHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `SettingItem`");
        _db.execSQL("DROP TABLE IF EXISTS `Category`");
        _db.execSQL("DROP TABLE IF EXISTS `HotSearch`");
        _db.execSQL("DROP TABLE IF EXISTS `HotKey`");
        _db.execSQL("DROP TABLE IF EXISTS `SearchHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `WithdrawConfig`");
        _db.execSQL("DROP TABLE IF EXISTS `Config`");
        _db.execSQL("DROP TABLE IF EXISTS `CopyConfig`");
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Keyed by userid; besides the key, only money, is_binding_taobao and is_pid are NOT NULL,
        // and validateMigration must list exactly these flags or the check fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userid` TEXT NOT NULL, `nickname` TEXT, `avatar` TEXT, `mobile` TEXT, `money` INTEGER NOT NULL, `total_money` TEXT, `all_money` TEXT, `freeze_money` TEXT, `invite_num` TEXT, `is_sign` TEXT, `regist_time` TEXT, `notice_point` TEXT, `is_receive_newpack` TEXT, `is_binding_taobao` INTEGER NOT NULL, `is_pid` INTEGER NOT NULL, `coupon_money` TEXT, PRIMARY KEY(`userid`))");
        // Keyed by goods_id, so each good occupies at most one history row; post_fee is the only
        // REAL column and the two *_stamp columns are INTEGER NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewHistory` (`goods_id` TEXT NOT NULL, `item_iid` TEXT, `open_iid` TEXT, `sale_volume` TEXT, `title` TEXT, `stitle` TEXT, `image` TEXT, `detail_url` TEXT, `post_fee` REAL NOT NULL, `reserve_price` TEXT, `promotion_price` TEXT, `real_price` TEXT, `shop_coupon` TEXT, `coupon_status` TEXT, `coupon_price` TEXT, `coupon_end_time` TEXT, `coupon_url` TEXT, `coupon_after_price` TEXT, `coupon_start_time` TEXT, `commision` TEXT, `reward` TEXT, `date` TEXT, `sid` TEXT, `coupon_start_time_stamp` INTEGER NOT NULL, `coupon_end_time_stamp` INTEGER NOT NULL, PRIMARY KEY(`goods_id`))");
        // Keyed by name rather than item_type, so two items with the same name cannot coexist even
        // if their item_type differs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SettingItem` (`item_type` TEXT, `name` TEXT NOT NULL, `desc` TEXT, `image` TEXT, `icon` TEXT, `imageRes` INTEGER NOT NULL, `action` TEXT, `is_wap` TEXT, `is_login` TEXT, `scheme` TEXT, `url` TEXT, `location` TEXT, `catid` TEXT, PRIMARY KEY(`name`))");
        // No constraint ties parentId to another row's id, so a child may point at an id that is
        // not stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` TEXT NOT NULL, `name` TEXT, `sort` INTEGER NOT NULL, `icon` TEXT, `parentId` TEXT, `keywords` TEXT, PRIMARY KEY(`id`))");
        // HotSearch, HotKey and SearchHistory are all keyed by name; a second row with the same
        // name breaks the key, and the DAO's conflict handling decides what happens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HotSearch` (`name` TEXT NOT NULL, `keyword` TEXT, `icon` TEXT, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HotKey` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))");
        // The key is the pair (type, money): rows (type 1, money 10) and (type 2, money 10) can
        // both exist, while a second (type 1, money 10) clashes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WithdrawConfig` (`money` INTEGER NOT NULL, `realMoney` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`type`, `money`))");
        // Keyed by taobaoke_pid; the nine INTEGER columns are NOT NULL, while the four TEXT
        // columns besides the key may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Config` (`taobaoke_pid` TEXT NOT NULL, `server_url` TEXT, `share_url` TEXT, `logo` TEXT, `wechat_cash_open` INTEGER NOT NULL, `alipay_cash_open` INTEGER NOT NULL, `phonebill_cash_open` INTEGER NOT NULL, `share_type` INTEGER NOT NULL, `is_use_safe_check` INTEGER NOT NULL, `is_goods_share` INTEGER NOT NULL, `find_coupon_show` INTEGER NOT NULL, `coupon_information_callback` INTEGER NOT NULL, `is_prompt_bind_phone` INTEGER NOT NULL, PRIMARY KEY(`taobaoke_pid`))");
        // Keyed by share_apprentice_title; the other eleven TEXT columns are all nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CopyConfig` (`share_apprentice_title` TEXT NOT NULL, `share_apprentice_desc` TEXT, `withdraw_top_msg` TEXT, `wechat_withdraw_msg` TEXT, `alipay_withdraw_msg` TEXT, `phonebill_withdraw_msg` TEXT, `wechat_withdraw_top_msg` TEXT, `alipay_withdraw_top_msg` TEXT, `phonebill_withdraw_top_msg` TEXT, `freeze_capital_title` TEXT, `search_word` TEXT, `login_top_msg` TEXT, PRIMARY KEY(`share_apprentice_title`))");
        // Holds the schema identity Room checks on later opens of this file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so running createAllTables
        // again overwrites the hash instead of adding another row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e587de739606bc4d9efa00bf638a68a6\")");
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the tracker is initialised because the tracker and all later queries run
        // against this connection.
        AppDatabase_Impl.this.mDatabase = _db;
        // Sets up change tracking on this connection for the tables named in
        // createInvalidationTracker.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        // mCallbacks is null when no callbacks were registered, so the loop is skipped instead of
        // throwing.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Only forwards to registered callbacks; the tables themselves are created by
        // createAllTables.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Compares each table's expected schema with the one found in the database.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Capacity equals the column count; each Column takes name, declared type, NOT NULL flag
        // and primary-key position, where 0 means not part of the key.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(16);
        // Position 1 marks userid as the sole key column; it is also NOT NULL, matching the DDL in
        // createAllTables.
        _columnsUser.put("userid", new TableInfo.Column("userid", "TEXT", true, 1));
        _columnsUser.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0));
        _columnsUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsUser.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0));
        _columnsUser.put("money", new TableInfo.Column("money", "INTEGER", true, 0));
        _columnsUser.put("total_money", new TableInfo.Column("total_money", "TEXT", false, 0));
        _columnsUser.put("all_money", new TableInfo.Column("all_money", "TEXT", false, 0));
        _columnsUser.put("freeze_money", new TableInfo.Column("freeze_money", "TEXT", false, 0));
        _columnsUser.put("invite_num", new TableInfo.Column("invite_num", "TEXT", false, 0));
        _columnsUser.put("is_sign", new TableInfo.Column("is_sign", "TEXT", false, 0));
        _columnsUser.put("regist_time", new TableInfo.Column("regist_time", "TEXT", false, 0));
        _columnsUser.put("notice_point", new TableInfo.Column("notice_point", "TEXT", false, 0));
        _columnsUser.put("is_receive_newpack", new TableInfo.Column("is_receive_newpack", "TEXT", false, 0));
        _columnsUser.put("is_binding_taobao", new TableInfo.Column("is_binding_taobao", "INTEGER", true, 0));
        _columnsUser.put("is_pid", new TableInfo.Column("is_pid", "INTEGER", true, 0));
        _columnsUser.put("coupon_money", new TableInfo.Column("coupon_money", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        // Foreign-key and index sets are empty because the DDL declares none; adding either to the
        // table means adding it here too.
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        // Reads the live table definition from the opened file so it can be compared with the
        // expected one.
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        // Equality covers name, columns with type, nullability and key position, foreign keys and
        // indices; a type change such as TEXT to INTEGER fails it.
        if (!_infoUser.equals(_existingUser)) {
          // Throwing aborts the open; the tables after the first mismatch are never checked, so
          // the message names only one table.
          throw new IllegalStateException("Migration didn't properly handle User(com.quavanor.huizhaoquan.model.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsViewHistory = new HashMap<String, TableInfo.Column>(25);
        _columnsViewHistory.put("goods_id", new TableInfo.Column("goods_id", "TEXT", true, 1));
        _columnsViewHistory.put("item_iid", new TableInfo.Column("item_iid", "TEXT", false, 0));
        _columnsViewHistory.put("open_iid", new TableInfo.Column("open_iid", "TEXT", false, 0));
        _columnsViewHistory.put("sale_volume", new TableInfo.Column("sale_volume", "TEXT", false, 0));
        _columnsViewHistory.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsViewHistory.put("stitle", new TableInfo.Column("stitle", "TEXT", false, 0));
        _columnsViewHistory.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsViewHistory.put("detail_url", new TableInfo.Column("detail_url", "TEXT", false, 0));
        // Declared REAL here because the DDL uses REAL; declaring it INTEGER would make every
        // upgraded database fail this check.
        _columnsViewHistory.put("post_fee", new TableInfo.Column("post_fee", "REAL", true, 0));
        _columnsViewHistory.put("reserve_price", new TableInfo.Column("reserve_price", "TEXT", false, 0));
        _columnsViewHistory.put("promotion_price", new TableInfo.Column("promotion_price", "TEXT", false, 0));
        _columnsViewHistory.put("real_price", new TableInfo.Column("real_price", "TEXT", false, 0));
        _columnsViewHistory.put("shop_coupon", new TableInfo.Column("shop_coupon", "TEXT", false, 0));
        _columnsViewHistory.put("coupon_status", new TableInfo.Column("coupon_status", "TEXT", false, 0));
        _columnsViewHistory.put("coupon_price", new TableInfo.Column("coupon_price", "TEXT", false, 0));
        _columnsViewHistory.put("coupon_end_time", new TableInfo.Column("coupon_end_time", "TEXT", false, 0));
        _columnsViewHistory.put("coupon_url", new TableInfo.Column("coupon_url", "TEXT", false, 0));
        _columnsViewHistory.put("coupon_after_price", new TableInfo.Column("coupon_after_price", "TEXT", false, 0));
        _columnsViewHistory.put("coupon_start_time", new TableInfo.Column("coupon_start_time", "TEXT", false, 0));
        _columnsViewHistory.put("commision", new TableInfo.Column("commision", "TEXT", false, 0));
        _columnsViewHistory.put("reward", new TableInfo.Column("reward", "TEXT", false, 0));
        _columnsViewHistory.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsViewHistory.put("sid", new TableInfo.Column("sid", "TEXT", false, 0));
        // The two timestamp columns are NOT NULL, unlike the TEXT time columns above them.
        _columnsViewHistory.put("coupon_start_time_stamp", new TableInfo.Column("coupon_start_time_stamp", "INTEGER", true, 0));
        _columnsViewHistory.put("coupon_end_time_stamp", new TableInfo.Column("coupon_end_time_stamp", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysViewHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesViewHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoViewHistory = new TableInfo("ViewHistory", _columnsViewHistory, _foreignKeysViewHistory, _indicesViewHistory);
        final TableInfo _existingViewHistory = TableInfo.read(_db, "ViewHistory");
        if (!_infoViewHistory.equals(_existingViewHistory)) {
          throw new IllegalStateException("Migration didn't properly handle ViewHistory(com.quavanor.huizhaoquan.model.ViewHistory).\n"
                  + " Expected:\n" + _infoViewHistory + "\n"
                  + " Found:\n" + _existingViewHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsSettingItem = new HashMap<String, TableInfo.Column>(13);
        _columnsSettingItem.put("item_type", new TableInfo.Column("item_type", "TEXT", false, 0));
        _columnsSettingItem.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        _columnsSettingItem.put("desc", new TableInfo.Column("desc", "TEXT", false, 0));
        _columnsSettingItem.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsSettingItem.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        // imageRes is the only NOT NULL non-key column in this table.
        _columnsSettingItem.put("imageRes", new TableInfo.Column("imageRes", "INTEGER", true, 0));
        _columnsSettingItem.put("action", new TableInfo.Column("action", "TEXT", false, 0));
        _columnsSettingItem.put("is_wap", new TableInfo.Column("is_wap", "TEXT", false, 0));
        _columnsSettingItem.put("is_login", new TableInfo.Column("is_login", "TEXT", false, 0));
        _columnsSettingItem.put("scheme", new TableInfo.Column("scheme", "TEXT", false, 0));
        _columnsSettingItem.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsSettingItem.put("location", new TableInfo.Column("location", "TEXT", false, 0));
        _columnsSettingItem.put("catid", new TableInfo.Column("catid", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettingItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettingItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettingItem = new TableInfo("SettingItem", _columnsSettingItem, _foreignKeysSettingItem, _indicesSettingItem);
        final TableInfo _existingSettingItem = TableInfo.read(_db, "SettingItem");
        if (!_infoSettingItem.equals(_existingSettingItem)) {
          throw new IllegalStateException("Migration didn't properly handle SettingItem(com.quavanor.huizhaoquan.model.SettingItem).\n"
                  + " Expected:\n" + _infoSettingItem + "\n"
                  + " Found:\n" + _existingSettingItem);
        }
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(6);
        _columnsCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        // sort is NOT NULL INTEGER, so every stored category carries a sort value.
        _columnsCategory.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
        _columnsCategory.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsCategory.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0));
        _columnsCategory.put("keywords", new TableInfo.Column("keywords", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "Category");
        if (!_infoCategory.equals(_existingCategory)) {
          throw new IllegalStateException("Migration didn't properly handle Category(com.quavanor.huizhaoquan.model.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsHotSearch = new HashMap<String, TableInfo.Column>(3);
        _columnsHotSearch.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        _columnsHotSearch.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0));
        _columnsHotSearch.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHotSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHotSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHotSearch = new TableInfo("HotSearch", _columnsHotSearch, _foreignKeysHotSearch, _indicesHotSearch);
        final TableInfo _existingHotSearch = TableInfo.read(_db, "HotSearch");
        if (!_infoHotSearch.equals(_existingHotSearch)) {
          throw new IllegalStateException("Migration didn't properly handle HotSearch(com.quavanor.huizhaoquan.model.HotSearch).\n"
                  + " Expected:\n" + _infoHotSearch + "\n"
                  + " Found:\n" + _existingHotSearch);
        }
        final HashMap<String, TableInfo.Column> _columnsHotKey = new HashMap<String, TableInfo.Column>(1);
        _columnsHotKey.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHotKey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHotKey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHotKey = new TableInfo("HotKey", _columnsHotKey, _foreignKeysHotKey, _indicesHotKey);
        final TableInfo _existingHotKey = TableInfo.read(_db, "HotKey");
        if (!_infoHotKey.equals(_existingHotKey)) {
          throw new IllegalStateException("Migration didn't properly handle HotKey(com.quavanor.huizhaoquan.model.HotKey).\n"
                  + " Expected:\n" + _infoHotKey + "\n"
                  + " Found:\n" + _existingHotKey);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(1);
        _columnsSearchHistory.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("SearchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "SearchHistory");
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          throw new IllegalStateException("Migration didn't properly handle SearchHistory(com.quavanor.huizhaoquan.model.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsWithdrawConfig = new HashMap<String, TableInfo.Column>(3);
        // Position 2 because money comes second in PRIMARY KEY(type, money); swapping the
        // positions would no longer match the live table.
        _columnsWithdrawConfig.put("money", new TableInfo.Column("money", "INTEGER", true, 2));
        _columnsWithdrawConfig.put("realMoney", new TableInfo.Column("realMoney", "INTEGER", true, 0));
        // type is key position 1, first in the composite key.
        _columnsWithdrawConfig.put("type", new TableInfo.Column("type", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWithdrawConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWithdrawConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWithdrawConfig = new TableInfo("WithdrawConfig", _columnsWithdrawConfig, _foreignKeysWithdrawConfig, _indicesWithdrawConfig);
        final TableInfo _existingWithdrawConfig = TableInfo.read(_db, "WithdrawConfig");
        if (!_infoWithdrawConfig.equals(_existingWithdrawConfig)) {
          throw new IllegalStateException("Migration didn't properly handle WithdrawConfig(com.quavanor.huizhaoquan.model.WithdrawConfig).\n"
                  + " Expected:\n" + _infoWithdrawConfig + "\n"
                  + " Found:\n" + _existingWithdrawConfig);
        }
        final HashMap<String, TableInfo.Column> _columnsConfig = new HashMap<String, TableInfo.Column>(13);
        // Sole key column, matching the TEXT NOT NULL key in the Config DDL.
        _columnsConfig.put("taobaoke_pid", new TableInfo.Column("taobaoke_pid", "TEXT", true, 1));
        _columnsConfig.put("server_url", new TableInfo.Column("server_url", "TEXT", false, 0));
        _columnsConfig.put("share_url", new TableInfo.Column("share_url", "TEXT", false, 0));
        _columnsConfig.put("logo", new TableInfo.Column("logo", "TEXT", false, 0));
        _columnsConfig.put("wechat_cash_open", new TableInfo.Column("wechat_cash_open", "INTEGER", true, 0));
        _columnsConfig.put("alipay_cash_open", new TableInfo.Column("alipay_cash_open", "INTEGER", true, 0));
        _columnsConfig.put("phonebill_cash_open", new TableInfo.Column("phonebill_cash_open", "INTEGER", true, 0));
        _columnsConfig.put("share_type", new TableInfo.Column("share_type", "INTEGER", true, 0));
        _columnsConfig.put("is_use_safe_check", new TableInfo.Column("is_use_safe_check", "INTEGER", true, 0));
        _columnsConfig.put("is_goods_share", new TableInfo.Column("is_goods_share", "INTEGER", true, 0));
        _columnsConfig.put("find_coupon_show", new TableInfo.Column("find_coupon_show", "INTEGER", true, 0));
        _columnsConfig.put("coupon_information_callback", new TableInfo.Column("coupon_information_callback", "INTEGER", true, 0));
        _columnsConfig.put("is_prompt_bind_phone", new TableInfo.Column("is_prompt_bind_phone", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfig = new TableInfo("Config", _columnsConfig, _foreignKeysConfig, _indicesConfig);
        final TableInfo _existingConfig = TableInfo.read(_db, "Config");
        if (!_infoConfig.equals(_existingConfig)) {
          throw new IllegalStateException("Migration didn't properly handle Config(com.quavanor.huizhaoquan.model.Config).\n"
                  + " Expected:\n" + _infoConfig + "\n"
                  + " Found:\n" + _existingConfig);
        }
        // Twelve columns: the key plus eleven nullable TEXT columns, matching the CopyConfig DDL.
        final HashMap<String, TableInfo.Column> _columnsCopyConfig = new HashMap<String, TableInfo.Column>(12);
        _columnsCopyConfig.put("share_apprentice_title", new TableInfo.Column("share_apprentice_title", "TEXT", true, 1));
        _columnsCopyConfig.put("share_apprentice_desc", new TableInfo.Column("share_apprentice_desc", "TEXT", false, 0));
        _columnsCopyConfig.put("withdraw_top_msg", new TableInfo.Column("withdraw_top_msg", "TEXT", false, 0));
        _columnsCopyConfig.put("wechat_withdraw_msg", new TableInfo.Column("wechat_withdraw_msg", "TEXT", false, 0));
        _columnsCopyConfig.put("alipay_withdraw_msg", new TableInfo.Column("alipay_withdraw_msg", "TEXT", false, 0));
        _columnsCopyConfig.put("phonebill_withdraw_msg", new TableInfo.Column("phonebill_withdraw_msg", "TEXT", false, 0));
        _columnsCopyConfig.put("wechat_withdraw_top_msg", new TableInfo.Column("wechat_withdraw_top_msg", "TEXT", false, 0));
        _columnsCopyConfig.put("alipay_withdraw_top_msg", new TableInfo.Column("alipay_withdraw_top_msg", "TEXT", false, 0));
        _columnsCopyConfig.put("phonebill_withdraw_top_msg", new TableInfo.Column("phonebill_withdraw_top_msg", "TEXT", false, 0));
        _columnsCopyConfig.put("freeze_capital_title", new TableInfo.Column("freeze_capital_title", "TEXT", false, 0));
        _columnsCopyConfig.put("search_word", new TableInfo.Column("search_word", "TEXT", false, 0));
        _columnsCopyConfig.put("login_top_msg", new TableInfo.Column("login_top_msg", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCopyConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCopyConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCopyConfig = new TableInfo("CopyConfig", _columnsCopyConfig, _foreignKeysCopyConfig, _indicesCopyConfig);
        final TableInfo _existingCopyConfig = TableInfo.read(_db, "CopyConfig");
        if (!_infoCopyConfig.equals(_existingCopyConfig)) {
          throw new IllegalStateException("Migration didn't properly handle CopyConfig(com.quavanor.huizhaoquan.model.CopyConfig).\n"
                  + " Expected:\n" + _infoCopyConfig + "\n"
                  + " Found:\n" + _existingCopyConfig);
        }
      }
    }, "e587de739606bc4d9efa00bf638a68a6");
    // Uses the name from the Room configuration; passing _openHelper as callback is what routes
    // create, upgrade and open events into the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    // The factory comes from the configuration, so the SQLite implementation is chosen by whoever
    // built it, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists the tables whose changes notify observers; each name must match a created table
    // exactly, or tracking fails for it.
    return new InvalidationTracker(this, "User", "ViewHistory", "SettingItem", "Category", "HotSearch", "HotKey", "SearchHistory", "WithdrawConfig", "Config", "CopyConfig");
  }

  // The DAO getters below create their instance lazily with double-checked locking.
  @Override
  public UserDao getUserDao() {
    // Fast path with no lock once the instance exists; the volatile read guarantees a fully
    // constructed object.
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock because two threads can both pass the first null check;
        // only the first to enter creates the instance.
        if(userDao == null) {
          // The implementation receives this database, so all of its queries share the open helper
          // and the invalidation tracker.
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  @Override
  public SettingItemDao getSettingItemDao() {
    // Same pattern as getUserDao: unlocked read first, then a locked re-check that creates at most
    // one instance.
    if (settingItemDao != null) {
      return settingItemDao;
    } else {
      synchronized(this) {
        if(settingItemDao == null) {
          settingItemDao = new SettingItemDaoImpl(this);
        }
        return settingItemDao;
      }
    }
  }

  @Override
  public ViewHistoryDao getViewHistoryDao() {
    // Every getter shares the same lock, so creating one DAO briefly blocks the first call of any
    // other.
    if (viewHistoryDao != null) {
      return viewHistoryDao;
    } else {
      synchronized(this) {
        if(viewHistoryDao == null) {
          viewHistoryDao = new ViewHistoryDaoImpl(this);
        }
        return viewHistoryDao;
      }
    }
  }

  @Override
  public CategoryDao getCategoryDao() {
    // Returns the one CategoryDaoImpl bound to this database for its whole life.
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        if(categoryDao == null) {
          categoryDao = new CategoryDaoImpl(this);
        }
        return categoryDao;
      }
    }
  }

  @Override
  public HotSearchDao getHotSearchDao() {
    // Lazily built on first use; later calls return the cached instance without locking.
    if (hotSearchDao != null) {
      return hotSearchDao;
    } else {
      synchronized(this) {
        if(hotSearchDao == null) {
          hotSearchDao = new HotSearchDaoImpl(this);
        }
        return hotSearchDao;
      }
    }
  }

  @Override
  public HotKeyDao getHotKeyDao() {
    // Follows the same double-checked creation as the getters above.
    if (hotKeyDao != null) {
      return hotKeyDao;
    } else {
      synchronized(this) {
        if(hotKeyDao == null) {
          hotKeyDao = new HotKeyDaoImpl(this);
        }
        return hotKeyDao;
      }
    }
  }

  @Override
  public ConfigDao getConfigDao() {
    // Each ConfigDao call after the first skips the synchronized block entirely.
    if (configDao != null) {
      return configDao;
    } else {
      synchronized(this) {
        if(configDao == null) {
          configDao = new ConfigDaoImpl(this);
        }
        return configDao;
      }
    }
  }

  @Override
  public CopyConfigDao getCopyConfigDao() {
    // Lazily created; the cached instance is shared across threads through the volatile field.
    if (copyConfigDao != null) {
      return copyConfigDao;
    } else {
      synchronized(this) {
        if(copyConfigDao == null) {
          copyConfigDao = new CopyConfigDaoImpl(this);
        }
        return copyConfigDao;
      }
    }
  }

  @Override
  public WithdrawConfigDao getWithdrawConfigDao() {
    // The re-check under the lock stops a second WithdrawConfigDaoImpl from replacing the first.
    if (withdrawConfigDao != null) {
      return withdrawConfigDao;
    } else {
      synchronized(this) {
        if(withdrawConfigDao == null) {
          withdrawConfigDao = new WithdrawConfigDaoImpl(this);
        }
        return withdrawConfigDao;
      }
    }
  }

  @Override
  public SearchHistoryDao getSearchHistoryDao() {
    // Last of the lazily created DAOs; its creation follows the same double-checked pattern.
    if (searchHistoryDao != null) {
      return searchHistoryDao;
    } else {
      synchronized(this) {
        if(searchHistoryDao == null) {
          searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return searchHistoryDao;
      }
    }
  }

  /** Coupons have no table; the DAO has nothing to query. */
  @Override
  public CouponDao getCouponDao() {
    // Always returns the same instance created with the database.
    return couponDao;
  }

  @Override
  public void clearAllTables() {
    // Fetched before the try, so if opening fails no transaction has begun and endTransaction is
    // not called.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction covers all ten deletes, so either all tables are emptied or, on failure,
      // none are.
      super.beginTransaction();
      for (String table : new String[]{"User", "ViewHistory", "SettingItem", "Category", "HotSearch", "HotKey", "SearchHistory", "WithdrawConfig", "Config", "CopyConfig"}) {
        // Order does not matter because no table declares foreign keys; DELETE keeps the tables
        // and only removes their rows.
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      // Marked successful only after every delete ran; an exception skips this line and the
      // deletes roll back.
      super.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed, committing only if it was marked
      // successful.
      super.endTransaction();
    }
  }
}
