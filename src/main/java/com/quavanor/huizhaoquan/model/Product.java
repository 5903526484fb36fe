/*
 * Product record carrying title, image and URL strings, a float post fee, price and coupon
 * strings, and two long coupon timestamps; with Gson, goods_id maps to the JSON key "id". As a
 * Parcelable, writeToParcel and the Parcel constructor move all seventeen fields in one fixed
 * order, and CREATOR rebuilds instances from a Parcel. convertProductToViewHistory copies every
 * field into a new ViewHistory and stamps it with the current month and day.
 */
package com.quavanor.huizhaoquan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 商品
 */
public class Product implements Parcelable {

    /**
     * Gson reads and writes this field under the name "id". JSON that carries only a "goods_id"
     * key would therefore leave the field null.
     */
    @SerializedName("id")
    private String goods_id;

    private String sale_volume;

    private String title;

    private String stitle;

    private String image;

    private String detail_url;

    /**
     * Kept as a float, unlike the price fields, which stay as strings and are not parsed as
     * numbers anywhere in this class.
     */
    private float post_fee;

    private String promotion_price;

    private String coupon_after_price;

    private String coupon_status;

    private String coupon_price;

    private String coupon_start_time;

    private String coupon_end_time;

    private String coupon_url;

    private String sid;

    /**
     * These longs sit alongside the string start and end times. Nothing here derives one form from
     * the other, so the two can disagree if they are set separately.
     */
    private long coupon_start_time_stamp;

    private long coupon_end_time_stamp;

    /**
     * The no-arg constructor leaves every string null and both post_fee and the two timestamps at
     * 0. The setters fill in the rest.
     */
    public Product() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side only makes every later read take the slot meant for another
     * field. For example, an extra string written before post_fee would make readFloat read that
     * string's slot.
     */
    protected Product(Parcel in) {
        this.goods_id = in.readString();
        this.sale_volume = in.readString();
        this.title = in.readString();
        this.stitle = in.readString();
        this.image = in.readString();
        this.detail_url = in.readString();
        this.post_fee = in.readFloat();
        this.promotion_price = in.readString();
        this.coupon_after_price = in.readString();
        this.coupon_status = in.readString();
        this.coupon_price = in.readString();
        this.coupon_start_time = in.readString();
        this.coupon_end_time = in.readString();
        this.coupon_url = in.readString();
        this.sid = in.readString();
        // The two longs come last on both sides, after sid, so new fields must go in at the same
        // place in both methods.
        coupon_start_time_stamp = in.readLong();
        coupon_end_time_stamp = in.readLong();
    }

    /**
     * Copies each field through its getter into a new ViewHistory. It then sets the date to
     * today's two-digit month and day in the pattern "MM月dd日", so 5 March gives "03月05日". The year
     * and time of day are dropped, and the day is taken from the default time zone.
     */
    public ViewHistory convertProductToViewHistory(){
        ViewHistory viewHistory = new ViewHistory();
        viewHistory.setGoods_id(this.getGoods_id());
        viewHistory.setSale_volume(this.getSale_volume());
        viewHistory.setTitle(this.getTitle());
        viewHistory.setStitle(this.getStitle());
        viewHistory.setImage(this.getImage());
        viewHistory.setDetail_url(this.getDetail_url());
        viewHistory.setPost_fee(this.getPost_fee());
        viewHistory.setPromotion_price(this.getPromotion_price());
        viewHistory.setCoupon_status(this.getCoupon_status());
        viewHistory.setCoupon_after_price(this.getCoupon_after_price());
        viewHistory.setCoupon_price(this.getCoupon_price());
        viewHistory.setCoupon_start_time(this.getCoupon_start_time());
        viewHistory.setCoupon_end_time(this.getCoupon_end_time());
        viewHistory.setCoupon_url(this.getCoupon_url());
        viewHistory.setSid(this.getSid());
        viewHistory.setCoupon_start_time_stamp(this.getCoupon_start_time_stamp());
        viewHistory.setCoupon_end_time_stamp(this.getCoupon_end_time_stamp());

        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");
        String date = dateFormat.format(new Date());
        viewHistory.setDate(date);

        return viewHistory;
    }

    /**
     * Zero means the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCoupon_after_price() {
        return coupon_after_price;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public long getCoupon_end_time_stamp() {
        return coupon_end_time_stamp;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public long getCoupon_start_time_stamp() {
        return coupon_start_time_stamp;
    }

    public String getCoupon_status() {
        return coupon_status;
    }

    public String getCoupon_url() {
        return coupon_url;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getImage() {
        return image;
    }

    public float getPost_fee() {
        return post_fee;
    }

    public String getPromotion_price() {
        return promotion_price;
    }

    public String getSale_volume() {
        return sale_volume;
    }

    public String getSid() {
        return sid;
    }

    public String getStitle() {
        return stitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 是否是天猫商品
     */
    public boolean isTmall() {
        // Requires detail_url to be set, because a null value throws NullPointerException. The
        // test is a plain case-sensitive substring match, so any URL that contains "tmall"
        // anywhere, in the host or the path, returns true.
        return getDetail_url().contains("tmall");
    }

    public void setCoupon_after_price(String coupon_after_price) {
        this.coupon_after_price = coupon_after_price;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public void setCoupon_end_time_stamp(long coupon_end_time_stamp) {
        this.coupon_end_time_stamp = coupon_end_time_stamp;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public void setCoupon_start_time_stamp(long coupon_start_time_stamp) {
        this.coupon_start_time_stamp = coupon_start_time_stamp;
    }

    public void setCoupon_status(String coupon_status) {
        this.coupon_status = coupon_status;
    }

    public void setCoupon_url(String coupon_url) {
        this.coupon_url = coupon_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPost_fee(float post_fee) {
        this.post_fee = post_fee;
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

    public void setSale_volume(String sale_volume) {
        this.sale_volume = sale_volume;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setStitle(String stitle) {
        this.stitle = stitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The flags argument is ignored. Null strings are allowed, since Parcel.writeString accepts
     * null and readString returns null in the same slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goods_id);
        dest.writeString(this.sale_volume);
        dest.writeString(this.title);
        dest.writeString(this.stitle);
        dest.writeString(this.image);
        dest.writeString(this.detail_url);
        dest.writeFloat(this.post_fee);
        dest.writeString(this.promotion_price);
        dest.writeString(this.coupon_after_price);
        dest.writeString(this.coupon_status);
        dest.writeString(this.coupon_price);
        dest.writeString(this.coupon_start_time);
        dest.writeString(this.coupon_end_time);
        dest.writeString(this.coupon_url);
        dest.writeString(this.sid);
        // The timestamps are written last, and the Parcel constructor reads them back in this same
        // position.
        dest.writeLong(this.coupon_start_time_stamp);
        dest.writeLong(this.coupon_end_time_stamp);
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds a Product from a
     * Parcel, so it must keep this name and type.
     */
    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // expects.
            return new Product[size];
        }
    };
}
