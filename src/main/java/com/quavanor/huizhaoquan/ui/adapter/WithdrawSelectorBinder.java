/*
 * Binds one withdrawal option row with the selector's icon resource, name and description.
 * getSelector returns the selector fixed at construction, so the option behind a row can be read
 * back from its item.
 */
package com.quavanor.huizhaoquan.ui.adapter;

import android.support.annotation.NonNull;

import cn.soldador.pig.R;
import cn.soldador.pig.databinding.ItemWithdrawSelectorBinding;

import com.quavanor.huizhaoquan.model.WithdrawSelector;

public class WithdrawSelectorBinder extends ItemBinder<ItemWithdrawSelectorBinding> {

    private WithdrawSelector selector;

    public WithdrawSelectorBinder(WithdrawSelector selector) {
        this.selector = selector;
    }

    @Override
    public void bind(@NonNull ItemWithdrawSelectorBinding holder, int position) {
        holder.ivIcon.setImageResource(selector.getIconRes());
        holder.tvTitle.setText(selector.getName());
        holder.tvDescription.setText(selector.getDescription());
    }

    public WithdrawSelector getSelector() {
        return selector;
    }

    @Override
    public int getLayout() {
        return R.layout.item_withdraw_selector;
    }
}
