/*
 * Renders one selectable category row. bindViews must run first: it keeps the root view and lets
 * ButterKnife fill the two view fields. bind then styles the row from the item's selected flag. A
 * selected row gets the accent colour, larger bold text, a visible line view and a white
 * background. An unselected row gets grey normal text, no line and a light grey background.
 */
package com.quavanor.huizhaoquan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.model.Category;

public class CategoryAdapterItem implements AdapterItem<Category> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line)
    View line;

    /**
     * Kept so bind can recolour the whole row, which the two bound fields alone do not cover.
     */
    private View rootView;

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_category;
    }

    @Override
    public void bind(Context context, int adapterPosition, Category item, int viewType) {
        tvTitle.setText(item.getName());
        // Each attribute is set in both states, so a reused row drops the previous item's look.
        line.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        tvTitle.setTextColor(item.isSelected() ? context.getResources().getColor(R.color.colorAccent) : context.getResources().getColor(R.color.primary_text_gray));
        // Plain float size, taken as scaled pixels by TextView.setTextSize(float).
        tvTitle.setTextSize(item.isSelected() ? 15 : 14);
        tvTitle.setTypeface(Typeface.DEFAULT, item.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
        rootView.setBackgroundColor( item.isSelected() ? Color.parseColor("#ffffff") : Color.parseColor("#f7f7f7"));
    }

    @Override
    public void bindViews(View view) {
        rootView = view;
        ButterKnife.bind(this, view);
    }
}
