// Stand-in for the Baichuan trade SDK (not served): the order list of one order type.
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyOrdersPage extends AlibcBasePage {

    private final int orderType;
    private final boolean allOrder;

    public AlibcMyOrdersPage(int orderType, boolean allOrder) {
        this.orderType = orderType;
        this.allOrder = allOrder;
    }

    @Override
    public String getUrl() {
        return "https://h5.m.taobao.com/mlapp/olist.html?tabCode=" + (allOrder ? "all" : String.valueOf(orderType));
    }
}
