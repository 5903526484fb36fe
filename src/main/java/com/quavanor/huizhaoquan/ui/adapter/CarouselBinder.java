/*
 * Shows a horizontally scrolling strip that reuses one shared GroupAdapter. The constructor makes
 * this binder that adapter's item click listener, createViewHolder gives each holder's nested
 * RecyclerView a horizontal layout, and bind attaches the shared adapter. A click on a
 * CarouselItemBinder inside the strip opens the detail screen for its product, and clicks on other
 * item types do nothing.
 */
package com.quavanor.huizhaoquan.ui.adapter;

import com.xwray.groupie.OnItemClickListener;
import com.xwray.groupie.Item;
import com.xwray.groupie.GroupAdapter;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.soldador.pig.R;
import cn.soldador.pig.databinding.CarouselBinding;

import com.quavanor.huizhaoquan.ui.GoodsDetailActivity;

public class CarouselBinder extends ItemBinder<CarouselBinding> implements OnItemClickListener {

    private GroupAdapter adapter;

    public CarouselBinder(GroupAdapter adapter) {
        this.adapter = adapter;
        // Groupie holds one click listener per adapter, so this replaces any listener that was set
        // on the adapter before.
        this.adapter.setOnItemClickListener(this);
    }

    @Override
    public ItemHolder<CarouselBinding> createViewHolder(@NonNull View itemView) {
        ItemHolder<CarouselBinding> holder = super.createViewHolder(itemView);
        RecyclerView recyclerView = holder.binding.recyclerView;
        // The layout manager is set once per holder here rather than in bind, so a recycled holder
        // keeps it.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        return holder;
    }

    @Override
    public void bind(@NonNull CarouselBinding holder, int position) {
        // Every carousel holder gets the same adapter instance, so all bound strips show the same
        // items.
        holder.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_carousel;
    }

    @Override
    public void onItemClick(@NonNull Item item, @NonNull View view) {
        if (item instanceof CarouselItemBinder) {
            CarouselItemBinder carouselItemBinder = (CarouselItemBinder) item;
            // The clicked view's context must be an Activity for this cast to succeed.
            GoodsDetailActivity.openDetail((Activity) view.getContext(), carouselItemBinder.getProduct());
        }
    }
}
