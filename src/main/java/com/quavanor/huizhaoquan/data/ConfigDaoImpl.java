/*
 * Implements ConfigDao over a RoomDatabase and treats the CONFIG table as holding one row: every
 * read uses LIMIT 1. getConfig returns an RxRoom Flowable that runs its query again whenever
 * CONFIG is invalidated and maps the first row to a Config. getPromptBindPhone, getGoodsShare and
 * countConfig query synchronously on the caller's thread. insert uses INSERT OR IGNORE, so if the
 * new row conflicts with a stored one on a primary or unique key, the stored row is kept, and
 * replacing it takes deleteAll before insert.
 */
package com.quavanor.huizhaoquan.data;

import io.reactivex.Flowable;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.quavanor.huizhaoquan.model.Config;

import java.util.concurrent.Callable;

public class ConfigDaoImpl implements ConfigDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<Config> insertionAdapter;

    private final SharedSQLiteStatement deleteAdapter;

    public ConfigDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Config>(database) {
            @Override
            public String createQuery() {
                // Thirteen placeholders, in the same order as the column list. SQLite table names
                // are case-insensitive, so `Config` here and CONFIG in the other queries name the
                // same table.
                return "INSERT OR IGNORE INTO `Config`(`taobaoke_pid`,`server_url`,`share_url`,`logo`,`wechat_cash_open`,`alipay_cash_open`,`phonebill_cash_open`,`share_type`,`is_use_safe_check`,`is_goods_share`,`find_coupon_show`,`coupon_information_callback`,`is_prompt_bind_phone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Config value) {
                // The four String columns (placeholders 1 to 4) are bound as NULL when null,
                // because bindString does not accept null.
                if (((Config) value).getTaobaoke_pid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTaobaoke_pid());
                }
                if (((Config) value).getServer_url() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getServer_url());
                }
                if (((Config) value).getShare_url() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getShare_url());
                }
                if (((Config) value).getLogo() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLogo());
                }
                // Placeholders 5 to 13 come from primitive int getters, so these columns are
                // always stored as numbers and never as NULL.
                stmt.bindLong(5, value.getWechat_cash_open());
                stmt.bindLong(6, value.getAlipay_cash_open());
                stmt.bindLong(7, value.getPhonebill_cash_open());
                stmt.bindLong(8, value.getShare_type());
                stmt.bindLong(9, value.getIs_use_safe_check());
                stmt.bindLong(10, value.getIs_goods_share());
                stmt.bindLong(11, value.getFind_coupon_show());
                stmt.bindLong(12, value.getCoupon_information_callback());
                stmt.bindLong(13, value.getIs_prompt_bind_phone());
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE  FROM CONFIG";
            }
        };
    }

    @Override
    public Flowable<Config> getConfig() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CONFIG LIMIT 1", 0);
        // RxRoom watches "CONFIG" and calls call() again after each change, reusing _statement on
        // every run.
        return RxRoom.createFlowable(this.database, new String[]{"CONFIG"}, new Callable<Config>() {
            @Override
            public Config call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfTaobokePid = _cursor.getColumnIndexOrThrow("taobaoke_pid");
                    final int _cursorIndexOfServerUrl = _cursor.getColumnIndexOrThrow("server_url");
                    final int _cursorIndexOfShareUrl = _cursor.getColumnIndexOrThrow("share_url");
                    final int _cursorIndexOfLogo = _cursor.getColumnIndexOrThrow("logo");
                    final int _cursorIndexOfWechatCashOpen = _cursor.getColumnIndexOrThrow("wechat_cash_open");
                    final int _cursorIndexOfAlipayCashOpen = _cursor.getColumnIndexOrThrow("alipay_cash_open");
                    final int _cursorIndexOfPhonebillCashOpen = _cursor.getColumnIndexOrThrow("phonebill_cash_open");
                    final int _cursorIndexOfShareType = _cursor.getColumnIndexOrThrow("share_type");
                    final int _cursorIndexOfIsUseSafeCheck = _cursor.getColumnIndexOrThrow("is_use_safe_check");
                    final int _cursorIndexOfIsGoodsShare = _cursor.getColumnIndexOrThrow("is_goods_share");
                    final int _cursorIndexOfFindCouponShow = _cursor.getColumnIndexOrThrow("find_coupon_show");
                    final int _cursorIndexOfCouponInformationCallback = _cursor.getColumnIndexOrThrow("coupon_information_callback");
                    final int _cursorIndexOfIsPromptBindPhone = _cursor.getColumnIndexOrThrow("is_prompt_bind_phone");
                    final Config _result;
                    // An empty table makes moveToFirst() false, so the result is null. RxRoom does
                    // not emit a null result, so nothing is emitted until a row exists.
                    if (_cursor.moveToFirst()) {
                        _result = new Config();
                        final String _tmpTaobokePid;
                        _tmpTaobokePid = _cursor.getString(_cursorIndexOfTaobokePid);
                        _result.setTaobaoke_pid(_tmpTaobokePid);
                        final String _tmpServerUrl;
                        _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
                        _result.setServer_url(_tmpServerUrl);
                        final String _tmpShareUrl;
                        _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
                        _result.setShare_url(_tmpShareUrl);
                        final String _tmpLogo;
                        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                        _result.setLogo(_tmpLogo);
                        final int _tmpWechat_cash_open;
                        _tmpWechat_cash_open = _cursor.getInt(_cursorIndexOfWechatCashOpen);
                        _result.setWechat_cash_open(_tmpWechat_cash_open);
                        final int _tmpAlipay_cash_open;
                        _tmpAlipay_cash_open = _cursor.getInt(_cursorIndexOfAlipayCashOpen);
                        _result.setAlipay_cash_open(_tmpAlipay_cash_open);
                        final int _tmpPhonebill_cash_open;
                        _tmpPhonebill_cash_open = _cursor.getInt(_cursorIndexOfPhonebillCashOpen);
                        _result.setPhonebill_cash_open(_tmpPhonebill_cash_open);
                        final int _tmpShare_type;
                        _tmpShare_type = _cursor.getInt(_cursorIndexOfShareType);
                        _result.setShare_type(_tmpShare_type);
                        final int _tmpIs_use_safe_check;
                        _tmpIs_use_safe_check = _cursor.getInt(_cursorIndexOfIsUseSafeCheck);
                        _result.setIs_use_safe_check(_tmpIs_use_safe_check);
                        final int _tmpIs_goods_share;
                        _tmpIs_goods_share = _cursor.getInt(_cursorIndexOfIsGoodsShare);
                        _result.setIs_goods_share(_tmpIs_goods_share);
                        final int _tmpFind_coupon_show;
                        _tmpFind_coupon_show = _cursor.getInt(_cursorIndexOfFindCouponShow);
                        _result.setFind_coupon_show(_tmpFind_coupon_show);
                        final int _tmpCoupon_information_callback;
                        _tmpCoupon_information_callback = _cursor.getInt(_cursorIndexOfCouponInformationCallback);
                        _result.setCoupon_information_callback(_tmpCoupon_information_callback);
                        final int _tmpIs_prompt_bind_phone;
                        _tmpIs_prompt_bind_phone = _cursor.getInt(_cursorIndexOfIsPromptBindPhone);
                        _result.setIs_prompt_bind_phone(_tmpIs_prompt_bind_phone);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is reused by every re-query, so release() is left until the callable is
            // collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void insert(final Config user) {
        // setTransactionSuccessful() is reached only if the write did not throw; endTransaction() runs in finally either way.
        database.beginTransaction();
        try {
            this.insertionAdapter.insert(user);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Integer getPromptBindPhone() {
        // Reads only this column from the first row, with no binding needed.
        final String _sql = "SELECT is_prompt_bind_phone FROM CONFIG LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final Integer _result;
            // Returns null either when there is no row or when the column is NULL, so NULL is
            // never read as a number. For example, an empty table gives null and a stored 1 gives
            // 1.
            if(_cursor.moveToFirst() && !(_cursor.isNull(0))) {
                final Integer _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Runs in finally so release() follows even a failed read.
            _statement.release();
        }
    }

    @Override
    public Integer getGoodsShare() {
        // Works the same way as getPromptBindPhone, reading is_goods_share instead.
        final String _sql = "SELECT is_goods_share FROM CONFIG LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final Integer _result;
            if(_cursor.moveToFirst() && !(_cursor.isNull(0))) {
                final Integer _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released in finally, so the statement goes back even when the read throws.
            _statement.release();
        }
    }

    @Override
    public int countConfig() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM CONFIG", 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            // COUNT(*) always returns one row, so an empty table yields 0 from the count itself.
            // The 0 fallback is used only if the cursor comes back with no row.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is released in finally after endTransaction(), so it is returned even if the delete
        // throws.
        final SupportSQLiteStatement _stmt = this.deleteAdapter.acquire();
        this.database.beginTransaction();
        try {
            // Removes every stored row, clearing the way for an insert that OR IGNORE would
            // otherwise skip.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAdapter.release(_stmt);
        }
    }
}
