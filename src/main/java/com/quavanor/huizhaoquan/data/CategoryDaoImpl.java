/*
 * Implements CategoryDao over a RoomDatabase with Room's helper classes. Both reads run a
 * RoomSQLiteQuery through database.query and map each row to a Category, finding the column
 * indexes once per cursor. getTopCategories returns an RxRoom Flowable that runs its query again
 * each time the Category table is invalidated, while getSubCategories queries once when
 * subscribed. insert and deleteAll write inside a transaction, and each committed change to
 * Category makes the top-level Flowable emit a fresh list.
 */
package com.quavanor.huizhaoquan.data;

import io.reactivex.Flowable;
import io.reactivex.Single;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.quavanor.huizhaoquan.model.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CategoryDaoImpl implements CategoryDao {
    private final RoomDatabase database;

    /**
     * Holds one compiled INSERT and binds it again for each Category written.
     */
    private final EntityInsertionAdapter<Category> insertionAdapter;

    /**
     * A SharedSQLiteStatement caches one compiled DELETE. Callers must pair acquire() with
     * release() so that the cached statement can be reused.
     */
    private final SharedSQLiteStatement deleteAdapter;

    public CategoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Category>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that hits a primary-key or unique conflict replaces the
                // stored one, so writing the same categories again updates them instead of
                // failing.
                return "INSERT OR REPLACE INTO `Category`(`id`,`name`,`sort`,`icon`,`parentId`,`keywords`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Category value) {
                // Placeholders 1 to 6 follow the column order in createQuery. A null String is
                // bound with bindNull, because bindString does not accept null.
                if (((Category) value).getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (((Category) value).getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // sort is a primitive int, so it is always bound as a number and is never NULL.
                stmt.bindLong(3, value.getSort());
                if (((Category) value).getIcon() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getIcon());
                }
                // A null parentId is stored as NULL, which is exactly what getTopCategories
                // selects as a top-level category.
                if (value.getParentId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getParentId());
                }
                if (value.getKeywords() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getKeywords());
                }
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE  FROM Category";
            }
        };
    }

    @Override
    public Flowable<List<Category>> getTopCategories() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Category where parentId is null", 0);
        // RxRoom watches the "Category" table. Each invalidation calls call() again with the same
        // _statement, so that statement must outlive any single query.
        return RxRoom.createFlowable(database, new String[]{"Category"}, new Callable<List<Category>>() {
            @Override
            public List<Category> call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    // Indexes are looked up by name, so the column order of SELECT * does not
                    // matter. getColumnIndexOrThrow throws if a column is missing from the table.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
                    final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
                    final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
                    final int _cursorIndexOfKeywords = _cursor.getColumnIndexOrThrow("keywords");
                    // The list is sized to the row count. An empty table gives an empty list, not
                    // null.
                    final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Category _item;
                        _item = new Category();
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final int _tmpSort;
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        _item.setSort(_tmpSort);
                        final String _tmpIcon;
                        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                        _item.setIcon(_tmpIcon);
                        final String _tmpParentId;
                        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        _item.setParentId(_tmpParentId);
                        final String _tmpKeywords;
                        _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
                        _item.setKeywords(_tmpKeywords);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each run, but the statement stays open for the
                    // next one.
                    _cursor.close();
                }
            }

            // The statement stays in use for as long as the callable can re-query, so release() is left
            // until the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<Category>> getSubCategories(final String parentId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Category where parentId = ?", 1);
        // SQL's "parentId = NULL" matches no row, so a null parentId yields an empty list, not the
        // top-level categories.
        if (parentId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1,parentId);
        }
        // fromCallable runs the query on whatever thread subscribes and emits the list once.
        return Single.fromCallable(new Callable<List<Category>>() {
            @Override
            public List<Category> call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
                    final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
                    final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
                    final int _cursorIndexOfKeywords = _cursor.getColumnIndexOrThrow("keywords");
                    final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Category _item;
                        _item = new Category();
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final int _tmpSort;
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        _item.setSort(_tmpSort);
                        final String _tmpIcon;
                        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                        _item.setIcon(_tmpIcon);
                        final String _tmpParentId;
                        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        _item.setParentId(_tmpParentId);
                        final String _tmpKeywords;
                        _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
                        _item.setKeywords(_tmpKeywords);
                        _result.add(_item);
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // release() runs after this single read, in finally, so it happens even if reading
                    // fails.
                    _statement.release();
                }
            }
        });
    }

    @Override
    public void insert(final List<Category> categories) {
        // setTransactionSuccessful() is reached only if every row was written without throwing; endTransaction() runs in finally on
        // every path.
        database.beginTransaction();
        try {
            // Binds and executes the INSERT once per element. An empty list writes nothing and
            // commits an empty transaction.
            this.insertionAdapter.insert(categories);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before beginTransaction() and handed back in finally after endTransaction(), so it returns
        // to the shared pool even on failure.
        final SupportSQLiteStatement _stmt = this.deleteAdapter.acquire();
        this.database.beginTransaction();
        try {
            // Deletes every row. The returned row count is not used.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAdapter.release(_stmt);
        }
    }
}
