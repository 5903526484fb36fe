/*
 * Record that links one coupon entry to a product. It stores an id and a goods id, two add-time
 * strings, a status string, an int flag, and the whole Product object. The fields are read and
 * written only through plain accessors that do no parsing, so the time and status values stay as
 * the text given.
 */
package com.quavanor.huizhaoquan.model;

public class CouponInfo {

    private String add_time;

    private String add_time_data;

    private String coupon_status;

    private String goods_id;

    /**
     * Holds a nested Product. The goods_id field above is a separate string, and nothing keeps it
     * equal to the id inside this Product.
     */
    private Product goods_info;

    private String id;

    /**
     * An int, unlike coupon_status, which stays a string. When it is never set it reads 0.
     */
    private int is_term;

    public String getAdd_time() {
        return add_time;
    }

    public String getAdd_time_data() {
        return add_time_data;
    }

    public String getCoupon_status() {
        return coupon_status;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public Product getGoods_info() {
        return goods_info;
    }

    public String getId() {
        return id;
    }

    public int getIs_term() {
        return is_term;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setAdd_time_data(String add_time_data) {
        this.add_time_data = add_time_data;
    }

    public void setCoupon_status(String coupon_status) {
        this.coupon_status = coupon_status;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_info(Product goods_info) {
        this.goods_info = goods_info;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_term(int is_term) {
        this.is_term = is_term;
    }
}
