/*
 * Binds one product card in the carousel strip: a 1-based rank number, a formatted sales count
 * with a purchase suffix, the image, the title and the promotion price. The product is fixed at
 * construction, and getProduct returns it so CarouselBinder can open its detail screen on click.
 */
package com.quavanor.huizhaoquan.ui.adapter;

import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import cn.soldador.pig.R;
import cn.soldador.pig.databinding.CarouselItemBinding;

import com.quavanor.huizhaoquan.model.Product;
import com.quavanor.huizhaoquan.ui.widget.ImageLoader;
import com.quavanor.huizhaoquan.util.FormatUtils;

public class CarouselItemBinder extends ItemBinder<CarouselItemBinding> {

    Product product;

    public CarouselItemBinder(Product product) {
        this.product = product;
    }

    @Override
    public void bind(@NonNull CarouselItemBinding holder, int position) {
        // Position is 0-based, so the first card shows 1.
        holder.number.setText(String.valueOf(position + 1));
        holder.salesVolume.setText(FormatUtils.formatCount(product.getSale_volume()) + "人购买");
        ImageLoader.with(holder.getRoot().getContext())
                .load(product.getImage())
                .into(holder.image);
        holder.title.setText(product.getTitle());
        SpannableString span = new SpannableString(product.getPromotion_price());
        // Only the first character of the price is drawn at 62.5% size, so the price string needs
        // at least one character.
        span.setSpan(new RelativeSizeSpan(0.625f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.price.setText(span);
    }

    public Product getProduct() {
        return product;
    }

    @Override
    public int getLayout() {
        return R.layout.item_carouse_item;
    }
}
