package com.quavanor.huizhaoquan.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.soldador.pig.R;
import cn.soldador.pig.databinding.CarouselBinding;

import com.quavanor.huizhaoquan.ui.GoodsDetailActivity;

/**
 * Single row that holds a horizontal list of the given adapter. It also handles clicks on that
 * list's items.
 */
public class CarouselBinder extends ItemBinder<CarouselBinding> implements com.h.a.e {

    private com.h.a.b_2 adapter;

    public CarouselBinder(com.h.a.b_2 adapter) {
        this.adapter = adapter;
        this.adapter.a(this);
    }

    @Override
    public ItemHolder<CarouselBinding> createViewHolder(@NonNull View itemView) {
        ItemHolder<CarouselBinding> holder = super.createViewHolder(itemView);
        RecyclerView recyclerView = holder.binding.recyclerView;
        // The layout manager is set once per holder, so a rebind only sets the adapter again.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        return holder;
    }

    @Override
    public void bind(@NonNull CarouselBinding holder, int position) {
        // The same adapter instance is attached on every bind.
        holder.recyclerView.setAdapter(adapter);
    }

    @Override
    public int b() {
        return R.layout.item_carousel;
    }

    @Override
    public com.h.a.g b(@NonNull View view) {
        return createViewHolder(view);
    }

    @Override
    public void a(@NonNull com.h.a.d_2 item, @NonNull View view) {
        // Clicks on anything other than a CarouselItemBinder are ignored.
        if (item instanceof CarouselItemBinder) {
            CarouselItemBinder carouselItemBinder = (CarouselItemBinder) item;
            // Requires the list's context to be an Activity, or the cast throws
            // ClassCastException.
            GoodsDetailActivity.openDetail((Activity) view.getContext(), carouselItemBinder.getProduct());
        }
    }
}
