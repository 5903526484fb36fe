/*
 * Binds a divider row whose only content is the label given at construction, which is shown
 * unchanged on every bind.
 */
package com.quavanor.huizhaoquan.ui.adapter;

import android.support.annotation.NonNull;

import cn.soldador.pig.R;
import cn.soldador.pig.databinding.DividerBinding;

public class DividerBinder extends ItemBinder<DividerBinding> {

    private String text;

    public DividerBinder(String text) {
        this.text = text;
    }

    @Override
    public void bind(@NonNull DividerBinding holder, int position) {
        holder.content.setText(text);
    }

    @Override
    public int getLayout() {
        return R.layout.item_divider;
    }
}
