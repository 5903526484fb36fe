package com.quavanor.huizhaoquan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.soldador.pig.R;

import com.b.a.e_2;
import com.quavanor.huizhaoquan.model.Category;

/**
 * A grid cell that shows a Category's name and icon.
 */
public class TabAdapterItem implements AdapterItem<Category> {
    @BindView
    TextView tvName;
    @BindView
    ImageView imageView;
    @Override
    public int getLayoutId(int i) {
        return R.layout.item_category_grid;
    }

    @Override
    public void bindData(Context context, int i, Category category, int i1) {
        tvName.setText(category.getName());

        e_2.b(context)
                .a(category.getIcon())
                .a(imageView);
    }

    @Override
    public void bindViews(View view) {
        // This fills tvName and imageView. bindData relies on it having run on the same row view.
        ButterKnife.bind(this, view);
    }
}
