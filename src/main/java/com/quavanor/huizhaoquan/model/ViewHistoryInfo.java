package com.quavanor.huizhaoquan.model;

/*
{
    "id": "33",
    "user_id": "13",
    "goods_id": "商品ID",
    "add_time": "1551954495",
    "add_time_data": "2019-03-07 12:41:35",
    "is_term": "0",
    “goods_info”:{ //商品信息
        "id": "商品id",
        "sale_volume": "销量",
        "title": "标题",
        "stitle": "副标题",
        "image": "商品主图",
        "detail_url": "商品详情页地址",
        "post_fee": "邮费",
        "promotion_price": "券后价",
        "coupon_after_price": "券后价",
        "coupon_status": "优惠券状态",
        "coupon_price": "优惠金额",
        "open_iid": "openId",
        "item_iid": "商品id",
        "coupon_start_time": "优惠劵开始时间",
        "coupon_end_time": "优惠券结束时间",
        "coupon_url": "优惠券领取地址",
        "real_price": 商品原价,
        "reserve_price": 商品原价,
        "sid": "卖家id",
        "commision": "预计佣金",
        "reward": "佣金比率",
        "shop_coupon": "本店优惠金额",
        "date": "发现时间"
    }
}
     */
public class ViewHistoryInfo {

    /**
     * Wraps one history record. The product itself is in goods_info, whose "id" lands in
     * ViewHistory.goods_id, while goods_id here holds the same product id at the top level.
     * "user_id" in the payload has no field and is skipped.
     */
    private String id;
    private String add_time;
    /**
     * add_time is numeric text and add_time_data a formatted form of it; neither is parsed here.
     */
    private String add_time_data;
    private String goods_id;
    /**
     * This is an int although the payload sends it quoted; Gson parses such numeric strings into
     * int.
     */
    private int is_term;
    /**
     * This is null when the payload has no goods_info, so check it before calling
     * convertViewHistoryToProduct.
     */
    private ViewHistory goods_info;

    public String getAdd_time() {
        return add_time;
    }

    public String getAdd_time_data() {
        return add_time_data;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public ViewHistory getGoods_info() {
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

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_info(ViewHistory goods_info) {
        this.goods_info = goods_info;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_term(int is_term) {
        this.is_term = is_term;
    }
}
