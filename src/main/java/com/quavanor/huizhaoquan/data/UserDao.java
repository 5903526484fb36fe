/*
 * Declares the stored user's reads and writes: an insert, single-field updates that take only the
 * new value and no id, deleteAllUsers returning an int, reactive and one-shot reads of the user,
 * and getUserid and getIsPid for single values.
 */
package com.quavanor.huizhaoquan.data;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import com.quavanor.huizhaoquan.model.User;

import java.util.List;

/**
 * The signed-in user; the table holds at most the one user.
 */
public interface UserDao {

    void insertUser(User user);

    void updateAvatar(String avatar);

    void updateMobile(String mobile);

    void updateNickname(String nickname);

    void updateNoticePoint(String noticKey);

    int deleteAllUsers();

    Flowable<User> observeUser();

    Maybe<User> findUser();

    Single<User> findUserSingle();

    Flowable<List<User>> observeAllUsers();

    String getUserid();

    Integer getIsPid();
}
