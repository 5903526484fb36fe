/*
 * One hot search entry with a required display name, a keyword and an icon, fixed at construction.
 * HomeSearchFragment lists these and, on a tap, starts the search with keyword rather than name.
 */
package com.quavanor.huizhaoquan.model;

import android.support.annotation.NonNull;

/**
 * 热门搜索: a name shown with its icon, searching for its keyword.
 */
public class HotSearch {

    @NonNull
    private String name;
    private String keyword;
    private String icon;

    public HotSearch(@NonNull String name, String keyword, String icon) {
        this.name = name;
        this.keyword = keyword;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getIcon() {
        return icon;
    }
}
