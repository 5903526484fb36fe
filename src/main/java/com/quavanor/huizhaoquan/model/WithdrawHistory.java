/*
 * One withdrawal record; time, source and money are kept as strings, reason sits beside status,
 * and status is an int with no range check here.
 */
package com.quavanor.huizhaoquan.model;

/**
 * 提现记录; status 0 审核中, 1 成功, 2 失败.
 */
public class WithdrawHistory {

    private String time;
    private String source;
    private String money;
    private int status;
    private String reason;

    public String getTime() {
        return time;
    }

    public String getSource() {
        return source;
    }

    public String getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }
}
