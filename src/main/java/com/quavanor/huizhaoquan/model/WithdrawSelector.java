/*
 * Immutable description of one withdrawal method: an int type, an icon resource id, a display name
 * and a description, all set once in the constructor and only read afterwards.
 */
package com.quavanor.huizhaoquan.model;

/**
 * 提现方式: one way to withdraw, with its icon, name and description.
 */
public class WithdrawSelector {

    /**
     * A plain int with no range check; it tells one method from another, and two selectors may
     * share it.
     */
    private final int type;
    private final int iconRes;
    private final String name;
    private final String description;

    public WithdrawSelector(int type, int iconRes, String name, String description) {
        this.type = type;
        this.iconRes = iconRes;
        this.name = name;
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
