package com.quavanor.huizhaoquan.ui.adapter;

import com.xwray.groupie.ViewHolder;
import com.xwray.groupie.OnItemLongClickListener;
import com.xwray.groupie.OnItemClickListener;
import com.xwray.groupie.Item;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.view.View;

import java.util.List;

/**
 * Base for binders whose rows are data-binding classes. The library's bind(...) callbacks all funnel
 * into bind(T, position), so a subclass only implements that and getLayout().
 */
public abstract class ItemBinder<T extends ViewDataBinding> extends Item {

    @NonNull
    public ItemHolder<T> createViewHolder(@NonNull View itemView) {
        // This is the only place holders are made, so every holder cast back to ItemHolder<T>
        // below must come from here.
        T binding = DataBindingUtil.bind(itemView);
        return new ItemHolder<>(binding);
    }

    public abstract void bind(@NonNull T holder, int position);

    /**
     * Payloads are ignored, so a partial update rebinds the whole row.
     */
    public void bind(@NonNull T holder, int position, List<Object> payloads) {
        bind(holder, position);
    }

    @Override
    public void bind(@NonNull ViewHolder holder, int position) {
        // This is an unchecked cast. It holds only while the holder was built by this binder's
        // createViewHolder.
        bind((ItemHolder<T>) holder, position);
    }

    @Override
    public void bind(@NonNull ViewHolder holder, int position, @NonNull List payloads) {
        bind((ItemHolder<T>) holder, position, payloads);
    }

    // Binding always goes through the payload overload instead
    public void bind(@NonNull ItemHolder<T> holder, int position) {
        throw new RuntimeException("Doesn't get called");
    }

    public void bind(@NonNull ItemHolder<T> holder, int position, @NonNull List<Object> payloads) {
        bind(holder.binding, position, payloads);
    }

    @CallSuper
    public void bind(@NonNull ItemHolder<T> holder, int position, @NonNull List<Object> payloads, OnItemClickListener click, OnItemLongClickListener longClick) {
        // The library's own handling runs first, then executePendingBindings(). Keep this order when
        // overriding, and call super.
        super.bind(holder, position, payloads, click, longClick);
        holder.binding.executePendingBindings();
    }

    @CallSuper
    @Override
    public void bind(@NonNull ViewHolder holder, int position, @NonNull List payloads, OnItemClickListener click, OnItemLongClickListener longClick) {
        bind((ItemHolder<T>) holder, position, payloads, click, longClick);
    }

}
