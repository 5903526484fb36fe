/*
 * Describes one guide page by int resource ids for its image, title and subtitle plus its index,
 * and travels through a Parcel; writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.quavanor.huizhaoquan.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 引导页: one page of the first-start guide.
 */
public class Guide implements Parcelable {

    private final int imageRes;
    private final int titleRes;
    private final int subtitleRes;
    private final int index;

    public Guide(int imageRes, int titleRes, int subtitleRes, int index) {
        this.imageRes = imageRes;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.index = index;
    }

    private Guide(Parcel in) {
        // Java evaluates the arguments left to right, so the reads follow writeToParcel's order:
        // image, title, subtitle, index; reordering either side would swap fields.
        this(in.readInt(), in.readInt(), in.readInt(), in.readInt());
    }

    public int getImageRes() {
        return imageRes;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(imageRes);
        dest.writeInt(titleRes);
        dest.writeInt(subtitleRes);
        dest.writeInt(index);
    }

    /**
     * Parcelable needs this static CREATOR to rebuild a Guide, and arrays of them, from a Parcel.
     */
    public static final Creator<Guide> CREATOR = new Creator<Guide>() {
        @Override
        public Guide createFromParcel(Parcel in) {
            return new Guide(in);
        }

        @Override
        public Guide[] newArray(int size) {
            return new Guide[size];
        }
    };
}
