// Stand-in for the Baichuan trade SDK (not served): how a trade page is opened.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {

    public AlibcShowParams(OpenType openType, boolean backWhenSuccess) {
    }
}
