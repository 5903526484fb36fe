/*
 * Declares the search history store: a reactive read of all keywords, inserting one keyword at a
 * time, and clearing them all.
 */
package com.quavanor.huizhaoquan.data;

import io.reactivex.Flowable;

import com.quavanor.huizhaoquan.model.SearchHistory;

import java.util.List;

/**
 * The keywords the user searched, newest first.
 */
public interface SearchHistoryDao {

    Flowable<List<SearchHistory>> getSearchHistories();

    void insertSearchHistory(SearchHistory searchHistory);

    void deleteAllSearchHistories();
}
