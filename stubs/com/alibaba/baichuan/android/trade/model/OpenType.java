// Stand-in for the Baichuan trade SDK (not served).
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Native, H5
}
