/*
 * Binds a four-tile entry section from a settings list by loading each tile's image and wiring its
 * tap. List indexes 0, 1, 2 and 3 map to ivNine, ivBig, ivRank and ivRedPacket, so the list needs
 * at least four entries. The user set at construction or through setUser goes into the tiles'
 * intents.
 */
package com.quavanor.huizhaoquan.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import cn.soldador.pig.R;
import cn.soldador.pig.databinding.ItemSectionBinding;

import com.quavanor.huizhaoquan.model.SettingItem;
import com.quavanor.huizhaoquan.model.User;
import com.quavanor.huizhaoquan.ui.ProductListActivity;
import com.quavanor.huizhaoquan.ui.widget.ImageLoader;

import java.util.List;

public class SectionBinder extends ItemBinder<ItemSectionBinding> {

    public List<SettingItem> settings;
    public User user;

    public SectionBinder(List<SettingItem> settings, User user) {
        getExtras().put("isInset", true);
        this.settings = settings;
        this.user = user;
    }

    @Override
    public void bind(@NonNull ItemSectionBinding holder, int position) {
        final Context context = holder.getRoot().getContext();
        ImageLoader.with(holder.ivNine)
                .load(settings.get(0).getImage())
                .into(holder.ivNine);
        ImageLoader.with(holder.ivBig)
                .load(settings.get(1).getImage())
                .into(holder.ivBig);
        ImageLoader.with(holder.ivRank)
                .load(settings.get(2).getImage())
                .into(holder.ivRank);
        ImageLoader.with(holder.ivRedPacket)
                .load(settings.get(3).getImage())
                .into(holder.ivRedPacket);
        // The rank tile ignores its setting's action and starts ProductListActivity, and the row's
        // context must be an Activity for the cast to succeed.
        holder.ivRank.setOnClickListener(v -> ProductListActivity.start((Activity) context));
        // Each intent is built when the tile is tapped, so it uses the user field as it is at that
        // moment, not as it was at bind.
        holder.ivNine.setOnClickListener(v -> context.startActivity(settings.get(0).getIntentByAction(context, user)));
        holder.ivRedPacket.setOnClickListener(v -> context.startActivity(settings.get(3).getIntentByAction(context, user)));
        holder.ivBig.setOnClickListener(v -> context.startActivity(settings.get(1).getIntentByAction(context, user)));
    }

    /**
     * The tap listeners read this field when they run, so a new user takes effect on the next tap
     * without a rebind.
     */
    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public int getLayout() {
        return R.layout.item_section;
    }
}
