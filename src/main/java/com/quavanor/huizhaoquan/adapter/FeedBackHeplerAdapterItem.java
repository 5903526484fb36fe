/*
 * Shows one help text string in a single-TextView row. bindViews must bind the view before bind
 * sets the string as its text.
 */
package com.quavanor.huizhaoquan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.soldador.pig.R;

public class FeedBackHeplerAdapterItem implements AdapterItem<String> {
    @BindView(R.id.text)
    TextView mTextView;

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_feedback_help;
    }

    @Override
    public void bind(Context context, int adapterPosition, String item, int viewType) {
        // The string itself is the whole model, so a null item shows empty text.
        mTextView.setText(item);
    }

    @Override
    public void bindViews(View view) {
        ButterKnife.bind(this, view);
    }
}
