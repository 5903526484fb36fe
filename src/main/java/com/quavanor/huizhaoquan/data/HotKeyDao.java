/*
 * Declares the hot keyword store: a reactive read in insertion order, a bulk insert and a full
 * clear.
 */
package com.quavanor.huizhaoquan.data;

import io.reactivex.Flowable;

import com.quavanor.huizhaoquan.model.HotKey;

import java.util.List;

/**
 * The hot search keywords shown by search.
 */
public interface HotKeyDao {

    Flowable<List<HotKey>> getHotKeys();

    void insertHotKeys(List<HotKey> hotKeys);

    void deleteAll();
}
