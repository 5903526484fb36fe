/*
 * Renders one WithdrawHistory as a row from item_withdraw_history with its time, source, amount,
 * status text and a reason line. The status code picks the label from statusTexts and also decides
 * whether the reason line is shown.
 */
package com.quavanor.huizhaoquan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.model.WithdrawHistory;

public class WithdrawHistoryAdapterItem implements AdapterItem<WithdrawHistory> {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_cold)
    TextView tvCold;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_reason)
    TextView tvReason;

    /**
     * Indexed by status: 0 is under review, 1 succeeded, 2 failed. Any other status throws
     * ArrayIndexOutOfBoundsException in bind.
     */
    private String[] statusTexts = {"审核中","提现成功","提现失败"};

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_withdraw_history;
    }

    @Override
    public void bind(Context context, int adapterPosition, WithdrawHistory withdrawHistory, int viewType) {
        tvTime.setText(withdrawHistory.getTime());
        tvFrom.setText(withdrawHistory.getSource());
        tvCold.setText(withdrawHistory.getMoney()+"元");
        // Status 0 shows 审核中 and status 1 shows 提现成功; only 0, 1 and 2 are valid indexes.
        tvStatus.setText(statusTexts[withdrawHistory.getStatus()]);
        // Only status 2 shows the reason line. The text is still set for other statuses but stays
        // hidden, so status 1, for example, hides it.
        tvReason.setVisibility(withdrawHistory.getStatus() == 2 ? View.VISIBLE:View.GONE);
        tvReason.setText(withdrawHistory.getReason());
    }

    @Override
    public void bindViews(View view) {
        ButterKnife.bind(this, view);
    }
}
