/*
 * Per-goods counters that Gson maps to and from JSON, with the show, click and collect keys read
 * into displayTimes, clickTimes and collect.
 */
package com.quavanor.huizhaoquan.model;

import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Statistics {
    @SerializedName("show")
    @Expose
    private int displayTimes;
    @SerializedName("click")
    @Expose
    private int clickTimes;
    @SerializedName("collect")
    @Expose
    private int collect;
    @Expose
    @NonNull
    private String goodsId;

    private int shareTimes;

    public int getClickTimes() {
        return clickTimes;
    }

    public int getCollect() {
        return collect;
    }

    public int getDisplayTimes() {
        return displayTimes;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public int getShareTimes() {
        return shareTimes;
    }

    public void setClickTimes(int clickTimes) {
        this.clickTimes = clickTimes;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public void setDisplayTimes(int displayTimes) {
        this.displayTimes = displayTimes;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setShareTimes(int shareTimes) {
        this.shareTimes = shareTimes;
    }
}
