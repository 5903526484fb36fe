/*
 * Read-only record of one support chat message: int fields is_admin and is_image read as given,
 * plus content, title, action_name, url, sender nickname and image; nothing in the class sets any
 * field.
 */
package com.quavanor.huizhaoquan.model;

/**
 * 客服消息; time in seconds.
 */
public class FeedBackMessage {

    private int is_admin;
    private int is_image;
    private String content;
    private String title;
    private String action_name;
    private String url;
    private String nickname;
    private String image;
    /**
     * Seconds, so multiply by 1000 for Java millisecond APIs: 1500000000 becomes 1500000000000L;
     * the field is long, so the product does not overflow.
     */
    private long time;

    public int getIs_admin() {
        return is_admin;
    }

    public int getIs_image() {
        return is_image;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getAction_name() {
        return action_name;
    }

    public String getUrl() {
        return url;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImage() {
        return image;
    }

    public long getTime() {
        return time;
    }
}
