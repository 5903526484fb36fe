/*
 * Caches settings entries in the Room table SettingItem and reads them back synchronously by
 * location. insertSettingItems writes a server list in one transaction. getSettingItems runs a
 * single query on the calling thread and returns a plain List rather than a Flowable, so callers
 * see changes only by calling it again. Nothing here deletes rows, so an entry missing from a
 * newer list keeps its cached row.
 */
package com.quavanor.huizhaoquan.data;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.quavanor.huizhaoquan.model.SettingItem;

import java.util.ArrayList;
import java.util.List;

public class SettingItemDaoImpl implements SettingItemDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<SettingItem> insertionAdapter;

    public SettingItemDaoImpl(RoomDatabase database) {
        this.database = database;
        // An entry is keyed by its name, so a fresh list from the server overwrites the cached one.
        this.insertionAdapter = new EntityInsertionAdapter<SettingItem>(database) {
            @Override
            public String createQuery() {
                // Thirteen columns are bound by position; imageRes is the only integer column and
                // all the others are text.
                return "INSERT OR REPLACE INTO `SettingItem`(`item_type`,`name`,`desc`,`image`,`icon`,`imageRes`,`action`,`is_wap`,`is_login`,`scheme`,`url`,`location`,`catid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SettingItem value) {
                bindText(stmt, 1, value.getItem_type());
                bindText(stmt, 2, value.getName());
                bindText(stmt, 3, value.getDesc());
                bindText(stmt, 4, value.getImage());
                bindText(stmt, 5, value.getIcon());
                // imageRes is a primitive int, so it is always bound and never NULL, and it is
                // read back through getInt.
                stmt.bindLong(6, value.getImageRes());
                bindText(stmt, 7, value.getAction());
                bindText(stmt, 8, value.getIs_wap());
                bindText(stmt, 9, value.getIs_login());
                bindText(stmt, 10, value.getScheme());
                bindText(stmt, 11, value.getUrl());
                bindText(stmt, 12, value.getLocation());
                bindText(stmt, 13, value.getCatid());
            }
        };
    }

    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public List<SettingItem> getSettingItems(String location) {
        // The statement comes from RoomSQLiteQuery's pool with one argument slot and must be
        // released after use, which the finally below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SettingItem WHERE location = ? ORDER BY rowid", 1);
        // A null location binds NULL, and because "location = NULL" is never true in SQL, the
        // result is then an empty list, not the rows whose location is null.
        if (location == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, location);
        }
        // Runs on the caller's thread, and Room's query refuses the main thread unless the
        // database allows main-thread queries.
        final Cursor _cursor = database.query(_statement);
        try {
            final List<SettingItem> _result = new ArrayList<SettingItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SettingItem _item = new SettingItem();
                // Each column index is looked up again for every row, and a missing column throws
                // IllegalArgumentException.
                _item.setItem_type(_cursor.getString(_cursor.getColumnIndexOrThrow("item_type")));
                _item.setName(_cursor.getString(_cursor.getColumnIndexOrThrow("name")));
                _item.setDesc(_cursor.getString(_cursor.getColumnIndexOrThrow("desc")));
                _item.setImage(_cursor.getString(_cursor.getColumnIndexOrThrow("image")));
                _item.setIcon(_cursor.getString(_cursor.getColumnIndexOrThrow("icon")));
                _item.setImageRes(_cursor.getInt(_cursor.getColumnIndexOrThrow("imageRes")));
                _item.setAction(_cursor.getString(_cursor.getColumnIndexOrThrow("action")));
                _item.setIs_wap(_cursor.getString(_cursor.getColumnIndexOrThrow("is_wap")));
                _item.setIs_login(_cursor.getString(_cursor.getColumnIndexOrThrow("is_login")));
                _item.setScheme(_cursor.getString(_cursor.getColumnIndexOrThrow("scheme")));
                _item.setUrl(_cursor.getString(_cursor.getColumnIndexOrThrow("url")));
                _item.setLocation(_cursor.getString(_cursor.getColumnIndexOrThrow("location")));
                _item.setCatid(_cursor.getString(_cursor.getColumnIndexOrThrow("catid")));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Released here rather than in finalize because this query runs once and no observer
            // re-runs it.
            _statement.release();
        }
    }

    @Override
    public void insertSettingItems(List<SettingItem> items) {
        database.beginTransaction();
        try {
            // All items commit together, or none do if any insert fails.
            insertionAdapter.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
