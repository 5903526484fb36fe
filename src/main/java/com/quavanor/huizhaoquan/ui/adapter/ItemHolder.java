/*
 * Pairs a Groupie view holder with its row's data-binding object, using the binding's root as the
 * holder's item view.
 */
package com.quavanor.huizhaoquan.ui.adapter;

import com.xwray.groupie.ViewHolder;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;

public class ItemHolder<T extends ViewDataBinding> extends ViewHolder {

    public final T binding;

    public ItemHolder(@NonNull T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
