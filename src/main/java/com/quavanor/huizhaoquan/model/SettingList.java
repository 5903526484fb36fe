/*
 * Holds the middle and bottom lists of SettingItem; each setter stores the list given, not a copy,
 * so later edits to that list show here.
 */
package com.quavanor.huizhaoquan.model;

import java.util.List;

/**
 * 个人中心设置列表: the entries of the middle and bottom of the user centre.
 */
public class SettingList {

    private List<SettingItem> middle;
    private List<SettingItem> bottom;

    public List<SettingItem> getMiddle() {
        return middle;
    }

    public void setMiddle(List<SettingItem> middle) {
        this.middle = middle;
    }

    public void setBottom(List<SettingItem> bottom) {
        this.bottom = bottom;
    }
}
