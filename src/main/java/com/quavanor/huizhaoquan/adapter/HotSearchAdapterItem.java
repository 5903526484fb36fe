/*
 * Renders one hot-search entry. After bindViews binds the icon and two text views, bind loads the
 * icon with Glide and shows the name as the title and the keyword as the subtitle.
 */
package com.quavanor.huizhaoquan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.soldador.pig.R;

import com.bumptech.glide.Glide;
import com.quavanor.huizhaoquan.model.HotSearch;

public class HotSearchAdapterItem implements AdapterItem<HotSearch> {
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_hot_search;
    }

    @Override
    public void bind(Context context, int adapterPosition, HotSearch item, int viewType) {
        // Glide ties the load to the given context and replaces any earlier request on this
        // ImageView, so a reused row does not receive a stale icon.
        Glide.with(context).load(item.getIcon()).into(iv);
        tvTitle.setText(item.getName());
        tvSubTitle.setText(item.getKeyword());
    }

    @Override
    public void bindViews(View view) {
        ButterKnife.bind(this, view);
    }
}
