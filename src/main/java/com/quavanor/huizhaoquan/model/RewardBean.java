/*
 * Holds one reward entry as four public string fields.
 */
package com.quavanor.huizhaoquan.model;

public class RewardBean {
    public String uid;
    public String money;
    public String nickname;
    public String avatar;
}
