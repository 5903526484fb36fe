// Stand-in for the Baichuan trade SDK (not served): what a trade page reports back.
package com.alibaba.baichuan.trade.biz.context;

import java.util.List;

public class AlibcTradeResult {

    public AlibcResultType resultType;
    public AlibcPayResult payResult;

    public static class AlibcPayResult {
        public List<String> paySuccessOrders;
    }
}
