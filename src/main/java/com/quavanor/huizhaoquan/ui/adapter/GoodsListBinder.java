/*
 * Binds one product as a list row. It shows the image with a placeholder and a 300 ms cross-fade,
 * the coupon-after price, the promotion price prefixed with the Tmall or Taobao label, the short
 * title, the coupon amount and the formatted monthly sales. getProduct returns the product fixed
 * at construction.
 */
package com.quavanor.huizhaoquan.ui.adapter;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import android.support.annotation.NonNull;

import cn.soldador.pig.R;
import cn.soldador.pig.databinding.GoodsBinding;

import com.quavanor.huizhaoquan.model.Product;
import com.quavanor.huizhaoquan.ui.widget.ImageLoader;
import com.quavanor.huizhaoquan.util.FormatUtils;

public class GoodsListBinder extends ItemBinder<GoodsBinding> {

    Product product;

    public GoodsListBinder(Product product) {
        this.product = product;
    }

    @Override
    public void bind(@NonNull GoodsBinding holder, int position) {
        ImageLoader.with(holder.getRoot().getContext())
                .load(product.getImage())
                .placeholder(R.drawable.placeholder)
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .into(holder.image);
        holder.discountedPrice.setText(product.getCoupon_after_price());
        // The label depends on isTmall alone, so any product that is not Tmall shows as Taobao.
        String pricePrefix = product.isTmall() ? "天猫价  ¥ " : "淘宝价  ¥ ";
        holder.originalPrice.setText(pricePrefix + product.getPromotion_price());
        // The short title appears as plain text here, with no shop badge span as in the grid card.
        holder.title.setText(product.getStitle());
        holder.couponLabel.setText(product.getCoupon_price()  + "元券");
        holder.salesVolume.setText("月销 " + FormatUtils.formatCount(product.getSale_volume()));
    }

    public Product getProduct() {
        return product;
    }

    @Override
    public int getLayout() {
        return R.layout.item_goods;
    }
}
