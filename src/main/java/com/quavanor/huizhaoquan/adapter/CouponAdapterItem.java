/*
 * Fills a coupon row from a Product once bindViews has bound the six views. bind loads the product
 * image with a placeholder and shows the coupon end time, both prices and the short title. It also
 * switches the buy label between an expired state and a usable state by the coupon status. The
 * item holds no state beyond the bound views, so one instance serves one row view.
 */
package com.quavanor.huizhaoquan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.model.Product;
import com.quavanor.huizhaoquan.ui.widget.ImageLoader;
import com.quavanor.huizhaoquan.ui.widget.SpanTextView;

public class CouponAdapterItem implements AdapterItem<Product> {
    @BindView(R.id.tv_title)
    TextView mTitleTextView;
    @BindView(R.id.tv_original_price)
    SpanTextView mOriginalPriceTextView;
    @BindView(R.id.tv_discounted_price)
    TextView mDiscountedPrice;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_expiration)
    TextView mExpirationTextView;
    @BindView(R.id.tv_buy)
    TextView mBuyTextView;

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_coupon;
    }

    @Override
    public void bind(Context context, int adapterPosition, Product item, int viewType) {
        // The placeholder drawable shows while the image is loading.
        ImageLoader.with(context).load(item.getImage()).placeholder(R.drawable.placeholder).into(iv);
        mExpirationTextView.setText("有效期至：" + item.getCoupon_end_time());
        // Status "1" marks an expired coupon
        if ("1".equals(item.getCoupon_status())) {
            mBuyTextView.setTextColor(context.getResources().getColor(R.color.tertiary_text_gray));
            mBuyTextView.setText("已失效");
            // Resource id 0 removes the background, so expired coupons show plain grey text with
            // no button shape.
            mBuyTextView.setBackgroundResource(0);
        } else {
            mBuyTextView.setTextColor(context.getResources().getColor(R.color.colorAccent));
            mBuyTextView.setText("使用购买");
            // Both branches set the colour, text and background, so a recycled row always shows the
            // state of its current item.
            mBuyTextView.setBackgroundResource(R.drawable.new_coupon_bg);
        }
        // The promotion price goes into the SpanTextView for the original price and the
        // after-coupon price into the discounted-price view. Each is prefixed with a yen sign and
        // spaces, e.g. 9.9 shows as " ¥ 9.9".
        mOriginalPriceTextView.setText(" ¥ " + item.getPromotion_price());
        mDiscountedPrice.setText(" ¥ " + item.getCoupon_after_price());
        mTitleTextView.setText(item.getStitle());
    }

    @Override
    public void bindViews(View view) {
        ButterKnife.bind(this, view);
    }
}
