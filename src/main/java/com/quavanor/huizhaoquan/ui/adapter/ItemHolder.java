package com.quavanor.huizhaoquan.ui.adapter;

import android.support.annotation.NonNull;

/**
 * Pairs a view holder with its binding, so binders reach widgets without findViewById.
 */
public class ItemHolder<T extends android.a.g> extends com.h.a.g {

    public final T binding;

    public ItemHolder(@NonNull T binding) {
        super(binding.d());
        this.binding = binding;
    }
}
