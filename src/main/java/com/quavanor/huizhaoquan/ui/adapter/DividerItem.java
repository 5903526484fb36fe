/*
 * Binds a static divider row: bind leaves the binding untouched, so the row shows only what its
 * item_usercenter_divider layout declares.
 */
package com.quavanor.huizhaoquan.ui.adapter;

import android.support.annotation.NonNull;

import cn.soldador.pig.databinding.ItemUsercenterDividerBinding;
import cn.soldador.pig.R;

public class DividerItem extends ItemBinder<ItemUsercenterDividerBinding> {

    @Override
    public void bind(@NonNull ItemUsercenterDividerBinding binding, int position) {

    }

    @Override
    public int getLayout() {
        return R.layout.item_usercenter_divider;
    }


}
