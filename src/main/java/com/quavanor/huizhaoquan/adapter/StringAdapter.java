/*
 * Shows one string per list row: getLayoutRes names the row layout, bindViews attaches the text
 * view, and bind copies each item into it.
 */
package com.quavanor.huizhaoquan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.soldador.pig.R;

public class StringAdapter implements AdapterItem<String> {
    @BindView(R.id.text)
    TextView mTextView;

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_suggest;
    }

    @Override
    public void bind(Context context, int adapterPosition, String item, int viewType) {
        mTextView.setText(item);
    }

    @Override
    public void bindViews(View rootView) {
        // Must run before bind, since mTextView stays null until this lookup fills it.
        ButterKnife.bind(this, rootView);
    }

}
