/*
 * Caches hot search entries, each a name with an optional keyword and icon, in the Room table
 * HotSearch. insertHotSearches writes a list in one transaction and deleteAll empties the table.
 * getHotSearches gives a Flowable that re-runs its SELECT after every change to HotSearch and
 * emits the rows in rowid order.
 */
package com.quavanor.huizhaoquan.data;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.quavanor.huizhaoquan.model.HotSearch;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class HotSearchDaoImpl implements HotSearchDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<HotSearch> insertionAdapter;
    private final SharedSQLiteStatement deleteAdapter;

    public HotSearchDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<HotSearch>(database) {
            @Override
            public String createQuery() {
                // Columns are bound by position (1 name, 2 keyword, 3 icon), and the reader
                // rebuilds HotSearch in the same order, so reordering one side without the other
                // swaps fields.
                return "INSERT OR REPLACE INTO `HotSearch`(`name`,`keyword`,`icon`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HotSearch value) {
                // name must be non-null because it goes straight to bindString; keyword and icon
                // below are bound as NULL when absent.
                stmt.bindString(1, value.getName());
                if (value.getKeyword() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getKeyword());
                }
                if (value.getIcon() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getIcon());
                }
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM HotSearch";
            }
        };
    }

    @Override
    public Flowable<List<HotSearch>> getHotSearches() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM HotSearch ORDER BY rowid", 0);
        return RxRoom.createFlowable(database, new String[]{"HotSearch"}, new Callable<List<HotSearch>>() {
            @Override
            public List<HotSearch> call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    // Column indexes are looked up once before the loop and reused for every row.
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfKeyword = _cursor.getColumnIndexOrThrow("keyword");
                    final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
                    final List<HotSearch> _result = new ArrayList<HotSearch>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The constructor arguments follow the name, keyword, icon order, and NULL
                        // keyword or icon columns come back as null strings.
                        _result.add(new HotSearch(_cursor.getString(_cursorIndexOfName),
                                _cursor.getString(_cursorIndexOfKeyword), _cursor.getString(_cursorIndexOfIcon)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released only when the Callable is collected, because every re-query reuses this
                // statement.
                _statement.release();
            }
        });
    }

    @Override
    public void insertHotSearches(List<HotSearch> hotSearches) {
        database.beginTransaction();
        try {
            // An empty list still opens and commits a transaction without writing, and a failing
            // row rolls back the whole list.
            insertionAdapter.insert(hotSearches);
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
            // Borrowed and released around the transaction so that later calls reuse the same
            // DELETE.
            deleteAdapter.release(_stmt);
        }
    }
}
