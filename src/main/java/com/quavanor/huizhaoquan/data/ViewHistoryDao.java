package com.quavanor.huizhaoquan.data;

import io.reactivex.Flowable;

import com.quavanor.huizhaoquan.model.ViewHistory;

import java.util.List;

public interface ViewHistoryDao {

    /**
     * Synchronous delete of every row, returning how many were removed; observeViewHistories then
     * pushes the empty list.
     */
    int deleteAll();

    Flowable<List<ViewHistory>> observeViewHistories();

    void insertViewHistory(ViewHistory viewHistory);
}
