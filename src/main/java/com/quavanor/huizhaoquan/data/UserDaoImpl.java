/*
 * Stores and reads User rows in a Room table named user, through one insertion adapter, several
 * shared single-column update statements, a delete-all statement and several queries. Each write
 * runs synchronously on the caller's thread inside its own transaction, which commits only when
 * the statement finishes without throwing. Reads either return a value directly (getUserid,
 * getIsPid) or wrap a cursor-to-User mapping in an RxJava Flowable, Maybe or Single. The two
 * Flowables re-run their query whenever Room reports a change to the user table. The single-column
 * updates have no WHERE clause, so each one rewrites that column on every row of the table.
 */
package com.quavanor.huizhaoquan.data;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import android.database.Cursor;

import com.quavanor.huizhaoquan.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is built once in the constructor and reused for the life of the DAO, and all of them
 * work against the same RoomDatabase.
 */
public class UserDaoImpl implements UserDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter insertAdapter;
    /**
     * Each SharedSQLiteStatement compiles its query once and hands out that cached statement while
     * no one else holds it. An acquire made while the cached statement is held gets a newly
     * created statement instead.
     */
    private final SharedSQLiteStatement updateNoticePointStatement;
    private final SharedSQLiteStatement updateNicknameStatement;
    private final SharedSQLiteStatement updateAvatarStatement;
    private final SharedSQLiteStatement updateMobileStatement;
    private final SharedSQLiteStatement updateBindingTaobaoStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    public UserDaoImpl(RoomDatabase db) {
        this.db = db;
        // The adapter manages the statement itself: insert acquires a statement, calls bind,
        // executes it and releases it, so bind only has to fill the placeholders.
        this.insertAdapter = new EntityInsertionAdapter<User>(db) {
            @Override
            public String createQuery() {
                // When a row conflicts on a unique or primary key constraint, SQLite deletes the
                // existing row and inserts this one, so inserting a User again replaces it rather
                // than failing. The column order here fixes the placeholder index that each bind
                // call below uses.
                return "INSERT OR REPLACE INTO `User`(`userid`,`nickname`,`avatar`,`mobile`,`money`,`total_money`,`all_money`,`freeze_money`,`invite_num`,`is_sign`,`regist_time`,`notice_point`,`is_receive_newpack`,`is_binding_taobao`,`is_pid`,`coupon_money`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                if (value.getUserid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserid());
                }
                if (value.getNickname() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNickname());
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAvatar());
                }
                if (value.getMobile() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMobile());
                }
                // Money, and the values at 14 and 15, go through bindLong with no null branch, so
                // each is stored as an integer. The read methods restore these three with getInt.
                stmt.bindLong(5, value.getMoney());
                if (value.getTotal_money() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTotal_money());
                }
                if (value.getAll_money() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAll_money());
                }
                if (value.getFreeze_money() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getFreeze_money());
                }
                if (value.getInvite_num() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getInvite_num());
                }
                if (value.getIs_sign() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getIs_sign());
                }
                if (value.getRegist_time() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getRegist_time());
                }
                if (value.getNotice_point() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getNotice_point());
                }
                if (value.getIs_receive_newpack() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getIs_receive_newpack());
                }
                stmt.bindLong(14, value.getIs_binding_taobao());
                stmt.bindLong(15, value.getIs_pid());
                if (value.getCoupon_money() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getCoupon_money());
                }
            }
        };
        // Each update statement has one placeholder at index 1. With no WHERE clause, executing it
        // writes the new value to every stored user row.
        this.updateNoticePointStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE user SET notice_point=?";
            }
        };
        this.updateNicknameStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE user SET nickname=?";
            }
        };
        this.updateAvatarStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE user SET avatar=?";
            }
        };
        this.updateMobileStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE user SET mobile=?";
            }
        };
        this.updateBindingTaobaoStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE user SET is_binding_taobao=?";
            }
        };
        // Used by deleteAllUsers, where executeUpdateDelete reports how many rows were removed.
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM user";
            }
        };
    }

    /**
     * Running the insert inside a transaction makes it atomic. If insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the change back. On commit,
     * Room's invalidation tracker re-runs observers of the user table such as observeUser.
     */
    @Override
    public void insertUser(User user) {
        this.db.beginTransaction();
        try {
            this.insertAdapter.insert(user);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void updateAvatar(String avatar) {
        // The statement is acquired before the transaction begins and released in finally after
        // endTransaction. It therefore goes back for reuse even when binding or execution throws.
        SupportSQLiteStatement stmt = this.updateAvatarStatement.acquire();
        this.db.beginTransaction();
        try {
            // A null avatar is stored as SQL NULL instead of being passed to bindString.
            if (avatar == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, avatar);
            }
            // executeUpdateDelete returns the number of changed rows, but the count is dropped
            // here. An empty table gives zero changes and no error.
            stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.updateAvatarStatement.release(stmt);
        }
    }

    /**
     * Follows the same order as updateAvatar: acquire, begin, bind, execute, mark successful, end,
     * release. It applies to the mobile column of every row.
     */
    @Override
    public void updateMobile(String mobile) {
        SupportSQLiteStatement stmt = this.updateMobileStatement.acquire();
        this.db.beginTransaction();
        try {
            if (mobile == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, mobile);
            }
            stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.updateMobileStatement.release(stmt);
        }
    }

    /**
     * Same acquire, bind, execute, commit and release sequence as updateAvatar, writing the
     * nickname column of every row; a null argument stores SQL NULL.
     */
    @Override
    public void updateNickname(String nickname) {
        SupportSQLiteStatement stmt = this.updateNicknameStatement.acquire();
        this.db.beginTransaction();
        try {
            if (nickname == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, nickname);
            }
            stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.updateNicknameStatement.release(stmt);
        }
    }

    /**
     * Same sequence as the other single-column updates, writing the notice_point column of every
     * row with the given value or SQL NULL.
     */
    @Override
    public void updateNoticePoint(String noticKey) {
        SupportSQLiteStatement stmt = this.updateNoticePointStatement.acquire();
        this.db.beginTransaction();
        try {
            if (noticKey == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, noticKey);
            }
            stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.updateNoticePointStatement.release(stmt);
        }
    }

    @Override
    public int deleteAllUsers() {
        // The count is captured before setTransactionSuccessful and returned from inside try. The
        // finally block still runs endTransaction and release, so the delete has committed before
        // the caller sees the number. For example, with two stored rows it returns 2, and a second
        // call returns 0.
        SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
        this.db.beginTransaction();
        try {
            int result = stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return result;
        } finally {
            this.db.endTransaction();
            this.deleteAllStatement.release(stmt);
        }
    }

    /**
     * The query object is acquired once per call of observeUser and shared by every re-run of the
     * callable. For that reason call's finally block closes only the cursor.
     */
    @Override
    public Flowable<User> observeUser() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user LIMIT 1", 0);
        // RxRoom.createFlowable runs the callable on subscription and again each time the user
        // table is invalidated. A null result, meaning an empty table, emits nothing, because
        // Flowable items cannot be null. Subscribers therefore see no item when the table is
        // cleared.
        return RxRoom.createFlowable(this.db, new String[]{"user"}, new Callable<User>() {
            @Override
            public User call() throws Exception {
                Cursor _cursor = UserDaoImpl.this.db.query(_statement);
                try {
                    // Indices are looked up by name rather than assumed positions, since SELECT *
                    // returns columns in the table's own order. A missing column throws
                    // IllegalArgumentException before any row is read.
                    int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("userid");
                    int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
                    int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
                    int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
                    int _cursorIndexOfMoney = _cursor.getColumnIndexOrThrow("money");
                    int _cursorIndexOfTotalMoney = _cursor.getColumnIndexOrThrow("total_money");
                    int _cursorIndexOfAllMoney = _cursor.getColumnIndexOrThrow("all_money");
                    int _cursorIndexOfFreezeMoney = _cursor.getColumnIndexOrThrow("freeze_money");
                    int _cursorIndexOfInviteNum = _cursor.getColumnIndexOrThrow("invite_num");
                    int _cursorIndexOfIsSign = _cursor.getColumnIndexOrThrow("is_sign");
                    int _cursorIndexOfRegistTime = _cursor.getColumnIndexOrThrow("regist_time");
                    int _cursorIndexOfNoticePoint = _cursor.getColumnIndexOrThrow("notice_point");
                    int _cursorIndexOfIsReceiveNewpack = _cursor.getColumnIndexOrThrow("is_receive_newpack");
                    int _cursorIndexOfIsBindingTaobao = _cursor.getColumnIndexOrThrow("is_binding_taobao");
                    int _cursorIndexOfIsPid = _cursor.getColumnIndexOrThrow("is_pid");
                    int _cursorIndexOfCouponMoney = _cursor.getColumnIndexOrThrow("coupon_money");
                    // With LIMIT 1 and moveToFirst, only the first row is mapped. An empty table
                    // leaves the result null.
                    User _result = null;
                    if (_cursor.moveToFirst()) {
                        _result = new User();
                        _result.setUserid(_cursor.getString(_cursorIndexOfUserid));
                        _result.setNickname(_cursor.getString(_cursorIndexOfNickname));
                        _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
                        _result.setMobile(_cursor.getString(_cursorIndexOfMobile));
                        // getInt returns 0 for a NULL value, so a NULL in money, is_binding_taobao
                        // or is_pid comes back as 0 rather than null. getString, in contrast,
                        // returns null for NULL text columns.
                        _result.setMoney(_cursor.getInt(_cursorIndexOfMoney));
                        _result.setTotal_money(_cursor.getString(_cursorIndexOfTotalMoney));
                        _result.setAll_money(_cursor.getString(_cursorIndexOfAllMoney));
                        _result.setFreeze_money(_cursor.getString(_cursorIndexOfFreezeMoney));
                        _result.setInvite_num(_cursor.getString(_cursorIndexOfInviteNum));
                        _result.setIs_sign(_cursor.getString(_cursorIndexOfIsSign));
                        _result.setRegist_time(_cursor.getString(_cursorIndexOfRegistTime));
                        _result.setNotice_point(_cursor.getString(_cursorIndexOfNoticePoint));
                        _result.setIs_receive_newpack(_cursor.getString(_cursorIndexOfIsReceiveNewpack));
                        _result.setIs_binding_taobao(_cursor.getInt(_cursorIndexOfIsBindingTaobao));
                        _result.setIs_pid(_cursor.getInt(_cursorIndexOfIsPid));
                        _result.setCoupon_money(_cursor.getString(_cursorIndexOfCouponMoney));
                    }
                    return _result;
                } finally {
                    // Closing the cursor in finally frees it even when a column lookup throws,
                    // while the query object stays acquired for the next re-run.
                    _cursor.close();
                }
            }

            // The query is re-run on every table change, so it is only released once the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Maybe<User> findUser() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user LIMIT 1", 0);
        // Maybe.fromCallable completes without a value when call returns null. An empty table
        // therefore reaches subscribers as onComplete, not as an error.
        return Maybe.fromCallable(new Callable<User>() {
            @Override
            public User call() throws Exception {
                Cursor _cursor = UserDaoImpl.this.db.query(_statement);
                try {
                    int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("userid");
                    int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
                    int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
                    int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
                    int _cursorIndexOfMoney = _cursor.getColumnIndexOrThrow("money");
                    int _cursorIndexOfTotalMoney = _cursor.getColumnIndexOrThrow("total_money");
                    int _cursorIndexOfAllMoney = _cursor.getColumnIndexOrThrow("all_money");
                    int _cursorIndexOfFreezeMoney = _cursor.getColumnIndexOrThrow("freeze_money");
                    int _cursorIndexOfInviteNum = _cursor.getColumnIndexOrThrow("invite_num");
                    int _cursorIndexOfIsSign = _cursor.getColumnIndexOrThrow("is_sign");
                    int _cursorIndexOfRegistTime = _cursor.getColumnIndexOrThrow("regist_time");
                    int _cursorIndexOfNoticePoint = _cursor.getColumnIndexOrThrow("notice_point");
                    int _cursorIndexOfIsReceiveNewpack = _cursor.getColumnIndexOrThrow("is_receive_newpack");
                    int _cursorIndexOfIsBindingTaobao = _cursor.getColumnIndexOrThrow("is_binding_taobao");
                    int _cursorIndexOfIsPid = _cursor.getColumnIndexOrThrow("is_pid");
                    int _cursorIndexOfCouponMoney = _cursor.getColumnIndexOrThrow("coupon_money");
                    User _result = null;
                    if (_cursor.moveToFirst()) {
                        _result = new User();
                        _result.setUserid(_cursor.getString(_cursorIndexOfUserid));
                        _result.setNickname(_cursor.getString(_cursorIndexOfNickname));
                        _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
                        _result.setMobile(_cursor.getString(_cursorIndexOfMobile));
                        _result.setMoney(_cursor.getInt(_cursorIndexOfMoney));
                        _result.setTotal_money(_cursor.getString(_cursorIndexOfTotalMoney));
                        _result.setAll_money(_cursor.getString(_cursorIndexOfAllMoney));
                        _result.setFreeze_money(_cursor.getString(_cursorIndexOfFreezeMoney));
                        _result.setInvite_num(_cursor.getString(_cursorIndexOfInviteNum));
                        _result.setIs_sign(_cursor.getString(_cursorIndexOfIsSign));
                        _result.setRegist_time(_cursor.getString(_cursorIndexOfRegistTime));
                        _result.setNotice_point(_cursor.getString(_cursorIndexOfNoticePoint));
                        _result.setIs_receive_newpack(_cursor.getString(_cursorIndexOfIsReceiveNewpack));
                        _result.setIs_binding_taobao(_cursor.getInt(_cursorIndexOfIsBindingTaobao));
                        _result.setIs_pid(_cursor.getInt(_cursorIndexOfIsPid));
                        _result.setCoupon_money(_cursor.getString(_cursorIndexOfCouponMoney));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Releasing here returns the query object to Room's pool right after its
                    // single run, since a Maybe does not re-run on table changes.
                    _statement.release();
                }
            }
        });
    }

    @Override
    public Single<User> findUserSingle() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user LIMIT 1", 0);
        // A Single cannot complete empty, and fromCallable turns a null result into an error. The
        // empty case is therefore raised explicitly below as an EmptyResultSetException that
        // carries the SQL text.
        return Single.fromCallable(new Callable<User>() {
            @Override
            public User call() throws Exception {
                Cursor _cursor = UserDaoImpl.this.db.query(_statement);
                try {
                    int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("userid");
                    int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
                    int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
                    int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
                    int _cursorIndexOfMoney = _cursor.getColumnIndexOrThrow("money");
                    int _cursorIndexOfTotalMoney = _cursor.getColumnIndexOrThrow("total_money");
                    int _cursorIndexOfAllMoney = _cursor.getColumnIndexOrThrow("all_money");
                    int _cursorIndexOfFreezeMoney = _cursor.getColumnIndexOrThrow("freeze_money");
                    int _cursorIndexOfInviteNum = _cursor.getColumnIndexOrThrow("invite_num");
                    int _cursorIndexOfIsSign = _cursor.getColumnIndexOrThrow("is_sign");
                    int _cursorIndexOfRegistTime = _cursor.getColumnIndexOrThrow("regist_time");
                    int _cursorIndexOfNoticePoint = _cursor.getColumnIndexOrThrow("notice_point");
                    int _cursorIndexOfIsReceiveNewpack = _cursor.getColumnIndexOrThrow("is_receive_newpack");
                    int _cursorIndexOfIsBindingTaobao = _cursor.getColumnIndexOrThrow("is_binding_taobao");
                    int _cursorIndexOfIsPid = _cursor.getColumnIndexOrThrow("is_pid");
                    int _cursorIndexOfCouponMoney = _cursor.getColumnIndexOrThrow("coupon_money");
                    User _result = null;
                    if (_cursor.moveToFirst()) {
                        _result = new User();
                        _result.setUserid(_cursor.getString(_cursorIndexOfUserid));
                        _result.setNickname(_cursor.getString(_cursorIndexOfNickname));
                        _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
                        _result.setMobile(_cursor.getString(_cursorIndexOfMobile));
                        _result.setMoney(_cursor.getInt(_cursorIndexOfMoney));
                        _result.setTotal_money(_cursor.getString(_cursorIndexOfTotalMoney));
                        _result.setAll_money(_cursor.getString(_cursorIndexOfAllMoney));
                        _result.setFreeze_money(_cursor.getString(_cursorIndexOfFreezeMoney));
                        _result.setInvite_num(_cursor.getString(_cursorIndexOfInviteNum));
                        _result.setIs_sign(_cursor.getString(_cursorIndexOfIsSign));
                        _result.setRegist_time(_cursor.getString(_cursorIndexOfRegistTime));
                        _result.setNotice_point(_cursor.getString(_cursorIndexOfNoticePoint));
                        _result.setIs_receive_newpack(_cursor.getString(_cursorIndexOfIsReceiveNewpack));
                        _result.setIs_binding_taobao(_cursor.getInt(_cursorIndexOfIsBindingTaobao));
                        _result.setIs_pid(_cursor.getInt(_cursorIndexOfIsPid));
                        _result.setCoupon_money(_cursor.getString(_cursorIndexOfCouponMoney));
                    }
                    // For example, with no rows moveToFirst is false, so _result stays null and
                    // subscribers receive onError with EmptyResultSetException.
                    if (_result != null) {
                        return _result;
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        });
    }

    @Override
    public Flowable<List<User>> observeAllUsers() {
        // Unlike observeUser, this query has no LIMIT and the callable never returns null. An
        // empty table emits an empty list, so subscribers do see the table being cleared.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user", 0);
        return RxRoom.createFlowable(this.db, new String[]{"user"}, new Callable<List<User>>() {
            @Override
            public List<User> call() throws Exception {
                Cursor _cursor = UserDaoImpl.this.db.query(_statement);
                try {
                    int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("userid");
                    int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
                    int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
                    int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
                    int _cursorIndexOfMoney = _cursor.getColumnIndexOrThrow("money");
                    int _cursorIndexOfTotalMoney = _cursor.getColumnIndexOrThrow("total_money");
                    int _cursorIndexOfAllMoney = _cursor.getColumnIndexOrThrow("all_money");
                    int _cursorIndexOfFreezeMoney = _cursor.getColumnIndexOrThrow("freeze_money");
                    int _cursorIndexOfInviteNum = _cursor.getColumnIndexOrThrow("invite_num");
                    int _cursorIndexOfIsSign = _cursor.getColumnIndexOrThrow("is_sign");
                    int _cursorIndexOfRegistTime = _cursor.getColumnIndexOrThrow("regist_time");
                    int _cursorIndexOfNoticePoint = _cursor.getColumnIndexOrThrow("notice_point");
                    int _cursorIndexOfIsReceiveNewpack = _cursor.getColumnIndexOrThrow("is_receive_newpack");
                    int _cursorIndexOfIsBindingTaobao = _cursor.getColumnIndexOrThrow("is_binding_taobao");
                    int _cursorIndexOfIsPid = _cursor.getColumnIndexOrThrow("is_pid");
                    int _cursorIndexOfCouponMoney = _cursor.getColumnIndexOrThrow("coupon_money");
                    // Capacity is taken from getCount, so three rows fill a list of capacity 3
                    // without resizing. moveToNext starts from before the first row, so the loop
                    // visits every row in cursor order.
                    List<User> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        User _item = new User();
                        _item.setUserid(_cursor.getString(_cursorIndexOfUserid));
                        _item.setNickname(_cursor.getString(_cursorIndexOfNickname));
                        _item.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
                        _item.setMobile(_cursor.getString(_cursorIndexOfMobile));
                        _item.setMoney(_cursor.getInt(_cursorIndexOfMoney));
                        _item.setTotal_money(_cursor.getString(_cursorIndexOfTotalMoney));
                        _item.setAll_money(_cursor.getString(_cursorIndexOfAllMoney));
                        _item.setFreeze_money(_cursor.getString(_cursorIndexOfFreezeMoney));
                        _item.setInvite_num(_cursor.getString(_cursorIndexOfInviteNum));
                        _item.setIs_sign(_cursor.getString(_cursorIndexOfIsSign));
                        _item.setRegist_time(_cursor.getString(_cursorIndexOfRegistTime));
                        _item.setNotice_point(_cursor.getString(_cursorIndexOfNoticePoint));
                        _item.setIs_receive_newpack(_cursor.getString(_cursorIndexOfIsReceiveNewpack));
                        _item.setIs_binding_taobao(_cursor.getInt(_cursorIndexOfIsBindingTaobao));
                        _item.setIs_pid(_cursor.getInt(_cursorIndexOfIsPid));
                        _item.setCoupon_money(_cursor.getString(_cursorIndexOfCouponMoney));
                        _result.add(_item);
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

    /**
     * Runs synchronously on the caller's thread and reads only the first column of the first row.
     * It returns null both for an empty table and for a stored NULL userid, since getString yields
     * null for NULL.
     */
    @Override
    public String getUserid() {
        String _result;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT userid FROM user LIMIT 1", 0);
        Cursor _cursor = this.db.query(_statement);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * isNull is checked before getInt because getInt would turn NULL into 0. The boxed Integer
     * lets a NULL value and a missing row both come back as null, while a stored 0 comes back as
     * 0.
     */
    @Override
    public Integer getIsPid() {
        Integer _result;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT is_pid FROM user LIMIT 1", 0);
        Cursor _cursor = this.db.query(_statement);
        try {
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = Integer.valueOf(_cursor.getInt(0));
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
