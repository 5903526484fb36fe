/*
 * Binds the coupon summary block of a product detail page. It shows the coupon-after price, the
 * shop-prefixed promotion price, a title led by a colored shop badge, the coupon amount, monthly
 * sales with a free-shipping marker and the coupon's validity range. A tap on the get-coupon area
 * calls CouponClickListener.buyGoods with withCoupon set to true.
 */
package com.quavanor.huizhaoquan.ui.adapter;

import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;

import cn.soldador.pig.R;
import cn.soldador.pig.databinding.ItemGoodsDetailBinding;

import com.quavanor.huizhaoquan.model.Product;
import com.quavanor.huizhaoquan.util.RoundBackgroundSpan;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CouponBinder extends ItemBinder<ItemGoodsDetailBinding> {

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
    private CouponClickListener listener;
    private Product product;

    public CouponBinder(CouponClickListener listener, Product product) {
        this.listener = listener;
        this.product = product;
        getExtras().put("isInset", true);
    }

    @Override
    public void bind(@NonNull ItemGoodsDetailBinding holder, int position) {
        holder.tvDiscountedPrice.setText(product.getCoupon_after_price());
        String pricePrefix = product.isTmall() ? "天猫价  ¥ " : "淘宝价  ¥ ";
        holder.tvOriginalPrice.setText(pricePrefix + product.getPromotion_price());
        String shopType = product.isTmall() ? "天猫" : "淘宝";
        SpannableString title = new SpannableString(shopType + product.getTitle());
        // Both shop labels are two characters long, so the span 0..2 covers exactly the badge:
        // Tmall uses #c40000 and Taobao uses #f84401.
        title.setSpan(new RoundBackgroundSpan(holder.getRoot().getContext(), product.isTmall() ? "#c40000" : "#f84401"), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvTitle.setText(title);
        holder.tvCoupon.setText(product.getCoupon_price() + "元优惠券");
        // Only a post fee of exactly 0 adds the free-shipping prefix, and every other value shows
        // the sales count alone.
        if (product.getPost_fee() == 0) {
            holder.tvSalesVolume.setText("包邮 月销 " + product.getSale_volume());
        } else {
            holder.tvSalesVolume.setText("月销 " + product.getSale_volume());
        }
        // The timestamps are in seconds and are scaled by 1000L to Date's milliseconds in long
        // arithmetic. For example, 1500000000 becomes 1500000000000 ms, and the result is
        // formatted in the default time zone.
        holder.tvDate.setText("使用期限：" +
                dateFormat.format(new Date(product.getCoupon_start_time_stamp() * 1000L)) +
                "-" +
                dateFormat.format(new Date(product.getCoupon_end_time_stamp() * 1000L)));

        // A new listener is set on every bind and replaces the one from the holder's previous
        // item.
        holder.llGetCoupon.setOnClickListener(view -> listener.buyGoods(true));
    }

    @Override
    public int getLayout() {
        return R.layout.item_goods_detail;
    }

    public interface CouponClickListener {
        void buyGoods(boolean withCoupon);
    }
}
