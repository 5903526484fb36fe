/*
 * Plain record of one participant: avatar, nickname and user id strings, plus two int time values.
 * Each has a getter and setter that copy the value in or out unchanged.
 */
package com.quavanor.huizhaoquan.model;

/**
 * 参与人详情
 */
public class DetialMessage {

    private String avatar;

    /**
     * Stored as an int with no unit conversion. When it is never set it reads 0, as show_time
     * does.
     */
    private int buy_time;

    private String nickname;

    private int show_time;

    private String userid;

    public String getAvatar() {
        return avatar;
    }

    public int getBuy_time() {
        return buy_time;
    }

    public String getNickname() {
        return nickname;
    }

    public int getShow_time() {
        return show_time;
    }

    public String getUserid() {
        return userid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBuy_time(int buy_time) {
        this.buy_time = buy_time;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setShow_time(int show_time) {
        this.show_time = show_time;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
