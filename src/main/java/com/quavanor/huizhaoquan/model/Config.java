/*
 * Plain holder for system settings: on/off style int flags, three settings lists made of lists of
 * strings, and several plain strings, each reached through one getter and one setter. No
 * constructor or setter checks or converts a value. An int field that is never set reads 0, and an
 * object field that is never set reads null.
 */
package com.quavanor.huizhaoquan.model;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * 系统设置信息
 */
public class Config {

    /**
     * 是否启动支付宝提现
     */
    private int alipay_cash_open;

    /**
     * 支付宝提现设置
     */
    private List<List<String>> alipay_cash_set;

    /**
     * Like the other int fields here, this has no default beyond Java's own, so it reads 0 until
     * its setter runs.
     */
    private int coupon_information_callback;

    private int find_coupon_show;

    private int is_goods_share;

    /**
     * 是否提示绑定手机号码
     */
    private int is_prompt_bind_phone;

    private int is_use_safe_check;

    /**
     * 整个项目的 logo
     */
    private String logo;

    /**
     * 是否启动话费充值提现
     */
    private int phonebill_cash_open;

    /**
     * 话费充值提现设置
     */
    private List<List<String>> phonebill_cash_set;

    /**
     * 项目服务器地址
     */
    private String server_url;

    private int share_type;

    private String share_url;

    /**
     * 系统设置到后台的淘宝客 PID
     */
    @NonNull
    private String taobaoke_pid;

    private int wechat_cash_open;

    /**
     * Same shape as the alipay and phonebill settings: a list whose elements are themselves lists
     * of strings. Nothing in this class fixes how long either level is or what order its items
     * come in.
     */
    private List<List<String>> wechat_cash_set;

    public int getAlipay_cash_open() {
        return alipay_cash_open;
    }

    /**
     * Hands back the stored list itself, not a copy. Any change a caller makes to it is therefore
     * seen by every later reader of this Config.
     */
    public List<List<String>> getAlipay_cash_set() {
        return alipay_cash_set;
    }

    public int getCoupon_information_callback() {
        return coupon_information_callback;
    }

    public int getFind_coupon_show() {
        return find_coupon_show;
    }

    public int getIs_goods_share() {
        return is_goods_share;
    }

    public int getIs_prompt_bind_phone() {
        return is_prompt_bind_phone;
    }

    public int getIs_use_safe_check() {
        return is_use_safe_check;
    }

    public String getLogo() {
        return logo;
    }

    public int getPhonebill_cash_open() {
        return phonebill_cash_open;
    }

    public List<List<String>> getPhonebill_cash_set() {
        return phonebill_cash_set;
    }

    public String getServer_url() {
        return server_url;
    }

    public int getShare_type() {
        return share_type;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getTaobaoke_pid() {
        return taobaoke_pid;
    }

    public int getWechat_cash_open() {
        return wechat_cash_open;
    }

    public List<List<String>> getWechat_cash_set() {
        return wechat_cash_set;
    }

    /**
     * Accepts any int with no range check, so code that compares this flag against particular
     * values must also cope with values it does not expect.
     */
    public void setAlipay_cash_open(int alipay_cash_open) {
        this.alipay_cash_open = alipay_cash_open;
    }

    /**
     * Stores the given list by reference, and a null argument is kept as it is.
     */
    public void setAlipay_cash_set(List<List<String>> alipay_cash_set) {
        this.alipay_cash_set = alipay_cash_set;
    }

    public void setCoupon_information_callback(int coupon_information_callback) {
        this.coupon_information_callback = coupon_information_callback;
    }

    public void setFind_coupon_show(int find_coupon_show) {
        this.find_coupon_show = find_coupon_show;
    }

    public void setIs_goods_share(int is_goods_share) {
        this.is_goods_share = is_goods_share;
    }

    public void setIs_prompt_bind_phone(int is_prompt_bind_phone) {
        this.is_prompt_bind_phone = is_prompt_bind_phone;
    }

    public void setIs_use_safe_check(int is_use_safe_check) {
        this.is_use_safe_check = is_use_safe_check;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPhonebill_cash_open(int phonebill_cash_open) {
        this.phonebill_cash_open = phonebill_cash_open;
    }

    public void setPhonebill_cash_set(List<List<String>> phonebill_cash_set) {
        this.phonebill_cash_set = phonebill_cash_set;
    }

    /**
     * Stored exactly as given, with no trimming or format check, so a trailing slash or the lack
     * of one is kept.
     */
    public void setServer_url(String server_url) {
        this.server_url = server_url;
    }

    public void setShare_type(int share_type) {
        this.share_type = share_type;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setTaobaoke_pid(String taobaoke_pid) {
        this.taobaoke_pid = taobaoke_pid;
    }

    public void setWechat_cash_open(int wechat_cash_open) {
        this.wechat_cash_open = wechat_cash_open;
    }

    public void setWechat_cash_set(List<List<String>> wechat_cash_set) {
        this.wechat_cash_set = wechat_cash_set;
    }
}
