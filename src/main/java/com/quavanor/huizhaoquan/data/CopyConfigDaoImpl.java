/*
 * Stores a set of twelve copy texts in the Room table CopyConfig and reads them back reactively.
 * insert writes all twelve text columns through a prepared INSERT OR REPLACE, and deleteAll
 * empties the table with a shared DELETE. getCopyConfig returns a Flowable that Room re-queries
 * whenever either write touches the table. Each write runs in its own transaction, so a caller
 * that clears and then inserts makes two commits, and the Flowable can be re-queried after each.
 */
package com.quavanor.huizhaoquan.data;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.quavanor.huizhaoquan.model.CopyConfig;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

public class CopyConfigDaoImpl implements CopyConfigDao {
    /**
     * Queries, transactions and the invalidation that drives the Flowable all go through this one
     * database.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter<CopyConfig> insertionAdapter;
    /**
     * One reusable DELETE statement, lent out by acquire and handed back by release.
     */
    private final SharedSQLiteStatement deleteAdapter;

    public CopyConfigDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CopyConfig>(database) {
            @Override
            public String createQuery() {
                // The column order here must match the bind indexes 1 to 12 below, so adding a
                // field means extending the column list, the placeholders and bind together. Which
                // existing row a REPLACE overwrites depends on the key declared on the CopyConfig
                // entity.
                return "INSERT OR REPLACE INTO `CopyConfig`(`share_apprentice_title`,`share_apprentice_desc`,`withdraw_top_msg`,`wechat_withdraw_msg`,`alipay_withdraw_msg`,`phonebill_withdraw_msg`,`wechat_withdraw_top_msg`,`alipay_withdraw_top_msg`,`phonebill_withdraw_top_msg`,`freeze_capital_title`,`search_word`,`login_top_msg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CopyConfig value) {
                // Every field is a nullable String, so each one goes through bindText.
                bindText(stmt, 1, value.getShare_apprentice_title());
                bindText(stmt, 2, value.getShare_apprentice_desc());
                bindText(stmt, 3, value.getWithdraw_top_msg());
                bindText(stmt, 4, value.getWechat_withdraw_msg());
                bindText(stmt, 5, value.getAlipay_withdraw_msg());
                bindText(stmt, 6, value.getPhonebill_withdraw_msg());
                bindText(stmt, 7, value.getWechat_withdraw_top_msg());
                bindText(stmt, 8, value.getAlipay_withdraw_top_msg());
                bindText(stmt, 9, value.getPhonebill_withdraw_top_msg());
                bindText(stmt, 10, value.getFreeze_capital_title());
                bindText(stmt, 11, value.getSearch_word());
                bindText(stmt, 12, value.getLogin_top_msg());
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM CopyConfig";
            }
        };
    }

    /**
     * A null field is bound as SQL NULL because SupportSQLiteStatement.bindString rejects null;
     * Cursor.getString returns it as null on the way back.
     */
    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Flowable<CopyConfig> getCopyConfig() {
        // Like ConfigDao.getConfig: the first row, and nothing is emitted while the table is empty.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CopyConfig LIMIT 1", 0);
        // The table-name array tells Room which invalidations re-run the Callable, so writes to
        // any other table trigger no new emission.
        return RxRoom.createFlowable(database, new String[]{"CopyConfig"}, new Callable<CopyConfig>() {
            @Override
            public CopyConfig call() throws Exception {
                // The same _statement runs on every re-query, which is why it is released in
                // finalize and not after each call.
                final Cursor _cursor = database.query(_statement);
                try {
                    if (!_cursor.moveToFirst()) {
                        return null;
                    }
                    final CopyConfig _result = new CopyConfig();
                    // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                    // missing, so a table lacking any of these twelve columns fails the query
                    // instead of leaving that field null.
                    _result.setShare_apprentice_title(_cursor.getString(_cursor.getColumnIndexOrThrow("share_apprentice_title")));
                    _result.setShare_apprentice_desc(_cursor.getString(_cursor.getColumnIndexOrThrow("share_apprentice_desc")));
                    _result.setWithdraw_top_msg(_cursor.getString(_cursor.getColumnIndexOrThrow("withdraw_top_msg")));
                    _result.setWechat_withdraw_msg(_cursor.getString(_cursor.getColumnIndexOrThrow("wechat_withdraw_msg")));
                    _result.setAlipay_withdraw_msg(_cursor.getString(_cursor.getColumnIndexOrThrow("alipay_withdraw_msg")));
                    _result.setPhonebill_withdraw_msg(_cursor.getString(_cursor.getColumnIndexOrThrow("phonebill_withdraw_msg")));
                    _result.setWechat_withdraw_top_msg(_cursor.getString(_cursor.getColumnIndexOrThrow("wechat_withdraw_top_msg")));
                    _result.setAlipay_withdraw_top_msg(_cursor.getString(_cursor.getColumnIndexOrThrow("alipay_withdraw_top_msg")));
                    _result.setPhonebill_withdraw_top_msg(_cursor.getString(_cursor.getColumnIndexOrThrow("phonebill_withdraw_top_msg")));
                    _result.setFreeze_capital_title(_cursor.getString(_cursor.getColumnIndexOrThrow("freeze_capital_title")));
                    _result.setSearch_word(_cursor.getString(_cursor.getColumnIndexOrThrow("search_word")));
                    _result.setLogin_top_msg(_cursor.getString(_cursor.getColumnIndexOrThrow("login_top_msg")));
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Runs only when the Callable is garbage collected, which returns the query object
                // to RoomSQLiteQuery's pool once the Flowable is no longer referenced.
                _statement.release();
            }
        });
    }

    @Override
    public void insert(CopyConfig copyConfig) {
        // endTransaction without setTransactionSuccessful rolls back, so if insert throws, the
        // table is left as it was.
        database.beginTransaction();
        try {
            insertionAdapter.insert(copyConfig);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The shared statement is borrowed before the transaction and given back in finally after
        // endTransaction, so the next deleteAll can reuse it even after a failure.
        final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAdapter.release(_stmt);
        }
    }
}
