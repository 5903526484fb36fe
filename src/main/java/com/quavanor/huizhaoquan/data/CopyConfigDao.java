package com.quavanor.huizhaoquan.data;

import io.reactivex.Flowable;

import com.quavanor.huizhaoquan.model.CopyConfig;

/**
 * Stored CopyConfig; the read is a Flowable over the table.
 */
public interface CopyConfigDao {

    Flowable<CopyConfig> getCopyConfig();

    void insert(CopyConfig copyConfig);


    void deleteAll();
}
