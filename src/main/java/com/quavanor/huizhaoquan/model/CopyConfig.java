/*
 * Holds display text settings as separate strings, with prompts for withdrawals, login, sharing
 * and the search box. Every field has one getter and one setter that read or write it directly. No
 * default is assigned, so text that is never set reads null, and an empty string stays empty.
 */
package com.quavanor.huizhaoquan.model;

import android.support.annotation.NonNull;

/**
 * 系统文案设置
 */

public class CopyConfig {

    /**
     * The *_msg and *_top_msg fields come in pairs, one pair for each withdrawal option. Nothing
     * in the code links the two fields of a pair, so each is set and read on its own.
     */
    private String alipay_withdraw_msg;

    private String alipay_withdraw_top_msg;

    private String freeze_capital_title;

    /**
     * 搜索框里面的热词
     */
    private String hot_search_keyword;

    private String login_top_msg;

    private String phonebill_withdraw_msg;

    private String phonebill_withdraw_top_msg;

    /**
     * 此参数用作搜索框里面的默认展示词
     */
    private String search_word;

    private String share_apprentice_desc;

    @NonNull
    private String share_apprentice_title;

    /**
     * 微信提现提示
     */
    private String wechat_withdraw_msg;

    /**
     * 微信提现的顶部提示
     */
    private String wechat_withdraw_top_msg;

    /**
     * A general top message kept alongside the per-option ones. The class never falls back from
     * one to the other, so each must be set if it is to be read.
     */
    private String withdraw_top_msg;

    public String getAlipay_withdraw_msg() {
        return alipay_withdraw_msg;
    }

    public String getAlipay_withdraw_top_msg() {
        return alipay_withdraw_top_msg;
    }

    public String getFreeze_capital_title() {
        return freeze_capital_title;
    }

    /**
     * Returns the whole stored string, with no trimming or splitting into separate words.
     */
    public String getHot_search_keyword() {
        return hot_search_keyword;
    }

    public String getLogin_top_msg() {
        return login_top_msg;
    }

    public String getPhonebill_withdraw_msg() {
        return phonebill_withdraw_msg;
    }

    public String getPhonebill_withdraw_top_msg() {
        return phonebill_withdraw_top_msg;
    }

    /**
     * Returned as stored. An unset value is null, not an empty string, so callers that show it
     * need a null check.
     */
    public String getSearch_word() {
        return search_word;
    }

    public String getShare_apprentice_desc() {
        return share_apprentice_desc;
    }

    public String getShare_apprentice_title() {
        return share_apprentice_title;
    }

    public String getWechat_withdraw_msg() {
        return wechat_withdraw_msg;
    }

    public String getWechat_withdraw_top_msg() {
        return wechat_withdraw_top_msg;
    }

    public String getWithdraw_top_msg() {
        return withdraw_top_msg;
    }

    public void setAlipay_withdraw_msg(String alipay_withdraw_msg) {
        this.alipay_withdraw_msg = alipay_withdraw_msg;
    }

    public void setAlipay_withdraw_top_msg(String alipay_withdraw_top_msg) {
        this.alipay_withdraw_top_msg = alipay_withdraw_top_msg;
    }

    public void setFreeze_capital_title(String freeze_capital_title) {
        this.freeze_capital_title = freeze_capital_title;
    }

    public void setHot_search_keyword(String hot_search_keyword) {
        this.hot_search_keyword = hot_search_keyword;
    }

    public void setLogin_top_msg(String login_top_msg) {
        this.login_top_msg = login_top_msg;
    }

    public void setPhonebill_withdraw_msg(String phonebill_withdraw_msg) {
        this.phonebill_withdraw_msg = phonebill_withdraw_msg;
    }

    public void setPhonebill_withdraw_top_msg(String phonebill_withdraw_top_msg) {
        this.phonebill_withdraw_top_msg = phonebill_withdraw_top_msg;
    }

    public void setSearch_word(String search_word) {
        this.search_word = search_word;
    }

    public void setShare_apprentice_desc(String share_apprentice_desc) {
        this.share_apprentice_desc = share_apprentice_desc;
    }

    public void setShare_apprentice_title(String share_apprentice_title) {
        this.share_apprentice_title = share_apprentice_title;
    }

    public void setWechat_withdraw_msg(String wechat_withdraw_msg) {
        this.wechat_withdraw_msg = wechat_withdraw_msg;
    }

    public void setWechat_withdraw_top_msg(String wechat_withdraw_top_msg) {
        this.wechat_withdraw_top_msg = wechat_withdraw_top_msg;
    }

    public void setWithdraw_top_msg(String withdraw_top_msg) {
        this.withdraw_top_msg = withdraw_top_msg;
    }
}
