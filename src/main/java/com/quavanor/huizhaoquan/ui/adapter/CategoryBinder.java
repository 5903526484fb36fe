/*
 * Binds one category cell in a grid by loading the category icon with Glide and showing its name,
 * and getCategory returns the category fixed at construction.
 */
package com.quavanor.huizhaoquan.ui.adapter;

import android.support.annotation.NonNull;

import cn.soldador.pig.R;
import cn.soldador.pig.databinding.CategoryGridBinding;

import com.bumptech.glide.Glide;
import com.quavanor.huizhaoquan.model.Category;

public class CategoryBinder extends ItemBinder<CategoryGridBinding> {

    public Category category;

    public CategoryBinder(Category category) {
        this.category = category;
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        // Each cell takes one span, so a grid with N spans holds N categories per row.
        return 1;
    }

    @Override
    public void bind(@NonNull CategoryGridBinding holder, int position) {
        Glide.with(holder.getRoot().getContext()).load(category.getIcon()).into(holder.image);
        holder.title.setText(category.getName());
    }

    public Category getCategory() {
        return category;
    }

    @Override
    public int getLayout() {
        return R.layout.item_category_grid;
    }
}
