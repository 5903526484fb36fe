/*
 * Holds the title, description, url and thumbnail of the page to share; nothing in the class fills
 * or checks them, so any may be null.
 */
package com.quavanor.huizhaoquan.model;

/**
 * 分享信息 sent by a web page through the JS bridge.
 */
public class ShareInfo {

    private String title;
    private String desc;
    private String url;
    private String thumb;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getThumb() {
        return thumb;
    }
}
