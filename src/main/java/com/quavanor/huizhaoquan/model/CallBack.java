/*
 * Wraps one nested Info holding an account, a user name and a phone number; nothing in either
 * class sets them, so each stays null unless filled in by whatever builds the object.
 */
package com.quavanor.huizhaoquan.model;

/**
 * 提现账户信息: the account last used for a way of withdrawing.
 */
public class CallBack {

    private Info info;

    public Info getInfo() {
        return info;
    }

    /**
     * Static, so an Info can exist without a CallBack around it.
     */
    public static class Info {
        private String account;
        private String username;
        private String mobile;

        public String getAccount() {
            return account;
        }

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
