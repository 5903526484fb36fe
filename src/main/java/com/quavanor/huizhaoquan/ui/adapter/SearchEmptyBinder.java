/*
 * Shows the static empty-search-result layout, and bind sets nothing because the row carries no
 * data.
 */
package com.quavanor.huizhaoquan.ui.adapter;

import android.support.annotation.NonNull;

import cn.soldador.pig.R;
import cn.soldador.pig.databinding.ItemSearchEmptyBinding;

public class SearchEmptyBinder extends ItemBinder<ItemSearchEmptyBinding> {

    @Override
    public void bind(@NonNull ItemSearchEmptyBinding holder, int position) {

    }

    @Override
    public int getLayout() {
        return R.layout.item_search_empty;
    }
}
