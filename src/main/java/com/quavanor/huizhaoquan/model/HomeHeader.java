/*
 * Pairs the banner list under focus with the navigation entries; both are only read here and stay
 * null unless filled in.
 */
package com.quavanor.huizhaoquan.model;

import java.util.List;

/**
 * 首页头部: the banners and the four section entries.
 */
public class HomeHeader {

    private List<Banner> focus;
    private List<SettingItem> navigation;

    public List<Banner> getFocus() {
        return focus;
    }

    public List<SettingItem> getNavigation() {
        return navigation;
    }
}
