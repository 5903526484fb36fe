package com.quavanor.huizhaoquan.data;

import io.reactivex.Flowable;

import com.quavanor.huizhaoquan.model.CopyConfig;

/**
 * Stored CopyConfig; both reads are Flowables over the table.
 */
public interface CopyConfigDao {

    Flowable<CopyConfig> getCopyConfig();

    void insert(CopyConfig copyConfig);


    Flowable<String> getCopyText();

    void deleteAll();
}
