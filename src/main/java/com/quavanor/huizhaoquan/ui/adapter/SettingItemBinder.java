/*
 * Binds a user-center row: the icon is loaded with Glide, then the setting's name is shown and its
 * description is parsed from HTML.
 */
package com.quavanor.huizhaoquan.ui.adapter;

import android.support.annotation.NonNull;
import android.text.Html;

import cn.soldador.pig.R;
import cn.soldador.pig.databinding.ItemUsercenterBinding;

import com.bumptech.glide.Glide;
import com.quavanor.huizhaoquan.model.SettingItem;

public class SettingItemBinder extends ItemBinder<ItemUsercenterBinding> {

    SettingItem setting;

    public SettingItemBinder(SettingItem setting) {
        this.setting = setting;
    }

    @Override
    public void bind(@NonNull ItemUsercenterBinding holder, int position) {
        Glide.with(holder.getRoot().getContext()).load(setting.getImage()).into(holder.ivIcon);
        holder.tvTitle.setText(setting.getName());
        // Tags in the description become text styling instead of appearing as literal markup.
        holder.tvSubTitle.setText(Html.fromHtml(setting.getDesc()));
    }

    public SettingItem getSetting() {
        return setting;
    }

    @Override
    public int getLayout() {
        return R.layout.item_usercenter;
    }
}
