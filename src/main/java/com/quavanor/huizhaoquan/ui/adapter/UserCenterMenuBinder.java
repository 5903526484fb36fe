/*
 * Binds one user-center menu cell from its SettingItem, showing an icon resource and a name, and
 * sizes it to a quarter of the grid.
 */
package com.quavanor.huizhaoquan.ui.adapter;

import android.support.annotation.NonNull;

import cn.soldador.pig.R;
import cn.soldador.pig.databinding.ItemUsercenterMenuBinding;

import com.quavanor.huizhaoquan.model.SettingItem;

public class UserCenterMenuBinder extends ItemBinder<ItemUsercenterMenuBinding> {

    SettingItem setting;

    public UserCenterMenuBinder(SettingItem setting) {
        this.setting = setting;
    }

    @Override
    public void bind(@NonNull ItemUsercenterMenuBinding holder, int position) {
        holder.ivIcon.setImageResource(setting.getImageRes());
        holder.tvTitle.setText(setting.getName());
    }

    public SettingItem getSetting() {
        return setting;
    }

    @Override
    public int getLayout() {
        return R.layout.item_usercenter_menu;
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        // Integer division gives a quarter of the row, so four cells fit per row: spanCount 8
        // gives 2 each, and any spanCount below 4 gives 0.
        return spanCount / 4;
    }
}
