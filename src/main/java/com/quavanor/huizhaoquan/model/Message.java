/*
 * Read-only notice entry pairing a title, an avatar and a url with a Product in goods; nothing in
 * the class sets any field.
 */
package com.quavanor.huizhaoquan.model;

/**
 * 公告消息; time in seconds.
 */
public class Message {

    private String title;
    private Product goods;
    /**
     * Seconds, so 60 is one minute after the epoch; a java.util.Date needs 60000 milliseconds.
     */
    private long time;
    private String avatar;
    private String url;

    public String getTitle() {
        return title;
    }

    public Product getGoods() {
        return goods;
    }

    public long getTime() {
        return time;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUrl() {
        return url;
    }
}
