/*
 * One past search text, non-null by annotation and fixed once constructed, as there is no setter.
 */
package com.quavanor.huizhaoquan.model;

import android.support.annotation.NonNull;

/**
 * 搜索历史
 */
public class SearchHistory {

    @NonNull
    private String name;

    public SearchHistory(@NonNull String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
