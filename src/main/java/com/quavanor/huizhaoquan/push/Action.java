/*
 * Carries a push payload as an action name plus a content string, and classifies the action name
 * with three string comparisons. It is parcelled as two strings, action first and then content,
 * and the Parcel constructor reads them back in that order.
 */
package com.quavanor.huizhaoquan.push;

import android.os.Parcel;
import android.os.Parcelable;

public class Action implements Parcelable {
    private String action;
    private String content;

    public Action() {

    }

    /**
     * Reads action and then content, mirroring the order in writeToParcel.
     */
    protected Action(Parcel in) {
        action = in.readString();
        content = in.readString();
    }

    public static final Creator<Action> CREATOR = new Creator<Action>() {
        @Override
        public Action createFromParcel(Parcel in) {
            return new Action(in);
        }

        @Override
        public Action[] newArray(int size) {
            return new Action[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(action);
        dest.writeString(content);
    }

    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    /**
     * Comparing from the literal side means a null action returns false in all three checks
     * instead of throwing. Matching is exact and case-sensitive.
     */
    public boolean isGoodsDetail() {
        return "goodsDetail".equals(action);
    }

    public boolean isSearch() {
        return "search".equals(action);
    }

    public boolean isUrl() {
        return "url".equals(action);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
