// Stand-in for the Baichuan trade SDK (not served): a trade page, opened at its URL.
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {

    public abstract String getUrl();
}
