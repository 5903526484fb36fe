/*
 * Binds one product as a grid card. It shows the image with a placeholder and a 300 ms cross-fade,
 * the coupon-after price, the shop-prefixed promotion price, the coupon label and the formatted
 * monthly sales. The short title is led by a colored two-character shop badge. The card sizes
 * itself to half the grid's span count, and getProduct returns the product fixed at construction.
 */
package com.quavanor.huizhaoquan.ui.adapter;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;

import cn.soldador.pig.R;
import cn.soldador.pig.databinding.Goods2Binding;

import com.quavanor.huizhaoquan.model.Product;
import com.quavanor.huizhaoquan.ui.widget.ImageLoader;
import com.quavanor.huizhaoquan.util.FormatUtils;
import com.quavanor.huizhaoquan.util.RoundBackgroundSpan;

public class GoodsGridBinder extends ItemBinder<Goods2Binding> {

    Product product;

    public GoodsGridBinder(Product product) {
        this.product = product;
        getExtras().put("isInset", true);
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        // Integer division takes half of the row. With spanCount 4 each card takes 2 spans. With
        // spanCount 5 each card still takes 2, so two cards fill a row and one span stays unused.
        return spanCount / 2;
    }

    @Override
    public void bind(@NonNull Goods2Binding holder, int position) {
        ImageLoader.with(holder.getRoot().getContext())
                .load(product.getImage())
                .placeholder(R.drawable.placeholder)
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .into(holder.image);
        holder.discountedPrice.setText(product.getCoupon_after_price());
        String pricePrefix = product.isTmall() ? "天猫价  ¥ " : "淘宝价  ¥ ";
        // The label depends on isTmall alone, so any product that is not Tmall is shown as Taobao.
        holder.originalPrice.setText(pricePrefix + product.getPromotion_price());
        holder.couponLabel.setText(product.getCoupon_price() + "元券");
        holder.salesVolume.setText("月销 " + FormatUtils.formatCount(product.getSale_volume()));
        String shopType = product.isTmall() ? "天猫" : "淘宝";
        SpannableString title = new SpannableString(shopType + product.getStitle());
        // The badge span covers characters 0..2, exactly the two-character shop name placed before
        // the short title.
        title.setSpan(new RoundBackgroundSpan(holder.getRoot().getContext(), product.isTmall() ? "#c40000" : "#f84401"), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.title.setText(title);
    }

    public Product getProduct() {
        return product;
    }

    @Override
    public int getLayout() {
        return R.layout.item_goods_2;
    }
}
