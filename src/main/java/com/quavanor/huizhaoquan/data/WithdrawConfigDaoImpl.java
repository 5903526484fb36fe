/*
 * Stores and reads withdrawal configuration rows with Room through three operations: a
 * type-filtered live query sorted by money, a bulk insert that overwrites clashing rows, and a
 * delete of the whole table. The constructor compiles the insert and the delete once. Each write
 * opens its own transaction on the shared database. The query's Flowable re-runs whenever the
 * WithdrawConfig table changes, so calling deleteAll and then insertWithdrawConfigs refreshes
 * subscribers.
 */
package com.quavanor.huizhaoquan.data;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.quavanor.huizhaoquan.model.WithdrawConfig;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class WithdrawConfigDaoImpl implements WithdrawConfigDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<WithdrawConfig> insertionAdapter;
    private final SharedSQLiteStatement deleteAdapter;

    public WithdrawConfigDaoImpl(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE deletes any stored row that clashes on a uniqueness constraint and
        // writes the new row in its place.
        this.insertionAdapter = new EntityInsertionAdapter<WithdrawConfig>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `WithdrawConfig`(`money`,`realMoney`,`type`) VALUES (?,?,?)";
            }

            // Nullable Integer amounts are unboxed with intValue only after a null test, and type
            // is bound with no null test. For example, money null, realMoney 95 and type 2 bind
            // NULL, 95 and 2 in that order.
            @Override
            public void bind(SupportSQLiteStatement statement, WithdrawConfig value) {
                if (value.getMoney() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getMoney().intValue());
                }
                if (value.getRealMoney() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getRealMoney().intValue());
                }
                statement.bindLong(3, value.getType());
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE  FROM WithdrawConfig ";
            }
        };
    }

    @Override
    public Flowable<List<WithdrawConfig>> getWithdrawConfigs(int type) {
        // The single placeholder is filled with type before the Flowable is built, so this
        // Flowable's filter never changes. In SQLite an ascending sort puts rows with NULL money
        // first.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM WithdrawConfig WHERE type=? ORDER BY money ASC", 1);
        int _argIndex = 1;
        statement.bindLong(_argIndex, type);
        return RxRoom.createFlowable(this.database, new String[]{"WithdrawConfig"}, new Callable<List<WithdrawConfig>>() {
            @Override
            public List<WithdrawConfig> call() throws Exception {
                Cursor _cursor = WithdrawConfigDaoImpl.this.database.query(statement);
                try {
                    int _cursorIndexOfMoney = _cursor.getColumnIndexOrThrow("money");
                    int _cursorIndexOfRealMoney = _cursor.getColumnIndexOrThrow("realMoney");
                    int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    List<WithdrawConfig> _result = new ArrayList<WithdrawConfig>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final WithdrawConfig _item;
                        _item = new WithdrawConfig();
                        final Integer _tmpMoney;
                        // The isNull check keeps a stored NULL amount as a null Integer instead of
                        // turning it into a number.
                        if (_cursor.isNull(_cursorIndexOfMoney)) {
                            _tmpMoney = null;
                        } else {
                            _tmpMoney = _cursor.getInt(_cursorIndexOfMoney);
                        }
                        _item.setMoney(_tmpMoney);
                        final Integer _tmpRealMoney;
                        if (_cursor.isNull(_cursorIndexOfRealMoney)) {
                            _tmpRealMoney = null;
                        } else {
                            _tmpRealMoney = _cursor.getInt(_cursorIndexOfRealMoney);
                        }
                        _item.setRealMoney(_tmpRealMoney);
                        final int _tmpType;
                        // type is read into a primitive int with no null check.
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the pooled query, still carrying its bound type, once the Callable is
            // collected.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public void deleteAll() {
        // Follows the acquire-and-release pattern for the shared statement; the row count from
        // executeUpdateDelete is discarded.
        final SupportSQLiteStatement _stmt = this.deleteAdapter.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAdapter.release(_stmt);
        }
    }

    /**
     * Writes the whole list in one transaction, so if any row's insert throws, no row from the
     * list is kept. An empty list commits with no change.
     */
    @Override
    public void insertWithdrawConfigs(List<WithdrawConfig> list) {
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
