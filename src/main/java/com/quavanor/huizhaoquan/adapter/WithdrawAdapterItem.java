/*
 * Renders one WithdrawConfig as a selectable amount row from item_withdraw. The whole row is
 * marked selected from the config's flag, and its money value is shown.
 */
package com.quavanor.huizhaoquan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.model.WithdrawConfig;

public class WithdrawAdapterItem implements AdapterItem<WithdrawConfig> {

    /**
     * The row view is kept from bindViews so bind can mark the whole row as selected.
     */
    private View rootView;

    @BindView(R.id.tv_gold_value)
    TextView tvGoldValue;
    @BindView(R.id.tv_gold_flag)
    TextView tvGoldFlag;

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_withdraw;
    }

    @Override
    public void bind(Context context, int adapterPosition, WithdrawConfig withdrawConfig, int viewType) {
        // rootView is set only in bindViews, so calling bind before bindViews throws
        // NullPointerException. The selected state can drive state-based drawables in the row.
        rootView.setSelected(withdrawConfig.getIsSelect());
        // The money value is shown with a fixed 元 suffix, so 10 becomes 10元.
        tvGoldValue.setText(withdrawConfig.getMoney()+"元");

    }

    @Override
    public void bindViews(View view) {
        rootView = view;
        ButterKnife.bind(this, view);
    }
}
