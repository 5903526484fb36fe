/*
 * Renders one Product as a ranked row from item_today_buy showing its rank, purchase count, image,
 * title and promotion price. The rank comes from the adapter position, and the first character of
 * the price is drawn smaller than the rest.
 */
package com.quavanor.huizhaoquan.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.model.Product;
import com.quavanor.huizhaoquan.ui.widget.ImageLoader;

public class TodayBuyAdapterItem implements AdapterItem<Product> {
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_sales_volume)
    TextView mSalesVolumeTextView;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_today_buy;
    }

    @Override
    public void bind(Context context, int adapterPosition, Product product, int viewType) {
        // The rank starts at one, so position 0 shows 1 and position 9 shows 10.
        tvNumber.setText(String.valueOf(adapterPosition + 1));
        // The sale volume is joined with a fixed suffix, so a value of 35 shows 35人购买.
        mSalesVolumeTextView.setText(product.getSale_volume() + "人购买");

        ImageLoader.with(context).load(product.getImage()).into(iv);
        tvTitle.setText(product.getTitle());
        SpannableString spannableString = new SpannableString(product.getPromotion_price());
        // Shrinks only the first character to 0.625 of the text size. The price must have at least
        // one character, or setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(new RelativeSizeSpan(0.625f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrice.setText(spannableString);
    }

    @Override
    public void bindViews(View view) {
        ButterKnife.bind(this, view);
    }
}
