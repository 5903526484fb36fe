/*
 * Binds a vertical stack of product detail images with one ImageView per GoodsImage. Each view
 * gets a fixed pixel height from the image's stated size and the screen width, so the layout
 * reserves the right space before the bitmap arrives. Each view then loads its URL with a
 * placeholder and a cross-fade.
 */
package com.quavanor.huizhaoquan.ui.adapter;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.soldador.pig.R;
import cn.soldador.pig.databinding.ItemImageBinding;

import com.quavanor.huizhaoquan.model.GoodsImage;
import com.quavanor.huizhaoquan.ui.widget.ImageLoader;
import com.quavanor.huizhaoquan.util.ScreenUtils;

import java.util.List;

public class GoodsImageBinder extends ItemBinder<ItemImageBinding> {

    List<GoodsImage> images;

    public GoodsImageBinder(List<GoodsImage> images) {
        this.images = images;
    }

    @Override
    public void bind(@NonNull ItemImageBinding holder, int position) {
        // Adds one ImageView per image to rootLayout, in list order, in place of an earlier bind's.
        holder.rootLayout.removeAllViews();
        for (GoodsImage image : images) {
            ImageView imageView = new ImageView(holder.getRoot().getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (Float.parseFloat(image.getHeight()) / Float.parseFloat(image.getWidth()) * ScreenUtils.getScreenWidth()));
            imageView.setAdjustViewBounds(true);
            // FIT_XY stretches the loaded bitmap to the precomputed box, so the displayed height
            // is the reserved one.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The load is tied to the ImageView itself rather than the holder's context.
            ImageLoader.with(imageView)
                    .load(image.getUrl())
                    .placeholder(R.drawable.placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(imageView);
            holder.rootLayout.addView(imageView, params);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.item_image;
    }
}
