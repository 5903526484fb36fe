/*
 * Shows one Category as a grid cell from item_category_grid, with its name as text and its icon
 * loaded into the image view.
 */
package com.quavanor.huizhaoquan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.soldador.pig.R;

import com.bumptech.glide.Glide;
import com.quavanor.huizhaoquan.model.Category;

public class TabAdapterItem implements AdapterItem<Category> {
    @BindView(R.id.tv_title)
    TextView tvName;
    @BindView(R.id.iv)
    ImageView imageView;
    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_category_grid;
    }

    @Override
    public void bind(Context context, int adapterPosition, Category category, int viewType) {
        tvName.setText(category.getName());

        // Glide loads the icon in the background and puts it into imageView when the load
        // finishes, tied to the given context.
        Glide.with(context)
                .load(category.getIcon())
                .into(imageView);
    }

    @Override
    public void bindViews(View view) {
        // This fills tvName and imageView. bind relies on it having run on the same row view.
        ButterKnife.bind(this, view);
    }
}
