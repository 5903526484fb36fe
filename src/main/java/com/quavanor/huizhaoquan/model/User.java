/*
 * Holds a user's profile, balance and flag fields and passes them between Android components as a
 * Parcelable. Most values are kept as strings. money, is_binding_taobao and is_pid are ints. The
 * Parcel constructor mirrors writeToParcel field for field across sixteen values, so adding a
 * field means inserting it at the same position in both methods. SettingItem.getIntentByAction
 * treats a null User as logged out when an item requires login.
 */
package com.quavanor.huizhaoquan.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * 用户信息
 * {
 * "userid": "用户ID",
 * "nickname": "昵称",
 * "avatar": "头像",
 * "mobile": "手机",
 * "money": "可用余额",
 * "total_money": "累计佣金",
 * "all_money": "累计提现",
 * "freeze_money": "冻结佣金",
 * "invite_num": "邀请用户数",
 * "is_sign": "是否签到",
 * "regist_time": "注册时间",
 * "notice_point": "跳转头像右上角通知信息"（1代表有消息，0代表没有消息）
 * }
 * 个人中心数据
 */
public class User implements Parcelable {
    @NonNull
    private String userid;
    private String nickname;
    private String avatar;
    private String mobile;
    /**
     * money is an int while the other amount fields are strings. It is therefore parceled with
     * writeInt and readInt as the fifth value.
     */
    private int money;
    private String total_money;
    private String all_money;
    private String freeze_money;
    private String invite_num;
    private String is_sign;
    private String regist_time;

    //是否有新消息1代表有消息，0代表没有消息
    private String notice_point;
    private String is_receive_newpack;
    private String coupon_money;
    /**
     * Android's Parcelable contract requires this static CREATOR field. It rebuilds User instances
     * through the protected Parcel constructor.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    private int is_binding_taobao; // 是否登录淘宝
    private int is_pid; // 是否绑定淘宝

    public User() {
    }

    protected User(Parcel in) {
        userid = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        mobile = in.readString();
        money = in.readInt();
        total_money = in.readString();
        all_money = in.readString();
        freeze_money = in.readString();
        invite_num = in.readString();
        is_sign = in.readString();
        regist_time = in.readString();
        notice_point = in.readString();
        is_receive_newpack = in.readString();
        // The two int flags sit between is_receive_newpack and coupon_money, matching the write
        // order. Reading them as strings, or in another place, would shift every value after them.
        is_binding_taobao = in.readInt();
        is_pid = in.readInt();
        // coupon_money is declared before CREATOR but is the last value in the parcel. The
        // position in writeToParcel, not declaration order, decides where it is read.
        coupon_money = in.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    public String getAll_money() {
        return all_money;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public String getFreeze_money() {
        return freeze_money;
    }

    public String getInvite_num() {
        return invite_num;
    }

    public int getIs_binding_taobao() {
        return is_binding_taobao;
    }

    public int getIs_pid() {
        return is_pid;
    }

    public String getIs_receive_newpack() {
        return is_receive_newpack;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public String getMobile() {
        return mobile;
    }

    public int getMoney() {
        return money;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNotice_point() {
        return notice_point;
    }

    public String getRegist_time() {
        return regist_time;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getUserid() {
        return userid;
    }

    public void setAll_money(String all_money) {
        this.all_money = all_money;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public void setFreeze_money(String freeze_money) {
        this.freeze_money = freeze_money;
    }

    public void setInvite_num(String invite_num) {
        this.invite_num = invite_num;
    }

    public void setIs_binding_taobao(int is_binding_taobao) {
        this.is_binding_taobao = is_binding_taobao;
    }

    public void setIs_pid(int is_pid) {
        this.is_pid = is_pid;
    }

    public void setIs_receive_newpack(String is_receive_newpack) {
        this.is_receive_newpack = is_receive_newpack;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNotice_point(String notice_point) {
        this.notice_point = notice_point;
    }

    public void setRegist_time(String regist_time) {
        this.regist_time = regist_time;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userid);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(mobile);
        dest.writeInt(money);
        dest.writeString(total_money);
        dest.writeString(all_money);
        dest.writeString(freeze_money);
        dest.writeString(invite_num);
        dest.writeString(is_sign);
        dest.writeString(regist_time);
        dest.writeString(notice_point);
        dest.writeString(is_receive_newpack);
        dest.writeInt(is_binding_taobao);
        dest.writeInt(is_pid);
        // Must remain the final write so that it lines up with the final read in the Parcel
        // constructor.
        dest.writeString(coupon_money);
    }


}
