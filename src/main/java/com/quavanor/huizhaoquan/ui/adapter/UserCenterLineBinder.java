/*
 * Shows the static separator line layout of the user center, and bind sets nothing because the row
 * has no data.
 */
package com.quavanor.huizhaoquan.ui.adapter;

import android.support.annotation.NonNull;

import cn.soldador.pig.R;
import cn.soldador.pig.databinding.ItemUsercenterLineBinding;

public class UserCenterLineBinder extends ItemBinder<ItemUsercenterLineBinding> {

    @Override
    public void bind(@NonNull ItemUsercenterLineBinding holder, int position) {

    }

    @Override
    public int getLayout() {
        return R.layout.item_usercenter_line;
    }
}
