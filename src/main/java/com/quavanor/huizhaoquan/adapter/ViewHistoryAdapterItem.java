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

/**
 * One item class serves two layouts, a date row and a coupon row. Every view is optional, and only
 * those in the inflated layout are non-null.
 */
public class ViewHistoryAdapterItem implements AdapterItem<ViewHistory> {

    @Nullable
    @BindView
    ImageView iv;
    @Nullable
    @BindView
    SpanTextView mOriginalPriceTextView;
    @Nullable
    @BindView
    TextView mDiscountedPrice;
    @Nullable
    @BindView
    TextView mTitleTextView;
    @Nullable
    @BindView
    TextView mDateTextView;
    @Nullable
    @BindView
    TextView mExpirationTextView;
    /**
     * These are mutable statics. getLayoutId and bindData compare against them, so changing one
     * affects every instance.
     */
    public static int viewTypeDate = 1;
    public static int viewTypeCoupon = 2;

    @Override
    public int getLayoutId(int viewType) {
        // Any viewType other than viewTypeDate gets the coupon layout.
        return viewTypeDate == viewType ? R.layout.item_date : R.layout.item_coupon;
    }

    @Override
    public void bindData(Context context, int i, ViewHistory viewHistory,int position) {
        // The last argument is compared as a view type. Any value other than viewTypeCoupon takes
        // the date branch, which needs mDateTextView from item_date.
        if(position == viewTypeCoupon){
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
