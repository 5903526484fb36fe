package com.quavanor.huizhaoquan;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcResultType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.google.gson.Gson;
import com.quavanor.huizhaoquan.api.ApiClient;

import logging.core.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class TradeResultCallback implements AlibcTradeCallback {

    @Override
    public void onFailure(int code, String msg) {
        Logger.log("电商SDK出错,错误码=" + code + " / 错误消息=" + msg);
    }

    @Override
    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
        if (alibcTradeResult.resultType.equals(AlibcResultType.TYPECART)) {
            Logger.log("加购成功");
        } else if (alibcTradeResult.resultType.equals(AlibcResultType.TYPEPAY)) {
            Logger.log("支付成功=" + alibcTradeResult.payResult.paySuccessOrders);
            String trade_nos = new Gson().toJson(alibcTradeResult.payResult.paySuccessOrders);
            ApiClient.getService().uploadTradeOrders(trade_nos, "1")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> {
                        Logger.log("成功=" + trade_nos);
                    }, throwable -> {
                        Logger.log("失败=" + throwable.getMessage());
                    });
        }
    }
}
