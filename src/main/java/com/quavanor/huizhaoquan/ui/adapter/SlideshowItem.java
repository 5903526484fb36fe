/*
 * Shows a list of banners in a pager that is as wide as the screen, with its height set by the
 * ratio given at construction. Each bind makes a new BannerPagerAdapter and links the page
 * indicator to the inner ViewPager. Only one page-change listener is kept on that pager: it is
 * stored in the pager's tag, and the one from the previous bind is removed first. Ratios below 1
 * also turn on looping and auto-scroll and hide both cover images.
 */
package com.quavanor.huizhaoquan.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import cn.soldador.pig.databinding.ItemSlideshowBinding;
import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.adapter.BannerPagerAdapter;
import com.quavanor.huizhaoquan.util.ScreenUtils;
import com.quavanor.huizhaoquan.model.Banner;

import java.util.List;

public class SlideshowItem extends ItemBinder<ItemSlideshowBinding> {
    private List<Banner> banners;
    /**
     * Height-to-width factor for the pager. For example, a screen 1080 px wide with ratio 0.5
     * gives a pager 540 px high.
     */
    private float ratio;

    public SlideshowItem(List<Banner> banners, float ratio) {
        this.banners = banners;
        this.ratio = ratio;
    }

    @Override
    public void bind(@NonNull ItemSlideshowBinding binding, int pos) {

        ViewGroup.LayoutParams params = binding.viewPager.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth();
        params.height = (int) (ratio * ScreenUtils.getScreenWidth());

        BannerPagerAdapter adapter = new BannerPagerAdapter(binding.getRoot().getContext(), banners);
        binding.viewPager.setAdapter(adapter);

        // Only ratios under 1 loop and auto-scroll. For other ratios, the cover views are not
        // touched here.
        if (ratio < 1f) {
            binding.viewPager.setInfiniteLoop(true);
            binding.viewPager.setAutoScroll(3000);
            binding.ivTopCover.setVisibility(View.GONE);
            binding.ivBottomCover.setVisibility(View.GONE);
        }

        binding.indicator.setViewPager(binding.viewPager.getViewPager(), banners.size());
        // The listener of an earlier bind is kept as the pager's tag and replaced, so only one fires.
        Object earlier = binding.viewPager.getViewPager().getTag();
        if (earlier instanceof ViewPager.OnPageChangeListener) {
            binding.viewPager.getViewPager().removeOnPageChangeListener((ViewPager.OnPageChangeListener) earlier);
        }
        ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The modulo maps a looped position back into the banner range. For example,
                // position 7 with 3 banners selects indicator item 1.
                binding.indicator.setCurrentItem(position % banners.size());
            }
        };
        binding.viewPager.getViewPager().addOnPageChangeListener(listener);
        binding.viewPager.getViewPager().setTag(listener);
    }

    @Override
    public int getLayout() {
        return R.layout.item_slideshow;
    }
}
