/*
 * Declares access to the stored Config: a live stream of its first row, insert, two single-column
 * reads, a row count and clear.
 */
package com.quavanor.huizhaoquan.data;

import io.reactivex.Flowable;

import com.quavanor.huizhaoquan.model.Config;

public interface ConfigDao {

    Flowable<Config> getConfig();

    void insert(Config user);

    Integer getPromptBindPhone();

    Integer getGoodsShare();

    int countConfig();

    void deleteAll();
}
