package com.quavanor.huizhaoquan.data;

import io.reactivex.Flowable;

import com.quavanor.huizhaoquan.model.ViewHistory;

import java.util.List;

public interface ViewHistoryDao {

    /**
     * Synchronous count, unlike observeViewHistories, which pushes updates through a Flowable.
     */
    int countViewHistories();

    Flowable<List<ViewHistory>> observeViewHistories();

    void insertViewHistory(ViewHistory viewHistory);
}
