/*
 * Renders a ViewHistory either as a date row from item_date or as a coupon row from item_coupon,
 * chosen by view type. Every view field is optional because one instance binds only the views of
 * the layout inflated for it. getLayoutRes chooses the layout by comparing with viewTypeDate,
 * while bind chooses its branch by comparing with viewTypeCoupon, so the two must agree for each
 * type in use.
 */
package com.quavanor.huizhaoquan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.model.ViewHistory;
import com.quavanor.huizhaoquan.ui.widget.SpanTextView;
import com.quavanor.huizhaoquan.ui.widget.ImageLoader;

public class ViewHistoryAdapterItem implements AdapterItem<ViewHistory> {

    @Nullable
    @BindView(R.id.iv)
    ImageView iv;
    @Nullable
    @BindView(R.id.tv_original_price)
    SpanTextView mOriginalPriceTextView;
    @Nullable
    @BindView(R.id.tv_discounted_price)
    TextView mDiscountedPrice;
    @Nullable
    @BindView(R.id.tv_title)
    TextView mTitleTextView;
    @Nullable
    @BindView(R.id.tv_date)
    TextView mDateTextView;
    @Nullable
    @BindView(R.id.tv_expiration)
    TextView mExpirationTextView;
    /**
     * These are mutable statics. getLayoutRes and bind compare against them, so changing one
     * affects every instance.
     */
    public static int viewTypeDate = 1;
    public static int viewTypeCoupon = 2;

    @Override
    public int getLayoutRes(int viewType) {
        // With the default values, type 1 inflates item_date and every other type, including 2,
        // inflates item_coupon.
        return viewTypeDate == viewType ? R.layout.item_date : R.layout.item_coupon;
    }

    @Override
    public void bind(Context context, int adapterPosition, ViewHistory viewHistory, int viewType) {
        // Any view type other than viewTypeCoupon takes the date branch, which needs mDateTextView
        // from item_date.
        if(viewType == viewTypeCoupon){
            // The placeholder drawable shows in iv until the image load finishes.
            ImageLoader.with(context).load(viewHistory.getImage()).placeholder(R.drawable.placeholder)
                    .into(iv);
            mExpirationTextView.setText("有效期至："+viewHistory.getCoupon_end_time());
            mOriginalPriceTextView.setText(" ¥ "+viewHistory.getPromotion_price());
            mDiscountedPrice.setText(" ¥ "+viewHistory.getCoupon_after_price());
            mTitleTextView.setText(viewHistory.getStitle());
        }else{
            mDateTextView.setText(viewHistory.getDate());
        }

    }

    @Override
    public void bindViews(View view) {
        ButterKnife.bind(this, view);
    }
}
