/*
 * Keeps the hot search keywords in the Room table HotKey, where each row holds only a name.
 * insertHotKeys writes a whole list in one transaction and deleteAll empties the table. getHotKeys
 * returns a Flowable that re-reads all rows in rowid order whenever either write changes the
 * table.
 */
package com.quavanor.huizhaoquan.data;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.quavanor.huizhaoquan.model.HotKey;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class HotKeyDaoImpl implements HotKeyDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<HotKey> insertionAdapter;
    private final SharedSQLiteStatement deleteAdapter;

    public HotKeyDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<HotKey>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `HotKey`(`name`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HotKey value) {
                // name is bound without a null check, so a HotKey with a null name makes
                // bindString throw, which inside insertHotKeys rolls back the whole list.
                stmt.bindString(1, value.getName());
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM HotKey";
            }
        };
    }

    @Override
    public Flowable<List<HotKey>> getHotKeys() {
        // rowid follows insertion, so keywords come back in the order they were inserted.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM HotKey ORDER BY rowid", 0);
        return RxRoom.createFlowable(database, new String[]{"HotKey"}, new Callable<List<HotKey>>() {
            @Override
            public List<HotKey> call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    // The list is sized from getCount, and an empty table yields an empty list,
                    // which is emitted, unlike the null a single-row query returns.
                    final List<HotKey> _result = new ArrayList<HotKey>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new HotKey(_cursor.getString(_cursorIndexOfName)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void insertHotKeys(List<HotKey> hotKeys) {
        database.beginTransaction();
        try {
            // One transaction covers the whole list, so either every row is written or, if one
            // fails, none are; an empty list commits without writing anything.
            insertionAdapter.insert(hotKeys);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Releasing after endTransaction, even on failure, keeps the shared DELETE available
            // to later calls.
            deleteAdapter.release(_stmt);
        }
    }
}
