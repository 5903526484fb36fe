/*
 * One hot search keyword, non-null by annotation; MainActivity builds these from the trimmed parts
 * of the copy config.
 */
package com.quavanor.huizhaoquan.model;

import android.support.annotation.NonNull;

/**
 * 热搜关键词
 */
public class HotKey {

    @NonNull
    private String name;

    public HotKey(@NonNull String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
