package com.quavanor.huizhaoquan.data;

import com.quavanor.huizhaoquan.model.WithdrawConfig;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Reads return a Flowable, so callers observe the list rather than fetch it once.
 */
public interface WithdrawConfigDao {
    /**
     * 根据类型获取配置列表
     *
     * @param type 类型
     * @return 列表
     */
    Flowable<List<WithdrawConfig>> getWithdrawConfigs(int type);

    /**
     * 插入列表
     *
     * @param configs 列表
     */
    void insertWithdrawConfigs(List<WithdrawConfig> configs);

    /**
     * 删除所有列表
     */
    void deleteAll();
}
