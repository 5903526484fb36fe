/*
 * Holds one product record with its coupon data, filled from JSON by Gson or through the setters,
 * and handed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * walk the fields in one fixed order, and CREATOR depends on that match to rebuild an instance.
 * convertProductToViewHistory passes every field into a new ViewHistory and adds today's date.
 * isTmall reads detail_url, so detail_url must be set before it is called.
 */
package com.quavanor.huizhaoquan.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Goods implements Parcelable {

    @SerializedName("id")
    @NonNull
    private String goods_id;
    private String sale_volume;
    private String title;
    private String stitle;
    private String image;
    private String detail_url;
    /**
     * post_fee is the only float field, so both parcel methods use readFloat/writeFloat for it
     * rather than the string calls.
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
     * The two stamp fields are longs kept beside the string coupon times. Both forms are stored
     * and parcelled separately, and nothing here derives one from the other.
     */
    private long coupon_start_time_stamp;
    private long coupon_end_time_stamp;

    /**
     * Leaves every field at its default (null for strings, 0 for numbers), so Gson or the setters
     * have to fill it.
     */
    public Goods() {

    }

    /**
     * Reads six strings, one float, eight strings and then two longs, in the exact order
     * writeToParcel writes them. Adding, removing or reordering a field on only one side shifts
     * every later read onto the wrong value.
     */
    protected Goods(Parcel in) {
        goods_id = in.readString();
        sale_volume = in.readString();
        title = in.readString();
        stitle = in.readString();
        image = in.readString();
        detail_url = in.readString();
        post_fee = in.readFloat();
        promotion_price = in.readString();
        coupon_after_price = in.readString();
        coupon_status = in.readString();
        coupon_price = in.readString();
        coupon_start_time = in.readString();
        coupon_end_time = in.readString();
        coupon_url = in.readString();
        sid = in.readString();
        coupon_start_time_stamp = in.readLong();
        coupon_end_time_stamp = in.readLong();
    }

    /**
     * Android looks up this static field by name to unparcel a Goods. newArray only allocates a
     * typed array of nulls for the given size.
     */
    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel in) {
            return new Goods(in);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };

    /**
     * Passes the current values of all seventeen fields through the ViewHistory setters, so the
     * String references are shared rather than copied. The only new data is the date of the call.
     */
    public ViewHistory convertProductToViewHistory() {
        ViewHistory viewHistory = new ViewHistory();
        viewHistory.setGoods_id(getGoods_id());
        viewHistory.setSale_volume(getSale_volume());
        viewHistory.setTitle(getTitle());
        viewHistory.setStitle(getStitle());
        viewHistory.setImage(getImage());
        viewHistory.setDetail_url(getDetail_url());
        viewHistory.setPost_fee(getPost_fee());
        viewHistory.setPromotion_price(getPromotion_price());
        viewHistory.setCoupon_status(getCoupon_status());
        viewHistory.setCoupon_after_price(getCoupon_after_price());
        viewHistory.setCoupon_price(getCoupon_price());
        viewHistory.setCoupon_start_time(getCoupon_start_time());
        viewHistory.setCoupon_end_time(getCoupon_end_time());
        viewHistory.setCoupon_url(getCoupon_url());
        viewHistory.setSid(getSid());
        viewHistory.setCoupon_start_time_stamp(getCoupon_start_time_stamp());
        viewHistory.setCoupon_end_time_stamp(getCoupon_end_time_stamp());
        // Formats the current date as month and day with the 月 and 日 markers, using the default
        // locale and time zone. For example, March 5 becomes "03月05日". A new formatter is created
        // on each call.
        viewHistory.setDate(new SimpleDateFormat("MM月dd日").format(new Date()));
        return viewHistory;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must mirror Goods(Parcel) exactly. The flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goods_id);
        dest.writeString(sale_volume);
        dest.writeString(title);
        dest.writeString(stitle);
        dest.writeString(image);
        dest.writeString(detail_url);
        dest.writeFloat(post_fee);
        dest.writeString(promotion_price);
        dest.writeString(coupon_after_price);
        dest.writeString(coupon_status);
        dest.writeString(coupon_price);
        dest.writeString(coupon_start_time);
        dest.writeString(coupon_end_time);
        dest.writeString(coupon_url);
        dest.writeString(sid);
        dest.writeLong(coupon_start_time_stamp);
        dest.writeLong(coupon_end_time_stamp);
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
     * Uses a plain case-sensitive substring test on detail_url, so a URL containing
     * "detail.tmall.com" gives true. It throws NullPointerException if detail_url was never set.
     */
    public boolean isTmall() {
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
}
