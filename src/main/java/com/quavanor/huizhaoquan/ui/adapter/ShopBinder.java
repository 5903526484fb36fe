/*
 * Binds a shop summary card with the logo and a placeholder, the nickname, three rating lines, a
 * high or low badge for each rating and a Tmall or Taobao type logo. The visible flag, fixed at
 * construction, decides whether tvShow appears.
 */
package com.quavanor.huizhaoquan.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import cn.soldador.pig.R;
import cn.soldador.pig.databinding.ItemShopBinding;

import com.quavanor.huizhaoquan.model.Shop;
import com.quavanor.huizhaoquan.ui.widget.ImageLoader;

public class ShopBinder extends ItemBinder<ItemShopBinding> {

    private Shop shop;
    private boolean visible;

    public ShopBinder(Shop shop, boolean visible) {
        this.shop = shop;
        this.visible = visible;
    }

    @Override
    public void bind(@NonNull ItemShopBinding holder, int position) {
        ImageLoader.with(holder.ivShop)
                .load(shop.getImg())
                .placeholder(R.drawable.placeholder)
                .into(holder.ivShop);
        holder.tvName.setText(shop.getNick());
        holder.tvItemScore.setText("宝贝描述：" + shop.getItem_score());
        holder.tvServiceScore.setText("卖家服务：" + shop.getService_score());
        holder.tvDeliveryScore.setText("物流服务：" + shop.getDelivery_score());
        // Each of the three scores is judged on its own: 4.5 or more gets the high badge and
        // anything below gets the low one, so 4.5 shows high and 4.4 shows low.
        holder.ivItemScore.setImageResource(shop.getItem_score() >= 4.5 ? R.drawable.ic_shop_level_hight : R.drawable.ic_shop_level_low);
        holder.ivServiceScore.setImageResource(shop.getService_score() >= 4.5 ? R.drawable.ic_shop_level_hight : R.drawable.ic_shop_level_low);
        holder.ivDeliveryScore.setImageResource(shop.getDelivery_score() >= 4.5 ? R.drawable.ic_shop_level_hight : R.drawable.ic_shop_level_low);
        holder.ivType.setImageResource(shop.isTmall() ? R.drawable.ic_shop_tmall_logo : R.drawable.ic_shop_taobao_logo);
        // GONE is used rather than INVISIBLE, so a hidden tvShow takes no layout space.
        holder.tvShow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public Shop getShop() {
        return shop;
    }

    @Override
    public int getLayout() {
        return R.layout.item_shop;
    }
}
