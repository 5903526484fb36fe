/*
 * Immutable value that pairs a Status with optional data and an optional message; all three fields
 * are final and public. The factories error, loading and success each fix the status, and only
 * error sets a message. equals and hashCode both use all three fields, so two instances built from
 * equal parts compare equal and hash alike.
 */
package com.quavanor.huizhaoquan.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Used to hold the data, status and an optional message for sharing different events among
 * the different layers.
 */
public class Resource<T> {

    @NonNull
    public final Status status;
    @Nullable
    public final T data;
    @Nullable
    public final String message;

    public Resource(@NonNull Status status, @Nullable T data, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    /**
     * The msg argument carries no nullability mark but is stored unchecked, so error(null, data)
     * yields an ERROR with a null message.
     */
    public static <T> Resource<T> error(String msg, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, msg);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass() rather than instanceof, so an instance of a subclass never equals a
        // plain Resource.
        if (o == null || getClass() != o.getClass()) return false;

        Resource<?> resource = (Resource<?>) o;

        if (status != resource.status) return false;
        if (message != null ? !message.equals(resource.message) : resource.message != null)
            return false;
        // Data is compared with T's own equals. If T keeps the default identity equals, two
        // separate but identical payloads compare unequal.
        return data != null ? data.equals(resource.data) : resource.data == null;
    }

    @Override
    public int hashCode() {
        // Hashes status without a null check, relying on its @NonNull mark. The constructor does
        // not check it, so a null status would throw here.
        int result = status.hashCode();
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
