/*
 * Shows a past search term's name in a row, reusing the hot key layout and its name TextView, so
 * history entries and hot keys look alike.
 */
package com.quavanor.huizhaoquan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.model.SearchHistory;

public class SearchHistoryAdapterItem implements AdapterItem<SearchHistory> {
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_hot_key;
    }

    @Override
    public void bind(Context context, int adapterPosition, SearchHistory item, int viewType) {
        // Runs after bindViews has filled tvName. The name is the only value shown.
        tvName.setText(item.getName());
    }

    @Override
    public void bindViews(View view) {
        ButterKnife.bind(this, view);
    }
}
