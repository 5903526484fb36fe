/*
 * Feeds a ViewPager one full-size, center-cropped ImageView per banner. Pages are built on demand
 * in instantiateItem and removed in destroyItem, and the view itself serves as the page key.
 */
package com.quavanor.huizhaoquan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavanor.huizhaoquan.model.Banner;
import com.quavanor.huizhaoquan.ui.widget.ImageLoader;

import java.util.List;

import cn.soldador.pig.R;

/** One page per banner, showing its image. */
public class BannerPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<Banner> banners;

    /**
     * Keeps the caller's list itself, so getCount reads its current size on each call.
     */
    public BannerPagerAdapter(Context context, List<Banner> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view as the key, so a page matches only its own view.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.with(context).load(banners.get(position).getUrl()).placeholder(R.drawable.placeholder).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the ImageView added in instantiateItem, so removing it undoes that page.
        container.removeView((View) object);
    }
}
