/*
 * Holds two image strings, a URL and a show flag, all as strings with plain accessors. isShow
 * turns the string flag into a boolean.
 */
package com.quavanor.huizhaoquan.model;

public class NewUserRedPacket {

    /**
     * 高清图
     */
    private String big_img;

    /**
     * 是否应该弹出提示框
     */
    private String show;

    /**
     * 缩略图
     */
    private String small_img;

    /**
     * URL
     */
    private String url;

    public String getBig_img() {
        return big_img;
    }

    public String getShow() {
        return show;
    }

    public String getSmall_img() {
        return small_img;
    }

    public String getUrl() {
        return url;
    }

    /**
     * True only for the exact string "1". A null value, "0" or any other text means false.
     */
    public boolean isShow(){
        return "1".equals(getShow());
    }

    public void setBig_img(String big_img) {
        this.big_img = big_img;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setSmall_img(String small_img) {
        this.small_img = small_img;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
