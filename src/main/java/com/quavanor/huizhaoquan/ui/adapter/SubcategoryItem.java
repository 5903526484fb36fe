/*
 * Shows one category as a grid cell: bind loads the category icon into the image view with Glide
 * and sets the name as the title, and getSpanSize returns 1, so each item fills a single column
 * whatever the span count.
 */
package com.quavanor.huizhaoquan.ui.adapter;

import android.support.annotation.NonNull;

import cn.soldador.pig.databinding.ItemSubcategoryBinding;
import cn.soldador.pig.R;

import com.bumptech.glide.Glide;
import com.quavanor.huizhaoquan.model.Category;

public class SubcategoryItem extends ItemBinder<ItemSubcategoryBinding> {
    public Category category;

    public SubcategoryItem(Category category) {
        this.category = category;
    }

    @Override
    public void bind(@NonNull ItemSubcategoryBinding binding, int position) {
        Glide.with(binding.getRoot().getContext()).load(category.getIcon()).into(binding.ivIcon);
        binding.tvTitle.setText(category.getName());
    }

    @Override
    public int getLayout() {
        return R.layout.item_subcategory;
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        return 1;
    }

    public Category getCategory() {
        return category;
    }
}
