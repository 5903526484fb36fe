/*
 * Holds a shop's id, title, nick, image, a Tmall flag and three float scores, and carries them
 * between Android components as a Parcelable. The Parcel constructor reads exactly what
 * writeToParcel writes, in the same order: five strings, then three floats. Both methods must
 * change together, or values land in the wrong fields.
 */
package com.quavanor.huizhaoquan.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Shop implements Parcelable {

    private String id;
    private String title;
    private String nick;
    private String img;

    private String is_tmall;
    private float item_score;
    private float service_score;

    private float delivery_score;

    /**
     * Android's Parcelable contract requires this static CREATOR field to rebuild Shop instances.
     * It delegates to the protected Parcel constructor.
     */
    public static final Creator<Shop> CREATOR = new Creator<Shop>() {
        @Override
        public Shop createFromParcel(Parcel in) {
            return new Shop(in);
        }

        @Override
        public Shop[] newArray(int size) {
            return new Shop[size];
        }
    };

    public Shop() {
    }

    protected Shop(Parcel in) {
        id = in.readString();
        title = in.readString();
        nick = in.readString();
        img = in.readString();
        is_tmall = in.readString();
        // The floats are read after all five strings, matching writeToParcel. Reading them any
        // earlier would shift every later value.
        item_score = in.readFloat();
        service_score = in.readFloat();
        delivery_score = in.readFloat();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(nick);
        dest.writeString(img);
        dest.writeString(is_tmall);
        dest.writeFloat(item_score);
        dest.writeFloat(service_score);
        dest.writeFloat(delivery_score);
    }

    public float getDelivery_score() {
        return delivery_score;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIs_tmall() {
        return is_tmall;
    }

    public float getItem_score() {
        return item_score;
    }

    public String getNick() {
        return nick;
    }

    public float getService_score() {
        return service_score;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only the exact string "1" counts as Tmall. For example, null, "0" and "true" all return
     * false.
     */
    public boolean isTmall() {
        if ("1".equals(getIs_tmall()))
            return true;
        else
            return false;
    }

    public void setDelivery_score(float delivery_score) {
        this.delivery_score = delivery_score;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_tmall(String is_tmall) {
        this.is_tmall = is_tmall;
    }

    public void setItem_score(float item_score) {
        this.item_score = item_score;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setService_score(float service_score) {
        this.service_score = service_score;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
