/*
 * Binds one ranked product row. The first three positions show a medal image and turn off the
 * cover's tag, and every later position hides the medal and writes its 1-based rank on the cover
 * instead. The row also shows the cover image, a shop icon with the short title, both prices, the
 * coupon and formatted sales.
 */
package com.quavanor.huizhaoquan.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import cn.soldador.pig.R;
import cn.soldador.pig.databinding.ItemRankBinding;

import com.quavanor.huizhaoquan.model.Product;
import com.quavanor.huizhaoquan.ui.widget.ImageLoader;
import com.quavanor.huizhaoquan.util.FormatUtils;

public class RankBinder extends ItemBinder<ItemRankBinding> {

    Product product;

    public RankBinder(Product product) {
        this.getExtras().put("isInset", true);
        this.product = product;
    }

    @Override
    public void bind(@NonNull ItemRankBinding holder, int position) {
        Context context = holder.getRoot().getContext();
        // Positions are 0-based, so position 0 is rank 1. Each branch sets both the medal and the
        // cover tag, so a recycled holder keeps no state from its previous rank.
        if (position == 0) {
            holder.ivNumber.setVisibility(View.VISIBLE);
            holder.ivNumber.setImageResource(R.drawable.ranking_img1);
            holder.ivCover.setTagEnable(false);
        } else if (position == 1) {
            holder.ivNumber.setVisibility(View.VISIBLE);
            holder.ivNumber.setImageResource(R.drawable.ranking_img2);
            holder.ivCover.setTagEnable(false);
        } else if (position == 2){
            holder.ivNumber.setVisibility(View.VISIBLE);
            holder.ivNumber.setImageResource(R.drawable.ranking_img3);
            holder.ivCover.setTagEnable(false);
        } else {
            holder.ivNumber.setVisibility(View.GONE);
            // Position 3 shows 4, which continues after the medals for ranks 1 to 3.
            holder.ivCover.setTagText(String.valueOf(position + 1));
            holder.ivCover.setTagEnable(true);
        }
        ImageLoader.with(context).load(product.getImage()).into(holder.ivCover);
        // The icon depends on isTmall alone, so any product that is not Tmall gets the Taobao
        // icon.
        holder.tvTitle.setSpanImage(product.isTmall() ? R.drawable.ic_tmall : R.drawable.ic_taobao);
        holder.tvTitle.setText("        " + product.getStitle());
        holder.tvDiscountedPrice.setText(product.getCoupon_after_price());
        String pricePrefix = product.isTmall() ? "天猫价  ¥ " : "淘宝价  ¥ ";
        holder.tvOriginalPrice.setText(pricePrefix + product.getPromotion_price());
        holder.tvCoupon.setText(product.getCoupon_price() + "元券");
        holder.tvSalesVolume.setText("月销 " + FormatUtils.formatCount(product.getSale_volume()));
    }

    @Override
    public int getLayout() {
        return R.layout.item_rank;
    }

    public Product getProduct() {
        return product;
    }
}
