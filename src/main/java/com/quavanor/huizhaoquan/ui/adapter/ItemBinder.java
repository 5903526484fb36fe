package com.quavanor.huizhaoquan.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.view.View;

import java.util.List;

/**
 * Base for binders whose rows are data-binding classes. The library's a(...) callbacks all funnel
 * into bind(T, position), so a subclass only implements that and b().
 */
public abstract class ItemBinder<T extends android.a.g> extends com.h.a.d_2 {

    @NonNull
    public ItemHolder<T> createViewHolder(@NonNull View itemView) {
        // This is the only place holders are made, so every holder cast back to ItemHolder<T>
        // below must come from here through b(View).
        T binding = android.a.e.a(itemView);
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
    public void a(@NonNull com.h.a.g holder, int position) {
        // This is an unchecked cast. It holds only while the holder was built by this binder's
        // createViewHolder.
        bind((ItemHolder<T>) holder, position);
    }

    @Override
    public void a(@NonNull com.h.a.g holder, int position, @NonNull List payloads) {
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
    public void bind(@NonNull ItemHolder<T> holder, int position, @NonNull List<Object> payloads, com.h.a.e click, com.h.a.f longClick) {
        // The library's own handling runs first, then the binding's a(). Keep this order when
        // overriding, and call super.
        super.a(holder, position, payloads, click, longClick);
        holder.binding.a();
    }

    @CallSuper
    @Override
    public void a(@NonNull com.h.a.g holder, int position, @NonNull List payloads, com.h.a.e click, com.h.a.f longClick) {
        bind((ItemHolder<T>) holder, position, payloads, click, longClick);
    }

    @NonNull
    @Override
    public com.h.a.g b(@NonNull View view) {
        return createViewHolder(view);
    }

}
