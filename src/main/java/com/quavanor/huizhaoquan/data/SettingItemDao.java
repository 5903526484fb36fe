/*
 * Declares a synchronous lookup of cached settings entries by location and a bulk write of
 * entries.
 */
package com.quavanor.huizhaoquan.data;

import com.quavanor.huizhaoquan.model.SettingItem;

import java.util.List;

/**
 * The cached settings entries of the user centre, read back by their location.
 */
public interface SettingItemDao {

    List<SettingItem> getSettingItems(String location);

    void insertSettingItems(List<SettingItem> items);
}
