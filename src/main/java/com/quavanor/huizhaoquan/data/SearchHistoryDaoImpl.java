/*
 * Records the user's search keywords in the Room table SearchHistory and lists them back
 * reactively. insertSearchHistory adds one keyword per transaction and deleteAllSearchHistories
 * empties the table. getSearchHistories returns a Flowable that re-reads the table after each such
 * write, newest rowid first.
 */
package com.quavanor.huizhaoquan.data;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.quavanor.huizhaoquan.model.SearchHistory;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SearchHistoryDaoImpl implements SearchHistoryDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<SearchHistory> insertionAdapter;
    private final SharedSQLiteStatement deleteAdapter;

    public SearchHistoryDaoImpl(RoomDatabase database) {
        this.database = database;
        // OR REPLACE deletes the old row and writes a new one, so a keyword searched again moves
        // to the newest rowid.
        this.insertionAdapter = new EntityInsertionAdapter<SearchHistory>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `SearchHistory`(`name`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
                // bindString rejects null, so every SearchHistory must carry a non-null name.
                stmt.bindString(1, value.getName());
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM SearchHistory";
            }
        };
    }

    @Override
    public Flowable<List<SearchHistory>> getSearchHistories() {
        // Sorting rowid in descending order puts the latest write first. For example, inserting
        // "a", then "b", then "a" again leaves rowid 2 for "b" and rowid 3 for "a", so the list
        // reads "a", "b".
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SearchHistory ORDER BY rowid DESC", 0);
        return RxRoom.createFlowable(database, new String[]{"SearchHistory"}, new Callable<List<SearchHistory>>() {
            @Override
            public List<SearchHistory> call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    // An empty table emits an empty list rather than nothing.
                    final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new SearchHistory(_cursor.getString(_cursorIndexOfName)));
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
    public void insertSearchHistory(SearchHistory searchHistory) {
        database.beginTransaction();
        try {
            // A failed insert rolls back, leaving the history unchanged.
            insertionAdapter.insert(searchHistory);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAllSearchHistories() {
        // Clears every row with one statement, after which observers of getSearchHistories receive
        // an empty list.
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
