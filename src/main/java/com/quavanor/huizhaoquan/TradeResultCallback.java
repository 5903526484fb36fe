/*
 * Handles the outcome of a trade SDK flow. Failures and cart additions are only logged. A
 * completed payment serialises the paid orders to JSON with Gson and uploads them through
 * ApiClient. The upload result is observed on the main thread and only logged either way, so a
 * failed upload is not retried.
 */
package com.quavanor.huizhaoquan;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcResultType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.google.gson.Gson;
import com.quavanor.huizhaoquan.api.ApiClient;

import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class TradeResultCallback implements AlibcTradeCallback {

    @Override
    public void onFailure(int code, String msg) {
        Timber.d("电商SDK出错,错误码=" + code + " / 错误消息=" + msg);
    }

    @Override
    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
        // Any result type other than cart or pay falls through with no action.
        if (alibcTradeResult.resultType.equals(AlibcResultType.TYPECART)) {
            Timber.d("加购成功");
        } else if (alibcTradeResult.resultType.equals(AlibcResultType.TYPEPAY)) {
            Timber.d("支付成功=" + alibcTradeResult.payResult.paySuccessOrders);
            // The whole paySuccessOrders collection travels as one JSON string, with the literal
            // "1" as the second argument to uploadTradeOrders.
            String tradeNos = new Gson().toJson(alibcTradeResult.payResult.paySuccessOrders);
            ApiClient.getService().uploadTradeOrders(tradeNos, "1")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> {
                        Timber.d("成功=" + tradeNos);
                    }, throwable -> {
                        Timber.d("失败=" + throwable.getMessage());
                    });
        }
    }
}
