/*
 * Renders either a product message or a plain notice, chosen once by the viewType given to the
 * constructor rather than by the per-call view type. Type 0 uses the message layout. When such a
 * message carries a product, bind shows the avatar, product image, original price, coupon amount
 * and after-coupon price, and tapping the coupon opens its URL in AliSdkWebViewProxyActivity.
 * Otherwise only the title and a date are filled. All views are nullable since each layout holds
 * only some of them.
 */
package com.quavanor.huizhaoquan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.soldador.pig.R;

import com.bumptech.glide.Glide;
import com.quavanor.huizhaoquan.model.Message;
import com.quavanor.huizhaoquan.model.Product;
import com.quavanor.huizhaoquan.ui.AliSdkWebViewProxyActivity;
import com.quavanor.huizhaoquan.util.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;

public class MessageAdapterItem implements AdapterItem<Message> {
    /**
     * Fixed at construction. Both getLayoutRes and bind read this field and ignore their own
     * view-type arguments.
     */
    private int viewType;

    @Nullable @BindView(R.id.tv_time) TextView tvTime;
    @Nullable @BindView(R.id.iv_avatar) CircleImageView ivAvatar;
    @Nullable @BindView(R.id.tv_title) TextView tvTitle;
    @Nullable @BindView(R.id.iv_message) ImageView ivMessage;
    @Nullable @BindView(R.id.tv_price) TextView tvPrice;
    @Nullable @BindView(R.id.tv_coupon) TextView tvCoupon;
    @Nullable @BindView(R.id.tv_promotion_price) TextView tvPromotionPrice;

    public MessageAdapterItem(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return this.viewType == 0 ? R.layout.item_message : R.layout.item_notice;
    }

    @Override
    public void bind(Context context, int adapterPosition, Message item, int viewtype) {
        tvTitle.setText(item.getTitle());
        final Product product = item.getGoods();
        // A type-0 message without goods falls to the date-only branch, like a notice.
        if (viewType == 0 && product != null) {
            // Seconds times 1000L as a long give milliseconds. Product messages show month-day and
            // time with seconds.
            tvTime.setText(DateUtils.format(item.getTime() * 1000L, new SimpleDateFormat("MM-dd HH:mm:ss")));
            Glide.with(context).load(item.getAvatar()).into(ivAvatar);
            Glide.with(context).load(product.getImage()).into(ivMessage);
            tvPrice.setText("原价  ¥ " + product.getPromotion_price());
            tvCoupon.setText(product.getCoupon_price() + "元");
            tvPromotionPrice.setText(product.getCoupon_after_price());
            // Replaced on every bind, so the click opens the coupon of the product currently
            // shown.
            tvCoupon.setOnClickListener(view -> {
                Intent intent = new Intent(context, AliSdkWebViewProxyActivity.class);
                intent.putExtra("url", product.getCoupon_url());
                context.startActivity(intent);
            });
        } else {
            // Notices and messages without a product show only year/month/day.
            tvTime.setText(DateUtils.format(item.getTime() * 1000L, new SimpleDateFormat("yyyy/MM/dd")));
        }
    }

    @Override
    public void bindViews(View root) {
        ButterKnife.bind(this, root);
    }
}
