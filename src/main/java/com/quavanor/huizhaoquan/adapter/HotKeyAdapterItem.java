/*
 * Shows one hot search keyword's name in a single-TextView row built from the hot key layout, once
 * bindViews has bound the view.
 */
package com.quavanor.huizhaoquan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.model.HotKey;

public class HotKeyAdapterItem implements AdapterItem<HotKey> {
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_hot_key;
    }

    @Override
    public void bind(Context context, int adapterPosition, HotKey item, int viewType) {
        // Only the name is read from the HotKey.
        tvName.setText(item.getName());
    }

    @Override
    public void bindViews(View view) {
        ButterKnife.bind(this, view);
    }
}
