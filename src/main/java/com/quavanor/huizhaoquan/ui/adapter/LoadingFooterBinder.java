/*
 * Shows the static loading-footer layout, and bind sets nothing because the row carries no data.
 */
package com.quavanor.huizhaoquan.ui.adapter;

import android.support.annotation.NonNull;

import cn.soldador.pig.R;
import cn.soldador.pig.databinding.ItemLoadingFooterBinding;

public class LoadingFooterBinder extends ItemBinder<ItemLoadingFooterBinding> {

    @Override
    public void bind(@NonNull ItemLoadingFooterBinding holder, int position) {

    }

    @Override
    public int getLayout() {
        return R.layout.item_loading_footer;
    }
}
