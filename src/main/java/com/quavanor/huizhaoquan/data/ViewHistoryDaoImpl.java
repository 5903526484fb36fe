/*
 * Persists and reads product view-history rows in a Room database through three entry points: a
 * live query, a single-row insert and a whole-table delete. The constructor builds the insertion
 * adapter and the delete statement once, and the object reuses them for its whole life. Both are
 * tied to the same RoomDatabase that the observed query runs against. observeViewHistories
 * re-reads the ViewHistory table each time Room reports that the table changed, so rows written by
 * insertViewHistory or removed by deleteAll reach subscribers without a manual refresh. Each write
 * runs in its own transaction, which commits only when the statement finishes without throwing.
 */
package com.quavanor.huizhaoquan.data;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.quavanor.huizhaoquan.model.ViewHistory;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ViewHistoryDaoImpl implements ViewHistoryDao {
    /**
     * Shared by the insert adapter, the delete statement and the observed query; every transaction
     * and cursor in this class goes through it.
     */
    private final RoomDatabase database;
    /**
     * Compiles the insert SQL once and binds each ViewHistory's fields to its 25 placeholders.
     */
    private final EntityInsertionAdapter<ViewHistory> insertionAdapter;
    /**
     * Reusable compiled DELETE; each caller must acquire it and hand it back with release, which
     * deleteAll does in a finally block.
     */
    private final SharedSQLiteStatement deleteAdapter;

    public ViewHistoryDaoImpl(RoomDatabase database) {
        this.database = database;
        // The conflict policy is INSERT OR IGNORE: when a new row would break a uniqueness
        // constraint, SQLite skips it without error. The stored row stays as it was and the insert
        // call still returns normally.
        this.insertionAdapter = new EntityInsertionAdapter<ViewHistory>(database) {
            @Override
            public String createQuery() {
                // Column order here fixes the placeholder numbers used in bind: goods_id is 1,
                // post_fee is 9, sid is 23, and the two timestamp columns are 24 and 25. Adding or
                // moving a column means renumbering every bind call after it.
                return "INSERT OR IGNORE INTO `ViewHistory`(`goods_id`,`item_iid`,`open_iid`,`sale_volume`,`title`,`stitle`,`image`,`detail_url`,`post_fee`,`reserve_price`,`promotion_price`,`real_price`,`shop_coupon`,`coupon_status`,`coupon_price`,`coupon_end_time`,`coupon_url`,`coupon_after_price`,`coupon_start_time`,`commision`,`reward`,`date`,`sid`,`coupon_start_time_stamp`,`coupon_end_time_stamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Copies one entity into the prepared statement. Each nullable String getter gets an
            // explicit null test and is bound with bindNull when empty, because SQLite's
            // bindString rejects null. A missing title, for example, is stored as SQL NULL instead
            // of throwing.
            @Override
            public void bind(SupportSQLiteStatement statement, ViewHistory value) {
                if (value.getGoods_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getGoods_id());
                }
                if (value.getItem_iid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getItem_iid());
                }
                if (value.getOpen_iid() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getOpen_iid());
                }
                if (value.getSale_volume() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getSale_volume());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getTitle());
                }
                if (value.getStitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getStitle());
                }
                if (value.getImage() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getImage());
                }
                if (value.getDetail_url() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getDetail_url());
                }
                // post_fee is bound as a number with no null test; it is read back later with
                // getFloat.
                statement.bindDouble(9, value.getPost_fee());
                if (value.getReserve_price() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getReserve_price());
                }
                if (value.getPromotion_price() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getPromotion_price());
                }
                if (value.getReal_price() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getReal_price());
                }
                if (value.getShop_coupon() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getShop_coupon());
                }
                if (value.getCoupon_status() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getCoupon_status());
                }
                if (value.getCoupon_price() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getCoupon_price());
                }
                if (value.getCoupon_end_time() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getCoupon_end_time());
                }
                if (value.getCoupon_url() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getCoupon_url());
                }
                if (value.getCoupon_after_price() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getCoupon_after_price());
                }
                if (value.getCoupon_start_time() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getCoupon_start_time());
                }
                if (value.getCommision() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getCommision());
                }
                if (value.getReward() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.getReward());
                }
                if (value.getDate() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getDate());
                }
                if (value.getSid() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getSid());
                }
                // Both timestamps are bound as 64-bit integers with no null test, matching the
                // getLong reads in observeViewHistories.
                statement.bindLong(24, value.getCoupon_start_time_stamp());
                statement.bindLong(25, value.getCoupon_end_time_stamp());
            }
        };
        // SQLite table names are case-insensitive, so the lowercase viewhistory here targets the
        // same table that the insert and the query use.
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM viewhistory";
            }
        };
    }

    /**
     * Returns a Flowable that emits the full table as a list on subscription and again after each
     * committed change to ViewHistory. An empty table yields an empty list, not an error.
     */
    @Override
    public Flowable<List<ViewHistory>> observeViewHistories() {
        // Takes zero bound arguments because the SQL has no placeholders. The statement comes from
        // Room's query pool and is returned only in finalize below.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ViewHistory", 0);
        // Room watches the tables named in this array. Listing ViewHistory here is why writes
        // through insertViewHistory and deleteAll make the Callable run again.
        return RxRoom.createFlowable(this.database, new String[]{"ViewHistory"}, new Callable<List<ViewHistory>>() {
            @Override
            public List<ViewHistory> call() throws Exception {
                // The same statement object is run on every re-emission, so it must stay
                // unreleased while the Flowable can still re-query.
                Cursor _cursor = ViewHistoryDaoImpl.this.database.query(statement);
                try {
                    // Column positions are looked up by name once per run rather than once per
                    // row. A missing column throws IllegalArgumentException before any row is
                    // read.
                    int _cursorIndexOfGoodsId = _cursor.getColumnIndexOrThrow("goods_id");
                    int _cursorIndexOfItemIid = _cursor.getColumnIndexOrThrow("item_iid");
                    int _cursorIndexOfOpenIid = _cursor.getColumnIndexOrThrow("open_iid");
                    int _cursorIndexOfSaleVolume = _cursor.getColumnIndexOrThrow("sale_volume");
                    int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    int _cursorIndexOfStitle = _cursor.getColumnIndexOrThrow("stitle");
                    int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
                    int _cursorIndexOfDetailUrl = _cursor.getColumnIndexOrThrow("detail_url");
                    int _cursorIndexOfPostFee = _cursor.getColumnIndexOrThrow("post_fee");
                    int _cursorIndexOfReservePrice = _cursor.getColumnIndexOrThrow("reserve_price");
                    int _cursorIndexOfPromotionPrice = _cursor.getColumnIndexOrThrow("promotion_price");
                    int _cursorIndexOfRealPrice = _cursor.getColumnIndexOrThrow("real_price");
                    int _cursorIndexOfShopCoupon = _cursor.getColumnIndexOrThrow("shop_coupon");
                    int _cursorIndexOfCouponStatus = _cursor.getColumnIndexOrThrow("coupon_status");
                    int _cursorIndexOfCouponPrice = _cursor.getColumnIndexOrThrow("coupon_price");
                    int _cursorIndexOfCouponEndTime = _cursor.getColumnIndexOrThrow("coupon_end_time");
                    int _cursorIndexOfCouponUrl = _cursor.getColumnIndexOrThrow("coupon_url");
                    int _cursorIndexOfCouponAfterPrice = _cursor.getColumnIndexOrThrow("coupon_after_price");
                    int _cursorIndexOfCouponStartTime = _cursor.getColumnIndexOrThrow("coupon_start_time");
                    int _cursorIndexOfCommision = _cursor.getColumnIndexOrThrow("commision");
                    int _cursorIndexOfReward = _cursor.getColumnIndexOrThrow("reward");
                    int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
                    int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
                    int _cursorIndexOfCouponStartTimeStamp = _cursor.getColumnIndexOrThrow("coupon_start_time_stamp");
                    int _cursorIndexOfCouponEndTimeStamp = _cursor.getColumnIndexOrThrow("coupon_end_time_stamp");
                    // Presized to the cursor's row count so the list does not grow while rows are
                    // copied.
                    List<ViewHistory> _result = new ArrayList<ViewHistory>(_cursor.getCount());
                    // Builds one ViewHistory per row through its no-arg constructor and setters,
                    // field by field in column order.
                    while (_cursor.moveToNext()) {
                        final ViewHistory _item;
                        _item = new ViewHistory();
                        final String _tmpGoods_id;
                        // String columns go straight to the setters, so a stored NULL comes back
                        // as a null field.
                        _tmpGoods_id = _cursor.getString(_cursorIndexOfGoodsId);
                        _item.setGoods_id(_tmpGoods_id);
                        final String _tmpItem_iid;
                        _tmpItem_iid = _cursor.getString(_cursorIndexOfItemIid);
                        _item.setItem_iid(_tmpItem_iid);
                        final String _tmpOpen_iid;
                        _tmpOpen_iid = _cursor.getString(_cursorIndexOfOpenIid);
                        _item.setOpen_iid(_tmpOpen_iid);
                        final String _tmpSale_volume;
                        _tmpSale_volume = _cursor.getString(_cursorIndexOfSaleVolume);
                        _item.setSale_volume(_tmpSale_volume);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        _item.setTitle(_tmpTitle);
                        final String _tmpStitle;
                        _tmpStitle = _cursor.getString(_cursorIndexOfStitle);
                        _item.setStitle(_tmpStitle);
                        final String _tmpImage;
                        _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        _item.setImage(_tmpImage);
                        final String _tmpDetail_url;
                        _tmpDetail_url = _cursor.getString(_cursorIndexOfDetailUrl);
                        _item.setDetail_url(_tmpDetail_url);
                        final float _tmpPost_fee;
                        // Bound with bindDouble on insert but read as a float here, so the value
                        // returned has float precision.
                        _tmpPost_fee = _cursor.getFloat(_cursorIndexOfPostFee);
                        _item.setPost_fee(_tmpPost_fee);
                        final String _tmpReserve_price;
                        _tmpReserve_price = _cursor.getString(_cursorIndexOfReservePrice);
                        _item.setReserve_price(_tmpReserve_price);
                        final String _tmpPromotion_price;
                        _tmpPromotion_price = _cursor.getString(_cursorIndexOfPromotionPrice);
                        _item.setPromotion_price(_tmpPromotion_price);
                        final String _tmpReal_price;
                        _tmpReal_price = _cursor.getString(_cursorIndexOfRealPrice);
                        _item.setReal_price(_tmpReal_price);
                        final String _tmpShop_coupon;
                        _tmpShop_coupon = _cursor.getString(_cursorIndexOfShopCoupon);
                        _item.setShop_coupon(_tmpShop_coupon);
                        final String _tmpCoupon_status;
                        _tmpCoupon_status = _cursor.getString(_cursorIndexOfCouponStatus);
                        _item.setCoupon_status(_tmpCoupon_status);
                        final String _tmpCoupon_price;
                        _tmpCoupon_price = _cursor.getString(_cursorIndexOfCouponPrice);
                        _item.setCoupon_price(_tmpCoupon_price);
                        final String _tmpCoupon_end_time;
                        _tmpCoupon_end_time = _cursor.getString(_cursorIndexOfCouponEndTime);
                        _item.setCoupon_end_time(_tmpCoupon_end_time);
                        final String _tmpCoupon_url;
                        _tmpCoupon_url = _cursor.getString(_cursorIndexOfCouponUrl);
                        _item.setCoupon_url(_tmpCoupon_url);
                        final String _tmpCoupon_after_price;
                        _tmpCoupon_after_price = _cursor.getString(_cursorIndexOfCouponAfterPrice);
                        _item.setCoupon_after_price(_tmpCoupon_after_price);
                        final String _tmpCoupon_start_time;
                        _tmpCoupon_start_time = _cursor.getString(_cursorIndexOfCouponStartTime);
                        _item.setCoupon_start_time(_tmpCoupon_start_time);
                        final String _tmpCommision;
                        _tmpCommision = _cursor.getString(_cursorIndexOfCommision);
                        _item.setCommision(_tmpCommision);
                        final String _tmpReward;
                        _tmpReward = _cursor.getString(_cursorIndexOfReward);
                        _item.setReward(_tmpReward);
                        final String _tmpDate;
                        _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        _item.setDate(_tmpDate);
                        final String _tmpSid;
                        _tmpSid = _cursor.getString(_cursorIndexOfSid);
                        _item.setSid(_tmpSid);
                        final long _tmpCoupon_start_time_stamp;
                        // Timestamps are read with getLong, mirroring the bindLong calls at
                        // positions 24 and 25 of the insert.
                        _tmpCoupon_start_time_stamp = _cursor.getLong(_cursorIndexOfCouponStartTimeStamp);
                        _item.setCoupon_start_time_stamp(_tmpCoupon_start_time_stamp);
                        final long _tmpCoupon_end_time_stamp;
                        _tmpCoupon_end_time_stamp = _cursor.getLong(_cursorIndexOfCouponEndTimeStamp);
                        _item.setCoupon_end_time_stamp(_tmpCoupon_end_time_stamp);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so an exception during mapping does not leave the cursor
                    // open; any partly built list is dropped in that case.
                    _cursor.close();
                }
            }

            // Returns the pooled query only when this Callable is garbage-collected, since the
            // Flowable may keep re-running it until then.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Writes one row inside a transaction. A clash under INSERT OR IGNORE leaves the table
     * unchanged but the transaction still commits.
     */
    @Override
    public void insertViewHistory(ViewHistory product) {
        this.database.beginTransaction();
        try {
            // Runs the adapter's compiled INSERT after applying bind to product.
            this.insertionAdapter.insert(product);
            // Reached only after insert returns; if insert throws, this is skipped and
            // endTransaction rolls the write back.
            this.database.setTransactionSuccessful();
        } finally {
            // Always runs, committing or rolling back; Room checks for table changes to report to
            // observers when the transaction ends.
            this.database.endTransaction();
        }
    }

    // Deletes every row and returns the number of rows removed.
    @Override
    public int deleteAll() {
        // Takes the shared compiled DELETE, which the finally block returns whether or not the
        // delete succeeds.
        final SupportSQLiteStatement _stmt = this.deleteAdapter.acquire();
        this.database.beginTransaction();
        try {
            // Yields the count of affected rows: a table holding 3 rows gives 3, and an empty
            // table gives 0.
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            // Runs after endTransaction, so the statement is handed back even when the delete
            // throws.
            this.deleteAdapter.release(_stmt);
        }
    }
}
