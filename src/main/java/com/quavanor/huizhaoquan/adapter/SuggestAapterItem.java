/*
 * Renders a list of strings as one suggestion row from item_suggest and shows only the list's
 * first entry.
 */
package com.quavanor.huizhaoquan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.soldador.pig.R;

import java.util.List;

public class SuggestAapterItem implements AdapterItem<List<String>> {
    @BindView(R.id.text)
    TextView mTextView;
    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_suggest;
    }

    @Override
    public void bind(Context context, int adapterPosition, List<String> strings, int viewType) {
        // Only index 0 is shown. An empty list throws IndexOutOfBoundsException.
        mTextView.setText(strings.get(0));
    }

    @Override
    public void bindViews(View view) {
        // This must run before bind, because mTextView is null until it is bound.
        ButterKnife.bind(this, view);
    }
}
