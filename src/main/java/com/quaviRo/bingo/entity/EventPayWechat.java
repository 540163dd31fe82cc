/*
 * Immutable event carrying one int code, made Parcelable so it can be passed between Android
 * components.
 */
package com.quaviRo.bingo.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EventPayWechat implements Parcelable {
    private final int code;

    public EventPayWechat(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the code, which the Parcel constructor reads back with readInt. Any added field
     * must be written and read in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
    }

    protected EventPayWechat(Parcel in) {
        this.code = in.readInt();
    }

    /**
     * Android looks up CREATOR to rebuild instances; it delegates to the protected constructor.
     */
    public static final Parcelable.Creator<EventPayWechat> CREATOR = new Parcelable.Creator<EventPayWechat>() {
        @Override
        public EventPayWechat createFromParcel(Parcel source) {
            return new EventPayWechat(source);
        }

        @Override
        public EventPayWechat[] newArray(int size) {
            return new EventPayWechat[size];
        }
    };
}
