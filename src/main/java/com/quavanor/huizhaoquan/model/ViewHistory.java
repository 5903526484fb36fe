/*
 * Models one browsed-product record read from JSON by Gson, with prices, coupon data and
 * commission values mostly kept as strings. convertViewHistoryToProduct turns the record into a
 * new Product. Only part of the fields are carried over; the rest stay on the history record. The
 * goods id is bound to the JSON key "id" through SerializedName. ViewHistoryInfo wraps one of
 * these as goods_info, next to the record's own id and add time.
 */
package com.quavanor.huizhaoquan.model;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * example:
 * {
 * "id": "商品id",
 * "sale_volume": "销量",
 * "title": "标题",
 * "stitle": "副标题",
 * "image": "商品主图",
 * "detail_url": "商品详情页地址",
 * "post_fee": "邮费",
 * "promotion_price": "券后价",
 * "coupon_after_price": "券后价",
 * "coupon_status": "优惠券状态",
 * "coupon_price": "优惠金额",
 * "open_iid": "openId",
 * "item_iid": "商品id",
 * "coupon_start_time": "优惠劵开始时间",
 * "coupon_end_time": "优惠券结束时间",
 * "coupon_url": "优惠券领取地址",
 * "real_price": 商品原价,
 * "reserve_price": 商品原价,
 * "sid": "卖家id",
 * "commision": "预计佣金",
 * "reward": "佣金比率",
 * "shop_coupon": "本店优惠金额",
 * "date": "发现时间"
 * }
 */
public class ViewHistory {

    /**
     * SerializedName makes Gson read and write this field under the key "id". Renaming the Java
     * field keeps the JSON key unchanged, while changing the annotation value breaks the mapping.
     * ViewHistoryInfo has a separate goods_id field that is matched by its own name.
     */
    @NonNull
    @SerializedName(value = "id")
    private String goods_id;
    private String sale_volume;// 总销量
    private String title;
    private String stitle;
    private String image;
    private String detail_url;
    /**
     * post_fee is the only price held as a float. The other prices are strings, so code comparing
     * them has to parse those first.
     */
    private float post_fee;//        "post_fee": "0.00",

    private String promotion_price; //        "promotion_price": "2.00",
    private String coupon_after_price; //        "coupon_after_price": "2.00",
    private String coupon_status; //        "coupon_status": 1, 无优惠券：0，有优惠券：1，优惠券已失效：-1
    private String coupon_price; //        "coupon_price": "1.00",
    private String coupon_start_time; // "coupon_start_time": "0000-00-00 00:00:00",
    private String coupon_end_time; //        "coupon_end_time": "0000-00-00 00:00:00",
    /**
     * The timestamps are longs kept beside the string times. convertViewHistoryToProduct copies
     * both forms, so the Product receives the strings and the numbers.
     */
    private long coupon_start_time_stamp; // "coupon_start_time_stamp": "1546070400",
    private long coupon_end_time_stamp; // "coupon_end_time_stamp": "1546156800",
    private String coupon_url; //        "coupon_url": "www.coupon.com",

    /**
     * Neither original-price field is copied by convertViewHistoryToProduct. They are readable
     * only on this record.
     */
    private String real_price; //        "real_price": "5.00",
    private String reserve_price; //        "reserve_price": "5.00",

    /**
     * open_iid and item_iid are not passed to the Product either. The converted Product carries
     * only goods_id as its id.
     */
    private String open_iid; //        "open_iid": "529435441326",
    private String item_iid; //        "item_iid": "529435441326",
    private String sid; //        "sid": "",
    /**
     * commision, shop_coupon and reward also stay on this record. No Product setter is called for
     * them.
     */
    private String commision; //        "commision": "1.12",
    private String shop_coupon; //        "shop_coupon": "2.00",
    private String reward; //        "reward": "0.56",
    /**
     * date is likewise not copied, so a converted Product does not carry the time of discovery.
     */
    private String date; //        "date": "2018-05-09 19:51:08"


    /**
     * Builds a new Product on every call and copies 17 of the 25 fields through getter and setter
     * pairs. real_price, reserve_price, open_iid, item_iid, commision, shop_coupon, reward and
     * date are not carried over. The history record itself is left unchanged.
     */
    public Product convertViewHistoryToProduct() {
        Product product = new Product();
        product.setGoods_id(getGoods_id());
        product.setSale_volume(getSale_volume());
        product.setTitle(getTitle());
        product.setStitle(getStitle());
        product.setImage(getImage());
        product.setDetail_url(getDetail_url());
        // The float is handed over as returned by getPost_fee, with no string conversion.
        product.setPost_fee(getPost_fee());
        product.setPromotion_price(getPromotion_price());
        product.setCoupon_after_price(getCoupon_after_price());
        product.setCoupon_status(getCoupon_status());
        product.setCoupon_price(getCoupon_price());
        product.setCoupon_start_time(getCoupon_start_time());
        product.setCoupon_end_time(getCoupon_end_time());
        product.setCoupon_url(getCoupon_url());

        product.setSid(getSid());
        product.setCoupon_start_time_stamp(getCoupon_start_time_stamp());
        product.setCoupon_end_time_stamp(getCoupon_end_time_stamp());
        return product;
    }

    public String getCommision() {
        return commision;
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

    public String getDate() {
        return date;
    }

    public String getDetail_url() {
        return detail_url;
    }

    /**
     * Holds the value that came from the JSON key "id", because of the SerializedName on the
     * field.
     */
    public String getGoods_id() {
        return goods_id;
    }

    public String getImage() {
        return image;
    }

    public String getItem_iid() {
        return item_iid;
    }

    public String getOpen_iid() {
        return open_iid;
    }

    public float getPost_fee() {
        return post_fee;
    }

    public String getPromotion_price() {
        return promotion_price;
    }

    public String getReal_price() {
        return real_price;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public String getReward() {
        return reward;
    }

    public String getSale_volume() {
        return sale_volume;
    }

    public String getShop_coupon() {
        return shop_coupon;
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

    public void setCommision(String commision) {
        this.commision = commision;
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

    public void setDate(String date) {
        this.date = date;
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

    public void setItem_iid(String item_iid) {
        this.item_iid = item_iid;
    }

    public void setOpen_iid(String open_iid) {
        this.open_iid = open_iid;
    }

    public void setPost_fee(float post_fee) {
        this.post_fee = post_fee;
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setSale_volume(String sale_volume) {
        this.sale_volume = sale_volume;
    }

    public void setShop_coupon(String shop_coupon) {
        this.shop_coupon = shop_coupon;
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
