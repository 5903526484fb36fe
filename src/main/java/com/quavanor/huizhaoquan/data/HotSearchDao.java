/*
 * Declares the hot search store: a reactive read in insertion order, a bulk insert and a full
 * clear.
 */
package com.quavanor.huizhaoquan.data;

import io.reactivex.Flowable;

import com.quavanor.huizhaoquan.model.HotSearch;

import java.util.List;

/**
 * The hot searches of the 找券 tab.
 */
public interface HotSearchDao {

    Flowable<List<HotSearch>> getHotSearches();

    void insertHotSearches(List<HotSearch> hotSearches);

    void deleteAll();
}
