/*
 * Describes one withdrawal option, a money amount and a realMoney amount for a payment type, built
 * from Config's nested string lists by getWithDrawByConfig. Natural ordering compares money in
 * ascending order. isSelect holds selection state that callers set.
 */
package com.quavanor.huizhaoquan.model;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class WithdrawConfig implements Comparable<WithdrawConfig> {

    public static final int TYPE_ALIPAY = 1;
    public static final int TYPE_WECHAT_PAY = 2;
    public static final int TYPE_PHONE_FEE = 3;

    /**
     * tab is expected to be one of the three TYPE_ constants; it picks which Config list is read.
     * Each inner list needs at least two numeric strings: index 0 becomes money and index 1
     * realMoney. For example, ["50","48"] gives money 50, realMoney 48 and type tab. A non-numeric
     * entry makes Integer.parseInt throw NumberFormatException. The result keeps the Config's
     * order.
     */
    public static List<WithdrawConfig> getWithDrawByConfig(int tab, Config config) {
        List<List<String>> cashSet = null;
        if (tab == TYPE_ALIPAY) {
            cashSet = config.getAlipay_cash_set();
        } else if (tab == TYPE_WECHAT_PAY) {
            cashSet = config.getWechat_cash_set();
        } else if (tab == TYPE_PHONE_FEE) {
            cashSet = config.getPhonebill_cash_set();
        }
        List<WithdrawConfig> withdrawConfigs = new ArrayList<>();
        for (List<String> withdrawConfigItem : cashSet) {
            WithdrawConfig withDrawConfig = new WithdrawConfig();
            withDrawConfig.setMoney(Integer.parseInt(withdrawConfigItem.get(0)));
            withDrawConfig.setType(tab);

            withDrawConfig.setRealMoney(Integer.parseInt(withdrawConfigItem.get(1)));

            withdrawConfigs.add(withDrawConfig);
        }
        return withdrawConfigs;
    }

    @NonNull
    private Integer money;

    @NonNull
    private Integer realMoney;

    private boolean isSelect;
    private int type;

    @Override
    public int compareTo(@NonNull WithdrawConfig otherWithDraw) {
        // For example, money 10 against 50 gives a negative result, so 10 sorts first.
        return money.compareTo(otherWithDraw.getMoney());
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public Integer getMoney() {
        return money;
    }

    public Integer getRealMoney() {
        return realMoney;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean select) {
        isSelect = select;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setRealMoney(Integer realMoney) {
        this.realMoney = realMoney;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setType(int type) {
        this.type = type;
    }
}
